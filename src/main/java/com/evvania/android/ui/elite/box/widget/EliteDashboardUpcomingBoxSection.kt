/*
 * Supplies the content of the upcoming-box card: whether the card, the box image and the date info
 * show, which box image to load, the delivery-status model, and the bill, ship and deliver labels.
 * The dashboard gives its dates as strings, which are re-formatted through AMTimeUtils. When the
 * next box info is marked unavailable, the three date labels are empty and an explanatory label is
 * returned instead.
 */
package com.evvania.android.ui.elite.box.widget

import com.evvania.android.data.elite.dashboard.EliteDashboard
import com.evvania.android.util.AMTimeUtils
import java.util.Date

class EliteDashboardUpcomingBoxSection(
    private val eliteDashboard: EliteDashboard,
    private val currentDate: Date
) {
    fun display(): Boolean {
        // The card shows only when all three are false: membership paused indefinitely, dashboard
        // errors, and box delivered.
        return !eliteDashboard.membershipPausedIndefinitely() && !eliteDashboard.hasErrors()
                && !eliteDashboard.boxDelivered()
    }

    /**
     * This is the opposite of displayBoxInfo: the image shows before keep/return completes, and
     * the next-box dates show after it.
     */
    fun displayBoxImage(): Boolean {
        return eliteDashboard.boxKeepReturnCompleted().not()
    }

    fun boxImage(): String {
        // Either kind of delay selects the delayed image; otherwise the normal box-top image is
        // used.
        return if (eliteDashboard.boxProcessingDelayed(currentDate) || eliteDashboard.boxShippedDelayed(currentDate)) {
            "https://media.shop.example/mobile-apps/media/elite/elite_box_delayed.png"
        } else {
            "https://media.shop.example/mobile-apps/media/elite/elite_box_top.png"
        }
    }

    fun displayBoxInfo(): Boolean {
        return eliteDashboard.boxKeepReturnCompleted()
    }

    fun deliveryInfo(): EliteDashboardUpcomingBoxDeliveryInfo {
        return EliteDashboardUpcomingBoxDeliveryInfo(eliteDashboard, currentDate)
    }

    fun unavailableInfoLabel(): String {
        return if (eliteDashboard.nextBoxInfoUnavailable()) {
            "We'll let you know soon when you can can expect your next box."
        } else {
            ""
        }
    }

    fun billingLabel(): String {
        return if (eliteDashboard.nextBoxInfoUnavailable()) {
            ""
        } else {
            "Bills" + "\n" + dateFormatted(eliteDashboard.nextBoxPlacement())
        }
    }

    fun shippingLabel(): String {
        return if (eliteDashboard.nextBoxInfoUnavailable()) {
            ""
        } else {
            "Ships" + "\n" + dateFormatted(eliteDashboard.nextBoxShipment())
        }
    }

    fun deliveryLabel(): String {
        return if (eliteDashboard.nextBoxInfoUnavailable()) {
            ""
        } else {
            "Delivers" + "\n" + dateFormatted(eliteDashboard.nextBoxDelivery())
        }
    }

    private fun dateFormatted(s: String): String {
        // The string is parsed with the general date formatter and re-formatted with the elite
        // info formatter. If parse yields null, the result is empty and the label keeps only its
        // first line.
        return AMTimeUtils.getDateFormatter().parse(s)?.let {
            AMTimeUtils.eliteInfoDateFormatter().format(it)
        } ?: ""
    }
}
