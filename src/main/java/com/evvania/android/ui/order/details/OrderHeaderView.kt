/*
 * Groupie list item for the top of an order's details: it fills the order number, date, total,
 * payment types and addresses, and switches between the status and canceled containers. The track
 * and cancel buttons appear only when the order allows them, and they pass the order to an
 * optional listener. When the order has a status, an OrderStatusDecorator supplies display
 * properties through a callback, and that callback configures the progress view.
 */
package com.evvania.android.ui.order.details

import android.view.View

import com.evvania.android.R
import com.evvania.android.data.order.Order
import com.evvania.android.data.order.OrderStatus
import com.evvania.android.ui.order.proactive.OrderStatusDecorator
import com.evvania.android.ui.order.proactive.StatusProgressView
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.ActionButton
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.view_order_header.view.*

class OrderHeaderView(
    private val order: Order,
    private val orderHeaderViewListener: OrderHeaderViewListener?
) : Item() {

    interface OrderHeaderViewListener {
        fun onTrackOrderClicked(order: Order)
        fun onCancelOrderClicked(order: Order)
    }

    override fun getLayout(): Int {
        return R.layout.view_order_header
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val context = viewHolder.containerView.contentView.context
        // The two containers use opposite conditions, so exactly one of them is visible for any
        // order.
        viewHolder.containerView.orderStatusContainer.visibility = if (order.isCanceled()) View.GONE else View.VISIBLE
        viewHolder.containerView.canceledOrderContainer.visibility = if (order.isCanceled()) View.VISIBLE else View.GONE
        viewHolder.containerView.orderNumberTextView.text = order.id
        viewHolder.containerView.orderPlacedTextView.text = AMTimeUtils.getFormattedOrderDate(order.created_at)
        viewHolder.containerView.orderTotalTextView.text = TextFormatUtils.getCartTotalPrice(context, order.orderTotal)
        // Payment methods are joined by their type; for example, two methods of types card and
        // gift give "card, gift", and an empty list yields an empty string.
        viewHolder.containerView.orderPaymentTextView.text = order.payment_methods.joinToString(", ") { it.type }
        viewHolder.containerView.orderShippingTextView.text = order.shipping_address.getFullAddress()
        viewHolder.containerView.orderBillingTextView.text = order.billing_address.getFullAddress()
        viewHolder.containerView.cancelOrderButton.visibility = if (order.cancelable) View.VISIBLE else View.GONE

        // Track order CTA
        viewHolder.containerView.trackOrderButton.visibility = if (!order.has_tracking) View.GONE else View.VISIBLE

        // The listener is nullable, so with none attached the buttons stay tappable but do
        // nothing.
        viewHolder.containerView.trackOrderButton.setOnClickListener {
            orderHeaderViewListener?.onTrackOrderClicked(order)
        }

        // Cancel button
        viewHolder.containerView.cancelOrderButton.setOnClickListener {
            orderHeaderViewListener?.onCancelOrderClicked(order)
        }

        // Decorate status progress view
        order.getOrderStatus()?.let {
            decorateStatusProgressView(viewHolder.containerView.statusProgressView, it)
        }
    }

    private fun decorateStatusProgressView(view: StatusProgressView, status: OrderStatus) {
        OrderStatusDecorator(view.context).processOrderStatus(status, object : OrderStatusDecorator.DecoratorCallback {
            override fun decorateWithProperties(properties: OrderStatusDecorator.Properties) {
                // A status without a progress bar hides the whole view, but the colour, progress
                // and legends below are still applied.
                view.visibility = if (properties.displayProgressBar) View.VISIBLE else View.GONE
                view.setHighlightColor(properties.highlightColor)
                view.setProgress(properties.progress)
                view.setBottomLegend(status.description)
                // The legend must hold at least three entries; with fewer, indexing here throws an
                // out-of-bounds exception.
                view.setTopLegend(properties.legend[0], properties.legend[1], properties.legend[2])
            }
        })
    }
}
