/*
 * Holds one cart line: five required fields fixed at construction, and three optional ones that
 * only the chaining with* calls can set. Each with* call changes this same instance. toJSON and
 * fromJSON turn the item to and from the JSON used for sending and caching.
 */
package com.cordial.feature.upsertcontactcart.model

import com.cordial.feature.sendevent.model.property.PropertyValue
import org.json.JSONObject

/**
 * One line of the contact's cart; the with* calls set the optional fields.
 */
class CartItem(
    val productID: String,
    val name: String,
    val sku: String,
    val category: String,
    val qty: Int
) {
    var url: String? = null
        private set
    var itemPrice: Double? = null
        private set
    var properties: Map<String, PropertyValue>? = null
        private set

    fun withUrl(url: String?): CartItem = apply { this.url = url }

    fun withItemPrice(itemPrice: Double): CartItem = apply { this.itemPrice = itemPrice }

    fun withProperties(properties: Map<String, PropertyValue>): CartItem =
        apply { this.properties = properties }

    fun toJSON(): JSONObject = JSONObject()
        .put("productID", productID)
        .put("name", name)
        .put("sku", sku)
        .put("category", category)
        .put("qty", qty)
        .putOpt("url", url)
        .putOpt("itemPrice", itemPrice)
        .putOpt("properties", properties?.let { PropertyValue.toJSONObject(it) })

    companion object {
        fun fromJSON(json: JSONObject): CartItem {
            val item = CartItem(
                json.getString("productID"), json.getString("name"), json.getString("sku"),
                json.getString("category"), json.getInt("qty")
            ).withUrl(json.optString("url").ifEmpty { null })
            if (json.has("itemPrice")) item.withItemPrice(json.getDouble("itemPrice"))
            // Properties go through PropertyValue.fromJSONObject, so any value that is not an
            // array comes back as a string.
            json.optJSONObject("properties")?.let { item.withProperties(PropertyValue.fromJSONObject(it)) }
            return item
        }
    }
}
