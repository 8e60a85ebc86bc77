/*
 * Derives the tier progress card's content from a dashboard. This covers the current and next tier
 * positions, the tint, the renewal text, and a spend-more subtitle that is suppressed when an
 * upgrade is pending or the top tier is reached.
 */
package com.evvania.android.ui.loyalty.dashboard.widget

import com.evvania.android.R
import com.evvania.android.data.loyalty.LoyaltyDashboard
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.PriceFormatUtils

data class LoyaltyTierUIState(
    private val dashboard: LoyaltyDashboard
) {
    val tiers = dashboard.tiers
    val currentTierIndex = dashboard.tiers.indexOfFirst { it.label == dashboard.currentTier }
    /**
     * With four tiers, current 1 gives next 2, and current 3 stays 3, which marks the maximum as
     * reached. An unknown tier gives -1, then next 0.
     */
    private val nextTierIndex = if (currentTierIndex < dashboard.tiers.size - 1) currentTierIndex + 1 else currentTierIndex
    private val maxTierReached = currentTierIndex == nextTierIndex

    /**
     * Any tier label not listed falls back to the friend colour.
     */
    val tintColor = when (dashboard.currentTier) {
        "admirer" -> R.attr.colorLoyaltyTierAdmirer
        "crush" -> R.attr.colorLoyaltyTierCrush
        "lover" -> R.attr.colorLoyaltyTierLover
        else -> R.attr.colorLoyaltyTierFriend
    }

    /**
     * Example: a next tier at 1000 with 650 spent gives 350. Pending spend is not counted here.
     */
    private val amountToNextTier = if (maxTierReached) 0 else (tiers[nextTierIndex].amount - dashboard.amountSpent)

    val tierRenewalLabel = "Your status will renew on ${AMTimeUtils.getLoyaltyDateFormatted(dashboard.tierRenewalDate)}."

    val title = "Your Tier Progress"

    /**
     * This must be declared before subtitle, because subtitle() reads it during initialisation.
     * Declared after, it would still be null at that point.
     */
    val tierPendingUIState = LoyaltyTierPendingUIState(dashboard)

    val subtitle = subtitle()

    private fun subtitle(): String {
        if (tierPendingUIState.display) {
            return ""
        }

        if (maxTierReached) {
            return ""
        }

        return "Spend ${PriceFormatUtils.withCurrencyRounded(amountToNextTier)} more by " +
                "${AMTimeUtils.getLoyaltySimpleDateFormatted(dashboard.tierRenewalDate)} to become an Opal Lane ${tiers[nextTierIndex].label.capitalize()}"
    }
}
