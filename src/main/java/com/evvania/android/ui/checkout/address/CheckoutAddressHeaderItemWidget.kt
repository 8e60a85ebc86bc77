/*
 * A checkout list row whose whole view is one tap target. Each tap goes straight to the listener,
 * and the item keeps no state of its own.
 */
package com.evvania.android.ui.checkout.address

import com.evvania.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class CheckoutAddressHeaderItemWidget(val listener: CheckoutAddressHeaderItemWidgetListener) : Item() {
    override fun getLayout(): Int {
        return R.layout.widget_checkout_address_header_item
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.setOnClickListener { listener.onTap() }
    }

    interface CheckoutAddressHeaderItemWidgetListener {
        fun onTap()
    }
}
