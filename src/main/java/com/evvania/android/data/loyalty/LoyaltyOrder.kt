/*
 * Loyalty data attached to an order, as parsed by Gson. Its nullable backing fields are exposed as
 * non-null values that default to an empty string or 0. The companion loads one fixed order per
 * tier from JSON and pairs each with a debug key.
 */
package com.evvania.android.data.loyalty

import com.evvania.android.util.StringUtils
import com.google.gson.annotations.SerializedName

class LoyaltyOrder(
    @SerializedName("tier")
    private val _tier: String?,

    @SerializedName("points_multiplier")
    private val _pointsMultiplier: Int?,

    @SerializedName("tentative_amount_spent")
    private val _tentativeAmountSpent: Int?,

    @SerializedName("tentative_points")
    private val _tentativePoints: Int?,
) {
    val tier: String
        get() = _tier ?: ""

    val tentativeAmountSpent: Int
        get() = _tentativeAmountSpent ?: 0

    val tentativePoints: Int
        get() = _tentativePoints ?: 0

    /**
     * A missing multiplier reads as 0, not 1. Any product with it therefore comes out as 0.
     */
    val pointsMultiplier: Int
        get() = _pointsMultiplier ?: 0

    companion object {
        /**
         * Each call parses the tier's JSON file again and returns a new LoyaltyOrder.
         */
        fun friend(): LoyaltyOrder = StringUtils
            .fromJson("loyalty/order/friend.json", LoyaltyOrder::class.java)

        fun admirer(): LoyaltyOrder = StringUtils
            .fromJson("loyalty/order/admirer.json", LoyaltyOrder::class.java)

        fun crush(): LoyaltyOrder = StringUtils
            .fromJson("loyalty/order/crush.json", LoyaltyOrder::class.java)

        fun lover(): LoyaltyOrder = StringUtils
            .fromJson("loyalty/order/lover.json", LoyaltyOrder::class.java)

        /**
         * These key values match the tier loaders above. For example, "order_friend" corresponds
         * to friend().
         */
        const val DEBUG_LOYALTY_ORDER_FRIEND = "order_friend"
        const val DEBUG_LOYALTY_ORDER_ADMIRER = "order_admirer"
        const val DEBUG_LOYALTY_ORDER_CRUSH = "order_crush"
        const val DEBUG_LOYALTY_ORDER_LOVER = "order_lover"
    }
}
