/*
 * Builds the skip-the-box copy and month labels from the dashboard's skip month and year, which it
 * reads fresh on each call. Month numbers are 1-based; skipTheBoxMonthLabel turns them into
 * formatted dates and nextMonth wraps December to January.
 */
package com.evvania.android.ui.elite.box.data

import com.evvania.android.data.elite.dashboard.EliteDashboard
import com.evvania.android.util.AMTimeUtils
import java.util.Calendar

class EliteSkipTheBoxInfo(
    private val eliteDashboard: EliteDashboard
) {
    fun title(): String {
        return "Need a break? It happens."
    }

    fun subtitle(): String {
        // The label shows the month after the skip month, e.g. skip month 4 gives the label for
        // month 5.
        return "Skip this box and get your next one prepared for " + skipTheBoxMonthLabel(
            nextMonth(eliteDashboard.boxSkipMonth()),
            eliteDashboard.boxSkipYear()
        ) + " instead"
    }

    fun ctaLabel(): String {
        return "Skip This Box"
    }

    fun skipMonth(): Int {
        return eliteDashboard.boxSkipMonth()
    }

    fun skipYear(): Int {
        return eliteDashboard.boxSkipYear()
    }

    fun skipConfirmationMessage(): String {
        return "You have skipped your " + skipMonthLabel() + " Box."
    }

    fun alreadySkipped(): Boolean {
        return eliteDashboard.boxAlreadySkipped()
    }

    fun skipMonthLabel(): String {
        return skipTheBoxMonthLabel(eliteDashboard.boxSkipMonth(), eliteDashboard.boxSkipYear())
    }

    fun displayInAccountDashboard(): Boolean {
        return eliteDashboard.canSkipTheBoxFromAccount()
    }

    private fun skipTheBoxMonthLabel(month: Int, year: Int): String {
        val calendar = Calendar.getInstance()
        // avoid rolling into the following month when today's day doesn't exist in the target month
        calendar[Calendar.DAY_OF_MONTH] = 1
        // Calendar months are 0-based: month 3 becomes index 2 (March), and 0 or less is clamped
        // to January.
        calendar[Calendar.MONTH] = (month - 1).coerceAtLeast(0)
        calendar[Calendar.YEAR] = year
        return AMTimeUtils.getMonthDateFormatter().format(calendar.time)
    }

    private fun nextMonth(month: Int): Int {
        // 12 wraps to 1; other values just add one.
        return if (month == 12) 1 else month + 1
    }
}
