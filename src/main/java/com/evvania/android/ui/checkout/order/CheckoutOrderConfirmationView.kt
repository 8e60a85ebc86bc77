/*
 * A post-order confirmation panel that inflates its own layout into itself in init. setDetails
 * fills its texts from one DisplayableOrderPlacedInfo. Taps on the order id and toggles of the SMS
 * switch go to one optional listener, which is read when each event fires. So setListener may be
 * called before or after setDetails, and with no listener the events are dropped.
 */
package com.evvania.android.ui.checkout.order

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.ResourceUtils

class CheckoutOrderConfirmationView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var listener: CheckoutOrderConfirmationViewInterface? = null

    private fun setEstimatedDeliveryInfo(info: String) {
        findViewById<TextView>(R.id.deliveryTextView).text = info
    }

    private fun setShippingAddressInfo(info: String?) {
        findViewById<TextView>(R.id.shipToTextView).text = info
    }

    private fun setOrderId(orderId: String) {
        findViewById<TextView>(R.id.orderIdTextView).apply {
            // For example, orderId "1234" shows as "#1234", but the click passes the raw "1234"
            // without the #.
            text = String.format("#%s", orderId)
            // The or keeps the flags already set and adds only the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                listener?.onViewOrderDetailsClicked(orderId)
            }
        }
    }

    private fun setOrderTotalInfo(total: String?) {
        findViewById<TextView>(R.id.orderTotalTextView).text = total
    }

    fun setDetails(info: DisplayableOrderPlacedInfo) {
        setEstimatedDeliveryInfo(info.estimatedDelivery)
        setShippingAddressInfo(info.shippingAddress)
        setOrderId(info.orderId)
        val orderTotal = PriceFormatUtils.getPriceWithCurrency(info.orderTotal)
        setOrderTotalInfo(orderTotal)
        setSMSEnrollOption(info.displaySMSEnrollOption)
    }

    private fun setSMSEnrollOption(shouldDisplay: Boolean) {
        // The separator and the switch are shown or hidden together. GONE removes them from the
        // layout rather than leaving blank space.
        findViewById<View>(R.id.separator).visibility = if (shouldDisplay) View.VISIBLE else View.GONE
        findViewById<Switch>(R.id.smsNotificationsSwitch).apply {
            visibility = if (shouldDisplay) View.VISIBLE else View.GONE
            // This replaces any earlier listener, so calling setDetails again does not stack
            // callbacks. The checked state is not set here, so the switch keeps whatever state it
            // had.
            setOnCheckedChangeListener { _, isChecked ->
                listener?.onEnrollForSMSNotification(isChecked)
            }
        }
    }

    fun setListener(listener: CheckoutOrderConfirmationViewInterface?) {
        this.listener = listener
    }

    interface CheckoutOrderConfirmationViewInterface {
        fun onEnrollForSMSNotification(enroll: Boolean)
        fun onViewOrderDetailsClicked(orderId: String)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_checkout_order_confirmation, this)
        // This has to follow the inflate call, because the switch exists only once the layout has
        // been inflated into this view.
        ResourceUtils.setTypeface(findViewById<Switch>(R.id.smsNotificationsSwitch), R.font.montserrat)
    }
}
