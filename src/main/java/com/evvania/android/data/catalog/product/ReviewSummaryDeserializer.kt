package com.evvania.android.data.catalog.product

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Parses the review summary of a product. When the API sends an array instead
 * of a summary object, empty reviews are returned.
 */
class ReviewSummaryDeserializer: JsonDeserializer<ProductReviews> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ProductReviews {
        // An array in place of the summary object yields a ProductReviews with its default values.
        if (json.isJsonArray) return ProductReviews()

        val reviewSummary = json.asJsonObject

        // A missing key makes get return null, so the conversion that follows throws.
        return ProductReviews(
            reviewSummary.get("average_score").asFloat,
            reviewSummary.get("total_reviews").asInt,
            reviewSummary.get("recommendation_percentage").asInt
        )
    }
}
