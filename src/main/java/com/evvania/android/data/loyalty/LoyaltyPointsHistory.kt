/*
 * Holds a member's loyalty points history as Gson parses it: tier, point balance and three lists
 * of history items. Each getter turns a null field into an empty string, zero or an empty list.
 */
package com.evvania.android.data.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyPointsHistory(
        @SerializedName("current_tier") private val _currentTier: String?,
        @SerializedName("current_points") private val _currentPoints: Int?,
        @SerializedName("expiring_points") private val _expiringPoints: List<LoyaltyHistoryItem>?,
        @SerializedName("pending_points") private val _pendingPoints: List<LoyaltyHistoryItem>?,
        @SerializedName("points") private val _points: List<LoyaltyHistoryItem>?
) {
    val currentTier: String get() = _currentTier.orEmpty()
    val currentPoints: Int get() = _currentPoints ?: 0
    val expiringPoints: List<LoyaltyHistoryItem> get() = _expiringPoints.orEmpty()
    val pendingPoints: List<LoyaltyHistoryItem> get() = _pendingPoints.orEmpty()
    val points: List<LoyaltyHistoryItem> get() = _points.orEmpty()

    /**
     * Only the points list is checked, so a history that has expiring or pending items but no
     * points still counts as empty.
     */
    val isEmpty: Boolean get() = points.isEmpty()
}
