package com.evvania.android.data.order

import com.google.gson.annotations.SerializedName

/**
 * A product the customer ordered before, with the orders it was in. The server sends these as a
 * map keyed by product id, so id is filled in from the key.
 */
data class OrderedProduct(
    @SerializedName("id") val id: String = "",
    @SerializedName("amid") val amid: String = "",
    @SerializedName("order_ids") val orderIds: List<String> = emptyList()
)
