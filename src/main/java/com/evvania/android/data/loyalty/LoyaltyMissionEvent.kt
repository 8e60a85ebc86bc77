/*
 * Carries a Gson-parsed notice about a mission's progress, identified by mission id, with getters
 * that replace missing values by 0 or empty text.
 */
package com.evvania.android.data.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyMissionEvent(
    @SerializedName("mission_id") private val _missionId: Int?,
    @SerializedName("message") private val _message: String?,
    @SerializedName("status") private val _status: String?,
    @SerializedName("view_status") private val _viewStatus: String?
) {
    val missionId: Int get() = _missionId ?: 0
    val message: String get() = _message ?: ""
    val status: String get() = _status ?: ""
    val viewStatus: String get() = _viewStatus ?: ""

    /**
     * Only the exact strings completed and unseen set these flags. A missing status or view status
     * reads as empty and yields false.
     */
    val isCompleted: Boolean get() = status == STATUS_COMPLETED
    val isUnseen: Boolean get() = viewStatus == VIEW_STATUS_UNSEEN

    companion object {
        // Mission status identifiers
        const val STATUS_COMPLETED = "completed"

        // Mission view status identifiers
        const val VIEW_STATUS_SEEN = "seen"
        const val VIEW_STATUS_UNSEEN = "unseen"
    }
}
