package com.evvania.android.data.elite.products

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Reads the reviewed star products from the form entries endpoint, where they were saved as
 * {"boxNumber": ..., "products": [...]} (RequestParamsFactory.buildStarProductsParams). The server
 * answers with the list of saved entries (oldest first) or a single entry; the latest one counts.
 * With no entry there is no box number and no product.
 */
class ReviewedStarProductsResponseDeserializer : JsonDeserializer<ReviewedStarProductsResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ReviewedStarProductsResponse {
        val entry = (if (json.isJsonArray) json.asJsonArray.lastOrNull() else json)
            ?.takeIf { it.isJsonObject }?.asJsonObject
            ?: return ReviewedStarProductsResponse(null, null)

        val boxNumber = entry.get(BOX_NUMBER)?.takeUnless { it.isJsonNull }?.asString
        val products: List<StarProduct>? = entry.get(PRODUCTS)?.takeIf { it.isJsonArray }?.let {
            context.deserialize(it, object : TypeToken<List<StarProduct>>() {}.type)
        }
        return ReviewedStarProductsResponse(boxNumber, products)
    }

    companion object {
        private const val BOX_NUMBER = "boxNumber"
        private const val PRODUCTS = "products"
    }
}
