/*
 * Turns one loyalty coupon into the display strings and flags that a reward card needs, choosing
 * the trailing element from the placement and the label text from whether the coupon is already in
 * the cart.
 */
package com.evvania.android.ui.loyalty.rewards

import com.evvania.android.data.loyalty.LoyaltyCoupon
import com.evvania.android.data.placement.Placement
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.PriceFormatUtils

data class LoyaltyRewardItemUIState(
    private val reward: LoyaltyCoupon,
    private val isAppliedToCart: Boolean,
    private val placement: Placement
) {
    val code = reward.code
    val title = reward.label
    /**
     * Exactly one trailing element shows: the icon on the loyalty dashboard, and the Apply or
     * Remove label in every other placement.
     */
    val displayTrailingIcon = placement is Placement.LoyaltyDashboard
    val displayTrailingLabel = !displayTrailingIcon
    val trailingLabel = if (isAppliedToCart) "Remove" else "Apply"
    val description = "Expires on ${AMTimeUtils.getLoyaltyDateFormatted(reward.expiresAt)}"
    val amount = "${PriceFormatUtils.withCurrencyRounded(reward.amount)} OFF"
}
