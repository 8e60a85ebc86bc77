/*
 * Converts one LoyaltyOrder into the strings, theme color attribute and visibility flag that
 * LoyaltyOrderWidget renders.
 */
package com.evvania.android.ui.loyalty.order

import com.evvania.android.R
import com.evvania.android.data.loyalty.LoyaltyOrder

data class LoyaltyOrderUIState(private val order: LoyaltyOrder) {

    /**
     * Holds a theme attribute id, not a color, so the view must resolve it. Matching is exact, so
     * "Lover" or an unknown tier falls back to the friend color.
     */
    val tintColor: Int = when (order.tier) {
        "friend" -> R.attr.colorLoyaltyTierFriend
        "admirer" -> R.attr.colorLoyaltyTierAdmirer
        "crush" -> R.attr.colorLoyaltyTierCrush
        "lover" -> R.attr.colorLoyaltyTierLover
        else -> R.attr.colorLoyaltyTierFriend
    }

    /**
     * This is a getter, not a stored value, so rewardsLabel, declared below, is already set when
     * it runs. With 120 points it reads "As part of Lumen Rewards Program you earned 120 Loyalty
     * Points with this order."
     */
    val title: String
        get() = """
                As part of $rewardsLabel you earned ${order.tentativePoints} Loyalty Points with this order.
                """.trimIndent()

    val rewardsLabel = "Lumen Rewards Program"

    val pointsLabel = "${order.tentativePoints} Loyalty Points"

    val description = "Points take 2-4 days to update."

    val pointsMultiplierLabel = "As a <b>${order.tier.capitalize()}</b>, you earn ${order.pointsMultiplier} points per \$1 spent"

    /**
     * Zero or negative points yield false, and the widget then hides the card.
     */
    val display = order.tentativePoints > 0
}
