/*
 * A Groupie list item at the top of the tracking screen that shows the shipping address. When a
 * tracking URL exists, it also shows an underlined tracking number. Tapping the number passes the
 * URL to the optional listener, which decides how to open it.
 */
package com.evvania.android.ui.order.tracking

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.order.OrderTracking
import com.evvania.android.databinding.ViewOrderTrackingHeaderBinding
import com.evvania.android.widget.textview.underline
import com.xwray.groupie.viewbinding.BindableItem

class OrderTrackingHeaderView(
    private val shippingAddress: String,
    private val orderTracking: OrderTracking,
    private val onTrackingLinkClicked: OnTrackingLinkClickedListener?
) : BindableItem<ViewOrderTrackingHeaderBinding>() {
    override fun getLayout(): Int = R.layout.view_order_tracking_header

    override fun bind(
        viewBinding: ViewOrderTrackingHeaderBinding,
        position: Int
    ) {
        setupOrderTrackingContainer(viewBinding)
        viewBinding.orderShippingTextView.text = shippingAddress
    }

    private fun setupOrderTrackingContainer(binding: ViewOrderTrackingHeaderBinding) {
        // The tracking URL decides whether the row appears, not the tracking number. A null or
        // empty URL removes both the label and the number, so there is never a tappable number
        // with no link.
        if (orderTracking.trackingUrl.isNullOrEmpty()) {
            binding.trackingNumberLabel.visibility = View.GONE
            binding.trackingNumberTextView.visibility = View.GONE
        } else {
            binding.trackingNumberTextView.text = orderTracking.trackingNumber
            binding.trackingNumberTextView.underline()
            binding.trackingNumberTextView.setOnClickListener {
                // The listener may be null, and in that case a tap does nothing.
                onTrackingLinkClicked?.onTrackingLinkClicked(orderTracking.trackingUrl)
            }
        }
    }

    /**
     * Groupie calls this to build the binding from the view it inflated with getLayout.
     */
    override fun initializeViewBinding(view: View): ViewOrderTrackingHeaderBinding {
        return ViewOrderTrackingHeaderBinding.bind(view)
    }

    // Definition of the listener interface for order tracking links clicked
    interface OnTrackingLinkClickedListener {
        fun onTrackingLinkClicked(trackingUrl: String)
    }
}
