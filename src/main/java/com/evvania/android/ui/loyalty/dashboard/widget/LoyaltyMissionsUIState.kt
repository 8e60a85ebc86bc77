/*
 * Shows the missions card only when some mission is eligible; a null summary or no missions gives
 * false.
 */
package com.evvania.android.ui.loyalty.dashboard.widget

import com.evvania.android.data.loyalty.LoyaltyMissionsSummary

data class LoyaltyMissionsUIState(private val missionSummary: LoyaltyMissionsSummary?) {
    val display: Boolean
        get() = missionSummary?.missions.orEmpty().any {
            it.eligible
        }
}
