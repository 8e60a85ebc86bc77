/*
 * Turns a possibly null loyalty dashboard and a list of expiring history items into either Loading
 * or a Success state. Success computes its strings and flags once, when it is constructed.
 */
package com.evvania.android.ui.loyalty.dashboard.widget

import com.evvania.android.data.loyalty.LoyaltyDashboard
import com.evvania.android.data.loyalty.LoyaltyHistoryItem
import com.evvania.android.util.AMTimeUtils

sealed class LoyaltyPointsUIState {
    object Loading : LoyaltyPointsUIState()

    data class Success(
        private val dashboard: LoyaltyDashboard,
        private val expiringPoints: List<LoyaltyHistoryItem>
    ) : LoyaltyPointsUIState() {

        val title = "You're an Opal Lane ${dashboard.currentTier.capitalize()}"

        val subtitle = "You earn ${dashboard.pointsMultiplier}x points per $1 spent"

        val progressUIState = LoyaltyPointsProgressWidget.LoyaltyPointsProgressUIState(
            dashboard.currentTier,
            dashboard.loyaltyPoints,
            dashboard.maxPoints
        )

        /**
         * Zero or negative pending points hide the pending label.
         */
        val displayPendingPoints = dashboard.pendingLoyaltyPoints > 0

        val pendingPointsLabel = "Pending points: ${dashboard.pendingLoyaltyPoints} pts"

        val displayExpiringPoints: Boolean = expiringPoints.isNotEmpty()

        /**
         * Only the first expiring item is shown, so the list's order decides which one. An empty
         * list yields an empty label, so first() is never reached on it.
         */
        val expiringPointsLabel = if (expiringPoints.isEmpty()) "" else
            "${expiringPoints.first().points} points are going to expire on ${AMTimeUtils.getLoyaltyDateFormatted(
                expiringPoints.first().expiresAt
            )}!"
    }

    companion object {
        /**
         * A null dashboard maps to Loading, and expiringPoints is dropped.
         */
        fun from(
            dashboard: LoyaltyDashboard?,
            expiringPoints: List<LoyaltyHistoryItem>
        ) = if (dashboard == null) Loading else Success(dashboard, expiringPoints)
    }
}
