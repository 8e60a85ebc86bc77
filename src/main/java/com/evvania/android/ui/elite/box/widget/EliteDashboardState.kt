/*
 * Holds the data one dashboard render needs and builds a section object for each dashboard card.
 * Each accessor makes a new section on every call and passes only the fields that section takes.
 * The header, upcoming-box and returns sections all receive the same currentDate, so their date
 * checks in one render use one moment. EliteDashboardWidget calls each accessor once per
 * successful load.
 */
package com.evvania.android.ui.elite.box.widget

import com.evvania.android.data.checkout.Address
import com.evvania.android.data.elite.dashboard.EliteDashboard
import com.evvania.android.data.order.EliteOrder
import java.util.Date

class EliteDashboardState(
    private val eliteDashboard: EliteDashboard,
    private val address: Address?,
    private val order: EliteOrder?,
    private val firstName: String,
    private val currentDate: Date
) {
    fun headerSection(): EliteDashboardHeaderSection {
        return EliteDashboardHeaderSection(firstName, eliteDashboard, currentDate)
    }

    fun upcomingBoxSection(): EliteDashboardUpcomingBoxSection {
        return EliteDashboardUpcomingBoxSection(eliteDashboard, currentDate)
    }

    fun deliveredBoxSection(): EliteDashboardDeliveredBoxSection {
        // Only the delivered-box section receives the order, which may be null.
        return EliteDashboardDeliveredBoxSection(eliteDashboard, order)
    }

    fun returnsInfoSection(): EliteDashboardReturnsInfoSection {
        return EliteDashboardReturnsInfoSection(eliteDashboard, currentDate)
    }

    fun errorSection(): EliteDashboardErrorSection {
        return EliteDashboardErrorSection(eliteDashboard)
    }

    fun resumeMembershipSection(): EliteDashboardResumeMembershipSection {
        return EliteDashboardResumeMembershipSection(eliteDashboard)
    }

    fun addressSection(): EliteDashboardAddressSection {
        // The address may be null and is passed to the address section as is.
        return EliteDashboardAddressSection(eliteDashboard, address)
    }

    fun pausedBoxesSection(): EliteDashboardPausedBoxesSection {
        return EliteDashboardPausedBoxesSection(eliteDashboard)
    }
}
