/*
 * Derives the delivered-box section's visibility, product thumbnails, online-return deadline and
 * whether the extend try-on button shows from the dashboard and order.
 */
package com.evvania.android.ui.elite.box.widget

import com.evvania.android.data.elite.dashboard.EliteDashboard
import com.evvania.android.data.order.EliteOrder
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.ImageUtils

class EliteDashboardDeliveredBoxSection(
    private val eliteDashboard: EliteDashboard,
    private val order: EliteOrder?
) {
    fun display(): Boolean {
        return !eliteDashboard.hasErrors() && eliteDashboard.boxDelivered()
    }

    fun productImages(): List<String> {
        // A null order or item list yields an empty list.
        return order?.items?.map { ImageUtils.getThumbnailImageUrl(it.productId) }?.toList() ?: listOf()
    }

    fun lastDayOfOnlineReturn(): String {
        // The deadline is delivery date plus 7 days plus any extension, e.g. 3 extended days gives
        // 10.
        return AMTimeUtils.getFormattedDateWithOffset(
            eliteDashboard.boxDeliveredAtDate(), eliteDashboard.tryOnExtendedDays() + 7
        )
    }

    fun displayExtendTryOnWindowButton(): Boolean {
        return eliteDashboard.boxDelivered() && eliteDashboard.tryOnExtendedDays() == 0
    }
}
