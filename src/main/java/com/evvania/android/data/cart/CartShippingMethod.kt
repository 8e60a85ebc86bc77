/*
 * Describes one shipping option for the cart as parsed by Gson, exposing each field with a default
 * so callers never see null: empty strings for text and 0 for the fee.
 */
package com.evvania.android.data.cart

import com.google.gson.annotations.SerializedName

data class CartShippingMethod(@SerializedName("code") private val _code: String?,
                              @SerializedName("estimated_delivery") private val _estimatedDelivery: String?,
                              @SerializedName("shipping_fee") private val _shippingFee: Int?,
                              @SerializedName("title") private val _title: String
) {
  val code get() = _code ?: ""
  val estimatedDelivery get() = _estimatedDelivery ?: ""
  val shippingFee get() = _shippingFee ?: 0
  // Gson may still leave the title null despite the non-null type
  val title get() = _title ?: ""
}
