/*
 * Describes one payment method applied to the cart, its type and the amount used, with null fields
 * read as empty or 0; the constants give known type strings.
 */
package com.evvania.android.data.cart

import com.google.gson.annotations.SerializedName

data class CartPaymentMethod(
        @SerializedName("type")
        private val _type: String?,

        @SerializedName("used_amount")
        private val _usedAmount: Int?
) {
    val type: String get() = _type ?: ""
    val usedAmount: Int get() = _usedAmount ?: 0

    companion object {
        const val TYPE_STORE_CREDITS = "store_credits"
        const val TYPE_REWARD_POINTS = "reward_points"
        const val TYPE_GIFT_CARD = "gift_card"
    }
}
