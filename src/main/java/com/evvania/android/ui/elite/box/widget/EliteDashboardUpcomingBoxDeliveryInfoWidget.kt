/*
 * Renders an EliteDashboardUpcomingBoxDeliveryInfo. configure sets the visibility and text of the
 * estimate headline, the estimate, the delay message, the track button and the confirm section,
 * and sends button taps to the listener. The parent upcoming-box widget calls configure and then
 * gives this view its own listener.
 */
package com.evvania.android.ui.elite.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteDashboardDeliveryInfoBinding
import com.evvania.android.ui.elite.box.widget.EliteDashboardWidget.EliteDashboardWidgetListener

class EliteDashboardUpcomingBoxDeliveryInfoWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    var listener: EliteDashboardWidgetListener? = null

    private val binding = WidgetEliteDashboardDeliveryInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun configure(deliveryInfo: EliteDashboardUpcomingBoxDeliveryInfo) {
        // The whole view is hidden once the box is delivered or the keep/return step is done; the
        // children below are configured even then.
        visibility = if (deliveryInfo.display()) View.VISIBLE else View.GONE

        binding.estimatedDeliveryHeadlineTextView.run {
            visibility = if (deliveryInfo.displayEstimatedDelivery()) View.VISIBLE else View.GONE
            // The headline's visibility depends only on displayEstimatedDelivery. Its wording
            // switches to the unknown-estimate string when the estimate text is empty, so with no
            // dates the headline alone shows.
            text = if (deliveryInfo.estimatedDelivery().isNullOrEmpty()) context.getString(R.string.elite_dashboard_estimated_delivery_unknown) else context.getString(R.string.estimated_delivery)
        }

        binding.estimatedDeliveryTextView.run {
            // The estimate line needs both the estimate flag and non-empty text. For example, an
            // empty estimate hides this line while the headline shows the unknown wording.
            visibility = if (deliveryInfo.displayEstimatedDelivery() && deliveryInfo.estimatedDelivery().isNotEmpty()) {
                View.VISIBLE
            } else View.GONE
            text = deliveryInfo.estimatedDelivery()
        }

        binding.delayStatusTextView.run {
            visibility = if (deliveryInfo.displayDelayStatus()) View.VISIBLE else View.GONE
            text = deliveryInfo.delayStatus()
        }

        binding.trackDeliveryButton.run {
            visibility = if (deliveryInfo.displayTrackDelivery()) View.VISIBLE else View.GONE
            // The handler reads listener at tap time, so with a null listener the tap does
            // nothing.
            setOnClickListener { listener?.onTapTrackDelivery() }
        }

        // Only the confirm section's visibility is toggled; the button inside it gets its handler
        // either way.
        binding.confirmDeliverySection.visibility = if (deliveryInfo.displayConfirmDelivery()) View.VISIBLE else View.GONE
        binding.confirmDeliveryButton.setOnClickListener { listener?.onTapConfirmDelivery() }
    }
}
