/*
 * Wraps the Gson-read savings figure, and amount reports 0 when it is missing.
 */
package com.evvania.android.data.order

import com.google.gson.annotations.SerializedName

data class OrderSavings(
    @SerializedName("savings")
    private val _savings: Int?
) {
    val amount: Int
        get() = _savings ?: 0
}
