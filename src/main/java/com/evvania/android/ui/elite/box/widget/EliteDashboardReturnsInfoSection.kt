/*
 * Decides whether the returns card is shown and supplies its date text and thumbnail URLs, using
 * an EliteDashboard and the date treated as now.
 */
package com.evvania.android.ui.elite.box.widget

import com.evvania.android.data.elite.dashboard.EliteDashboard
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.ImageUtils
import java.util.Date

class EliteDashboardReturnsInfoSection(
    private val eliteDashboard: EliteDashboard,
    private val currentDate: Date
) {
    fun display(): Boolean {
        // The card shows only while there are products to return and the keep/return step is at
        // most 7 days from currentDate, as getDifferenceInDays counts it. For example, a
        // difference of 7 shows the card and 8 hides it.
        return eliteDashboard.productsToReturn().isNotEmpty() && daysSinceKeepReturn() <= 7
    }

    fun returnUntilDate(): String {
        return AMTimeUtils.getEliteBoxReturnDateFormatted(eliteDashboard.returnUntilDate())
    }

    private fun daysSinceKeepReturn(): Int {
        val keepReturnDate = AMTimeUtils.getDate(eliteDashboard.keepReturnDoneAtDate())
        return AMTimeUtils.getDifferenceInDays(keepReturnDate, currentDate)
    }

    fun productImages(): List<String> {
        // Each product is mapped to its thumbnail URL in the order productsToReturn gives.
        return eliteDashboard.productsToReturn().map { ImageUtils.getThumbnailImageUrl(it) }.toList()
    }
}
