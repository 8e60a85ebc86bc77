/*
 * One row of the tracking timeline, showing a formatted date, a message and an optional location.
 * The caller decides whether the connector lines above and below the row are drawn, so the rows
 * join into a single continuous line.
 */
package com.evvania.android.ui.order.tracking

import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.data.order.OrderTrackingStatus
import com.evvania.android.databinding.ViewOrderTrackingStatusItemBinding
import com.evvania.android.util.TextFormatUtils
import com.xwray.groupie.viewbinding.BindableItem

class OrderTrackingStatusItemView(
    private val item: OrderTrackingStatus,
    private val displayTopTimeline: Boolean,
    private val displayBottomTimeline: Boolean
) : BindableItem<ViewOrderTrackingStatusItemBinding>() {
    override fun getLayout(): Int = R.layout.view_order_tracking_status_item

    override fun bind(
        viewBinding: ViewOrderTrackingStatusItemBinding,
        position: Int
    ) {
        viewBinding.dateTextView.text = TextFormatUtils.getOrderTrackingDate(item.date)
        viewBinding.messageTextView.text = item.message
        viewBinding.topTimelineView.isVisible = displayTopTimeline
        viewBinding.bottomTimelineView.isVisible = displayBottomTimeline
        viewBinding.locationTextView.text = item.location
        // TextUtils.isEmpty treats null and "" the same way, so either one hides the location
        // line.
        viewBinding.locationTextView.isVisible = !TextUtils.isEmpty(item.location)
    }

    override fun initializeViewBinding(view: View): ViewOrderTrackingStatusItemBinding {
        return ViewOrderTrackingStatusItemBinding.bind(view)
    }
}
