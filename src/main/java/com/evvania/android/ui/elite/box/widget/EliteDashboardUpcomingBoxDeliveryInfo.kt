/*
 * Works out what the delivery-status area of the upcoming box shows. It decides whether the area
 * appears, whether the estimate or a delay message is shown, what the message and estimate say,
 * and which buttons appear. Every delay check is made against the currentDate passed in.
 */
package com.evvania.android.ui.elite.box.widget

import com.evvania.android.data.elite.dashboard.EliteDashboard
import com.evvania.android.util.TextFormatUtils
import java.util.Date

class EliteDashboardUpcomingBoxDeliveryInfo(
    private val eliteDashboard: EliteDashboard,
    private val currentDate: Date
) {
    fun display(): Boolean {
        return !eliteDashboard.boxDelivered() && !eliteDashboard.boxKeepReturnCompleted()
    }

    fun displayEstimatedDelivery(): Boolean {
        return !eliteDashboard.boxProcessingDelayed(currentDate) && !eliteDashboard.boxShippedDelayed(currentDate)
    }

    fun displayDelayStatus(): Boolean {
        // Because this is the negation of displayEstimatedDelivery, exactly one of the estimate
        // and the delay message is flagged for display.
        return displayEstimatedDelivery().not()
    }

    fun delayStatus(): String {
        // The processing delay is checked first, so when both delays hold the processing message
        // is returned.
        if (eliteDashboard.boxProcessingDelayed(currentDate)) {
            return "There's been a delay in processing your order. We'll update you as soon as the order ships."
        } else if (eliteDashboard.boxShippedDelayed(currentDate)) {
            return "Looks like your box is still in transit and is experiencing some delays. We apologize for the inconvenience."
        }

        // The result is empty when neither delay holds; in that case displayDelayStatus is false,
        // so the widget hides this text.
        return ""
    }

    fun estimatedDelivery(): String {
        return TextFormatUtils.getEstimatedDelivery(
            eliteDashboard.estimatedDeliveryStartDate(),
            eliteDashboard.estimatedDeliveryEndDate()
        )
    }

    fun displayTrackDelivery(): Boolean {
        // Tracking is offered only after the box has shipped and the tracking URL is non-empty.
        return eliteDashboard.boxShipped() && eliteDashboard.boxTrackingUrl().isNotEmpty()
    }

    fun displayConfirmDelivery(): Boolean {
        return eliteDashboard.boxCanBeMarkedAsDelivered()
    }
}
