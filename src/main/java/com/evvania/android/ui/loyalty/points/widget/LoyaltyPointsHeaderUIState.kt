/*
 * Derives the header's display values from a points history once, at construction, so a new
 * instance is needed whenever the history changes.
 */
package com.evvania.android.ui.loyalty.points.widget

import com.evvania.android.data.loyalty.LoyaltyHistoryItem
import com.evvania.android.data.loyalty.LoyaltyPointsHistory
import com.evvania.android.util.AMTimeUtils

data class LoyaltyPointsHeaderUIState(private val history: LoyaltyPointsHistory) {
    val title: String = history.currentTier.capitalize()
    val subtitle: String = "${history.currentPoints} points"
    val displayExpiringPoints: Boolean = history.expiringPoints.isNotEmpty()
    /**
     * Only the first expiring entry is described, so an entry of 150 points reads "150 points are
     * going to expire on " followed by its formatted date. With no expiring entries the label says
     * 0 points and has an empty date, but displayExpiringPoints is then false.
     */
    val expiringPointsLabel: String = expiringPointsLabel(history.expiringPoints.firstOrNull())
    val displayPendingPoints: Boolean = history.pendingPoints.isNotEmpty()
    val pendingPoints: List<LoyaltyHistoryItem> = history.pendingPoints

    private fun expiringPointsLabel(item: LoyaltyHistoryItem?): String {
        return "${item?.points ?: 0} points are going to expire on ${expiringPointsDate(item)}"
    }

    private fun expiringPointsDate(item: LoyaltyHistoryItem?): String {
        // A null or empty expiresAt gives an empty date instead of calling the formatter.
        return if (item?.expiresAt == null || item.expiresAt.isEmpty()) {
            ""
        } else {
            AMTimeUtils.getLoyaltyDateFormatted(item.expiresAt)
        }
    }
}
