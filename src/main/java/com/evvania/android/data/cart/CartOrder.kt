/*
 * Holds the result of placing an order as read by Gson, with getters that turn missing fields into
 * an empty string or 0.
 */
package com.evvania.android.data.cart

import com.google.gson.annotations.SerializedName

data class CartOrder(
        @SerializedName("id")
        private val _id: String? = "",
        @SerializedName("message")
        private val _message: String? = "",
        @SerializedName("estimated_delivery")
        private val _estimated_delivery: String? = "",
        @SerializedName("total")
        private val _total: Int? = 0
) {

    val id: String get() = _id ?: ""
    val message: String get() = _message ?: ""
    val estimatedDelivery: String get() = _estimated_delivery ?: ""
    val total: Int get() = _total ?: 0

    companion object {
        /**
         * Builds an order from fixed sample values rather than server data.
         */
        fun success(): CartOrder {
            return CartOrder(_id = "12323", _message = "message", _estimated_delivery = "24-25 December", _total = 12323)
        }
    }
}
