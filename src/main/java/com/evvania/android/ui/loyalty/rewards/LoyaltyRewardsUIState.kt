/*
 * Builds the rewards section state from a coupon list, deriving the header text and one item state
 * per coupon, each marked applied when its code is among the cart's active coupon codes.
 */
package com.evvania.android.ui.loyalty.rewards

import com.evvania.android.data.loyalty.LoyaltyCoupon
import com.evvania.android.data.placement.Placement

data class LoyaltyRewardsUIState(
    private val rewards: List<LoyaltyCoupon>,
    private val placement: Placement,
    private val activeCartCoupons: List<String> = emptyList()
) {
    val title = "Your Loyalty Rewards (${rewards.size})"
    val subtitle = if (placement is Placement.LoyaltyDashboard) {
        "Rewards can be applied at checkout"
    } else {
        "You can only apply 1 reward on this purchase"
    }
    val items = rewards.map { coupon ->
        LoyaltyRewardItemUIState(
            reward = coupon,
            isAppliedToCart = activeCartCoupons.contains(coupon.code),
            placement = placement
        )
    }
    /**
     * An empty list hides the section; otherwise the title would read with a count of 0.
     */
    val display = rewards.isNotEmpty()
}
