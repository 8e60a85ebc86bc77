/*
 * Turns an order to and from JSON for sending and caching. fromJSON reads back what toJSON writes,
 * with the items going through CartItem's own toJSON and fromJSON.
 */
package com.cordial.feature.sendcontactorder.model

import com.cordial.feature.upsertcontactcart.model.CartItem
import org.json.JSONArray
import org.json.JSONObject

/**
 * One order of the contact: its id, status and items.
 */
class ContactOrderRequest(val orderID: String, val status: String, val items: List<CartItem>) {

    fun toJSON(): JSONObject = JSONObject()
        .put("orderID", orderID)
        .put("status", status)
        .put("items", JSONArray().apply { items.forEach { put(it.toJSON()) } })

    companion object {
        fun fromJSON(json: JSONObject): ContactOrderRequest {
            // getString and getJSONArray throw JSONException when orderID, status or items is
            // missing, so a malformed order fails as a whole rather than in part.
            val items = json.getJSONArray("items")
            return ContactOrderRequest(
                json.getString("orderID"), json.getString("status"),
                (0 until items.length()).map { CartItem.fromJSON(items.getJSONObject(it)) }
            )
        }
    }
}
