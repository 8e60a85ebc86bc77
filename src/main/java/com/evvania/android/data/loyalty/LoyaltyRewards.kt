/*
 * Wraps the coupon list from JSON and gives an empty list when coupons is missing or null.
 */
package com.evvania.android.data.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyRewards(
        @SerializedName("coupons") private val _coupons: List<LoyaltyCoupon>?
) {
    val coupons: List<LoyaltyCoupon> get() = _coupons ?: emptyList()
}
