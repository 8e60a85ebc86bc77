/*
 * Holds the missions and events maps parsed by Gson and exposes their values as sorted lists. A
 * missing map or a null entry becomes an empty list or is skipped.
 */
package com.evvania.android.data.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyMissionsSummary(
    @SerializedName("missions")
    private val _missions: Map<String, LoyaltyMission>?,

    @SerializedName("events")
    private val _events: Map<String, LoyaltyMissionEvent>?,
) {
    /**
     * Recomputed on each access. It keeps only missions whose slug is in ELIGIBLE_MISSIONS, then
     * orders them by id.
     */
    val missions
        get() = (_missions?.values ?: listOf())
            .filterNotNull()
            .filter { ELIGIBLE_MISSIONS.contains(it.slug) }
            .sortedBy { it.id }

    val events
        get() = (_events?.values ?: listOf())
            .filterNotNull()
            .sortedBy { it.missionId }

    companion object {
        private val ELIGIBLE_MISSIONS = listOf("birthday-mission", "download-the-app", "subscribe-to-sms")
    }
}
