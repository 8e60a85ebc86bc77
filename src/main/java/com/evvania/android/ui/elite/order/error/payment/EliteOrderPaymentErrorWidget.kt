/*
 * Groupie list item that renders the payment-error panel of the Elite ordering flow. An info block
 * explains the failed payment using the total, and an account payment widget shows the loading or
 * loaded payment resource. Taps on that widget go to the listener, leaving navigation to the
 * owning screen.
 */
package com.evvania.android.ui.elite.order.error.payment

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.DataResource
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.databinding.WidgetOrderPaymentBinding
import com.evvania.android.util.PriceFormatUtils
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Adapter list item to be shown on the Elite ordering flow screen
 */
class EliteOrderPaymentErrorWidget(
    private val totalAmount: Float,
    private val payment: DataResource<PaymentMethod>,
    private val listener: OrderPaymentWidgetListener
) : BindableItem<WidgetOrderPaymentBinding>() {

    override fun bind(viewBinding: WidgetOrderPaymentBinding, position: Int) {
        viewBinding.infoWidget.apply {
            title = context.getString(R.string.elite_error_processing_payment_info_title)
            // The body string receives the total formatted with its currency symbol as its format
            // argument.
            body = context.getString(R.string.elite_error_processing_payment_info_body, PriceFormatUtils.getPriceWithCurrency(totalAmount))
        }
        viewBinding.accountPaymentWidget.setResource(payment)
        // The lambda forwards only the tap itself, so the listener gets no payment data.
        viewBinding.accountPaymentWidget.setListener { listener.tapPaymentInfo() }
    }

    /**
     * Built from the class name's hash, so every instance shares one id and the adapter treats
     * them as the same item.
     */
    override fun getId(): Long = EliteOrderPaymentErrorWidget::class.java.simpleName.hashCode().toLong()

    override fun initializeViewBinding(view: View) = WidgetOrderPaymentBinding.bind(view)

    /**
     * The layout to display this
     * @return The layout
     */
    override fun getLayout(): Int = R.layout.widget_order_payment

    /**
     * Implemented by the owner of the list to react to payment-section taps.
     */
    interface OrderPaymentWidgetListener {
        fun tapPaymentInfo()
    }
}
