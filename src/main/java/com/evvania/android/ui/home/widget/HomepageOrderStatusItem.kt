/*
 * Passes one order's view state to an OrderStatusView and forwards its view-order-details action
 * to the listener.
 */
package com.evvania.android.ui.home.widget

import com.evvania.android.R
import com.evvania.android.ui.order.proactive.OrderStatusView
import com.evvania.android.ui.order.proactive.OrderStatusViewState
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_homepage_order_status_item.view.*

class HomepageOrderStatusItem(private val item: OrderStatusViewState, private val listener: HomepageItemClickListener) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.containerView.orderStatusView) {
            setup(item)
            setOnClickListener(object : OrderStatusView.OnClickCallback {
                override fun onViewOrderDetails(orderId: String) {
                    // The id comes from the bound state's order, not from the orderId argument
                    // passed to this callback.
                    listener.onOrderStatusItemClicked(item.order.id)
                }
            })
        }
    }

    override fun getLayout() = R.layout.widget_homepage_order_status_item

    // Two spans, which is a full row in a two-column grid.
    override fun getSpanSize(spanCount: Int, position: Int) = 2
}
