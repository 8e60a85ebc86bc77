package com.pritevan.feature.sendcontactorder.model

import com.pritevan.feature.upsertcontactcart.model.CartItem
import org.json.JSONArray
import org.json.JSONObject

/**
 * One order of the contact: its id, status and items.
 */
class WelnoTecRequest(val orderID: String, val status: String, val items: List<CartItem>) {

    fun toJSON(): JSONObject = JSONObject()
        .put("orderID", orderID)
        .put("status", status)
        .put("items", JSONArray().apply { items.forEach { put(it.toJSON()) } })

    companion object {
        fun fromJSON(json: JSONObject): WelnoTecRequest {
            val items = json.getJSONArray("items")
            return WelnoTecRequest(
                json.getString("orderID"), json.getString("status"),
                (0 until items.length()).map { CartItem.fromJSON(items.getJSONObject(it)) }
            )
        }
    }
}
