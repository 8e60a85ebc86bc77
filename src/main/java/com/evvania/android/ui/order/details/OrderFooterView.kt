/*
 * Groupie list item that renders the footer of an order's details: the item count and totals, a
 * return section shown only when the order is returnable, and an underlined FAQ link. Taps are not
 * acted on here but forwarded to the listener passed in, with the order id supplied for returns.
 */
package com.evvania.android.ui.order.details

import android.graphics.Paint
import android.view.View

import com.evvania.android.R
import com.evvania.android.data.order.Order
import com.evvania.android.ui.cart.widget.CartTotalsSummaryView
import com.evvania.android.widget.ActionButton
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.view_order_footer.view.*

class OrderFooterView(
    private val order: Order,
    private val orderFooterViewListener: OrderFooterViewListener
) : Item() {

    // Implemented by the host of this item; the item performs no navigation itself and only
    // reports which control was tapped.
    interface OrderFooterViewListener {
        fun onCreateReturnClicked(orderId: String)
        fun onFaqSectionClicked()
    }

    override fun getLayout(): Int {
        return R.layout.view_order_footer
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Totals
        with(viewHolder.containerView.totalsSummaryView) {
            setTotals(order.numberOfItems, order.totals)
        }

        // RMA Container
        viewHolder.containerView.rmaSectionView.visibility = if (order.isReturnable) View.VISIBLE else View.GONE

        // Listeners are set on every bind, replacing any set by an earlier bind of the same
        // recycled view, so each tap reports the currently bound order.
        viewHolder.containerView.createRMAButton.setOnClickListener {
            orderFooterViewListener.onCreateReturnClicked(order.id)
        }

        // The underline is added to the view's existing paint flags, so anti-aliasing stays on.
        viewHolder.containerView.rmaFaqTextView.paintFlags = viewHolder.containerView.rmaFaqTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        viewHolder.containerView.rmaFaqSectionView.setOnClickListener {
            orderFooterViewListener.onFaqSectionClicked()
        }
    }
}
