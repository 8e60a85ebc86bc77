/*
 * Maps a loyalty tier name to a theme colour attribute, and any unknown tier falls back to the
 * friend colour.
 */
package com.evvania.android.ui.loyalty.pdp

import com.evvania.android.R

data class LoyaltyDoublePointsWidgetUIState(
    private val currentTier: String,
    val display: Boolean
) {

    val tintColor: Int = when (currentTier) {
        "friend" -> R.attr.colorLoyaltyTierFriend
        "admirer" -> R.attr.colorLoyaltyTierAdmirer
        "crush" -> R.attr.colorLoyaltyTierCrush
        "lover" -> R.attr.colorLoyaltyTierLover
        else -> R.attr.colorLoyaltyTierFriend
    }
}
