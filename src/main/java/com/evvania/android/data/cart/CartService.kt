/*
 * Wraps a typed cart service whose payload stays raw JSON; asPriorityCare turns that payload into
 * a PriorityCare.
 */
package com.evvania.android.data.cart

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CartService(@SerializedName("type") private val _type: String?,
                       @SerializedName("data") private val _data: JsonElement?) {
  val type get() = _type ?: ""
  val data get() = _data ?: JsonObject()

  companion object {
    const val TYPE_PRIORITY_CARE = "priority_care"

    // Missing keys fall back to false and 0, so {"enabled":true} gives amount 0; a payload that is
    // not a JSON object makes Gson's asJsonObject throw.
    fun asPriorityCare(service: CartService): PriorityCare = PriorityCare(
        _enabled = if (service.data.asJsonObject.has("enabled")) service.data.asJsonObject.get("enabled").asBoolean else false,
        _amount = if (service.data.asJsonObject.has("amount")) service.data.asJsonObject.get("amount").asInt else 0
    )
  }
}
