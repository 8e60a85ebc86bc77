/*
 * Builds the perks card title from the current tier: "admirer" gives "Your Perks as an Admirer"
 * and "lover" gives "Your Perks as a Lover". Perks pass through unchanged.
 */
package com.evvania.android.ui.loyalty.dashboard.widget

import com.evvania.android.data.loyalty.LoyaltyDashboard

data class LoyaltyPerksUIState(private val dashboard: LoyaltyDashboard) {
    private val indefiniteArticle = if (dashboard.currentTier == "admirer") "an" else "a"

    val title = "Your Perks as $indefiniteArticle ${dashboard.currentTier.capitalize()}"
    val perks = dashboard.perks
}
