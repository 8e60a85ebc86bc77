/*
 * Derives the cart loyalty banner's visibility and text from an optional loyalty order.
 */
package com.evvania.android.ui.loyalty.cart.widget

import com.evvania.android.data.loyalty.LoyaltyOrder

data class LoyaltyCartUIState(private val loyaltyOrder: LoyaltyOrder?) {
    private val tentativePoints: Int = loyaltyOrder?.tentativePoints ?: 0
    /**
     * A null order, or zero or negative points, hides the banner; 120 points gives "Earn an
     * estimated 120 Loyalty Points".
     */
    val display: Boolean = loyaltyOrder != null && tentativePoints > 0
    val numberOfPointsLabel: String = "$tentativePoints Loyalty Points"
    val infoLabel: String = "Earn an estimated $numberOfPointsLabel"
}
