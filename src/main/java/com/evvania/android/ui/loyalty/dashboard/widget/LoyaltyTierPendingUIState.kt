/*
 * Decides whether to show a notice that pending spend has lifted the user into a higher tier. The
 * notice text is built from the same tier lookup.
 */
package com.evvania.android.ui.loyalty.dashboard.widget

import com.evvania.android.data.loyalty.LoyaltyDashboard
import com.evvania.android.data.loyalty.LoyaltyTier

data class LoyaltyTierPendingUIState(
    private val dashboard: LoyaltyDashboard
) {

    val display = nextTier() != null

    /**
     * The description is built even when display is false; in that case the tier label is empty.
     */
    val description = "Your last purchase qualified you for ${nextTierLabel()} Tier.\n" +
            "This change will be reflected on your Loyalty Dashboard in 2\u20134 days."

    // Highest tier reached by spent plus pending amount, only if it is above the current tier
    private fun nextTier(): LoyaltyTier? {
        // Example: tiers at 0, 500 and 1000, with 400 spent and 150 pending, give 550. The
        // matching tier is index 1, which is returned if the current tier is index 0.
        val amount = dashboard.amountSpent + dashboard.pendingAmountSpent
        // An unknown current tier label gives null, so display is false.
        val currentTier = dashboard.tiers.firstOrNull { it.label == dashboard.currentTier } ?: return null
        val currentTierIndex = dashboard.tiers.indexOf(currentTier)
        // This yields the highest qualifying tier only when tiers are listed in ascending amount
        // order. An amount below every tier gives null.
        val nextTier = dashboard.tiers.lastOrNull { amount >= it.amount } ?: return null
        val nextTierIndex = dashboard.tiers.indexOf(nextTier)
        return if (nextTierIndex > currentTierIndex) nextTier else null
    }

    private fun nextTierLabel() = nextTier()?.label?.capitalize() ?: ""
}
