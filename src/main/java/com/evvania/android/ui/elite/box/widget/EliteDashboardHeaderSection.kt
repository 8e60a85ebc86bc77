/*
 * Builds the greeting, status subtitle and optional skip notice for the dashboard header from a
 * first name, an EliteDashboard and a reference date. subtitle checks dashboard states in a fixed
 * priority order, so errors outrank delay, shipping, delivery and processing states. extraInfo
 * reports a skipped box only within a few days of the skip. The date passed in drives both the
 * delay checks and the age of the skip, so the caller decides what counts as now.
 */
package com.evvania.android.ui.elite.box.widget

import com.evvania.android.data.elite.dashboard.EliteDashboard
import com.evvania.android.util.AMTimeUtils
import java.util.Calendar
import java.util.Date

class EliteDashboardHeaderSection(
    private val firstName: String,
    private val eliteDashboard: EliteDashboard,
    private val currentDate: Date
) {

    fun title(): String {
        return "Hi $firstName,"
    }

    fun subtitle(): String {
        // The first matching branch wins: a dashboard with both a payment error and a shipped box
        // gets the payment message, so reordering branches changes what users see.
        return when {
            eliteDashboard.errorPayment() -> {
                "It looks like something went wrong with your payment"
            }
            eliteDashboard.errorProducts() -> {
                "Curating your box is taking longer than expected"
            }
            eliteDashboard.errorGeneric() -> {
                "We're having trouble curating your box"
            }
            eliteDashboard.boxShippedDelayed(currentDate) -> {
                "Your Elite Box is taking\nthe scenic route"
            }
            eliteDashboard.boxShipped() -> {
                "Yay! Your box is on its way"
            }
            eliteDashboard.boxDelivered() -> {
                "Your box was delivered!\nTime to put on a fashion show.\n(Or not. Your call.)"
            }
            eliteDashboard.boxKeepReturnCompleted() -> {
                // With more than two products to return the opening line is dropped: 3 gets the
                // short message, while 2 or fewer get the longer one.
                if (eliteDashboard.numberOfProductsToReturn() > 2) "We can't wait to style you again."
                else "That was fun!\nWe can't wait to style you again."
            }
            eliteDashboard.boxProcessingDelayed(currentDate) -> {
                "Your Elite Box is taking\nthe scenic route"
            }
            eliteDashboard.membershipPausedIndefinitely() -> {
                "Looks like we're currently on a break"
            }
            else -> "Exciting news! We're curating\nyour box as we speak!"
        }
    }

    fun extraInfo(): String {
        return when {
            eliteDashboard.membershipPausedIndefinitely() -> ""
            // Shown only when the skip is at most 3 days old by daysSinceSkipped; a skip 4 days
            // back falls through to the empty string.
            eliteDashboard.boxAlreadySkipped() && daysSinceSkipped() <= 3 -> {
                val month = skipTheBoxMonthLabel(eliteDashboard.boxSkippedMonth(), eliteDashboard.boxSkippedYear())
                return "Your $month Box is skipped"
            }
            else -> ""
        }
    }

    private fun daysSinceSkipped(): Int {
        val date = AMTimeUtils.getDate(eliteDashboard.boxSkippedAtDate())
        return AMTimeUtils.getDifferenceInDays(date, currentDate)
    }

    private fun skipTheBoxMonthLabel(month: Int, year: Int): String {
        val cal = Calendar.getInstance()
        // Day is set to 1 before the month so that a current day such as 31 cannot roll a shorter
        // month like February forward into the next one.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        // The month is treated as 1-based and shifted to Calendar's 0-based months; 3 becomes 2,
        // and values below 1 clamp to 0 instead of going negative.
        cal.set(Calendar.MONTH, (month - 1).coerceAtLeast(0))
        cal.set(Calendar.YEAR, year)
        return AMTimeUtils.getMonthDateFormatter().format(cal.time)
    }
}
