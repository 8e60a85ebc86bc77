package com.evvania.android.data.order

import com.google.gson.annotations.SerializedName

/**
 * Representation of an order in its transaction view:
 * the date it was created at and its amount.
 */
class OrderTransaction(
    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("amount")
    val amount: Float
)
