/*
 * A vertical LinearLayout that inflates its own child views and fills the order-placed summary
 * from a DisplayableOrderPlacedInfo. configure sets each section in a fixed order: delivery text,
 * split-shipment banner, ship-to address, tappable order id, formatted total and gift-card banner.
 * After that it masks the address view from Clarity session capture.
 */
package com.evvania.android.ui.checkout.order

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evvania.android.databinding.WidgetCheckoutOrderSummaryBinding
import com.evvania.android.util.PriceFormatUtils
import com.microsoft.clarity.Clarity

class CheckoutOrderSummaryWidget(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private lateinit var binding: WidgetCheckoutOrderSummaryBinding

    init {
        // Passing this as the parent attaches the inflated children to this layout, and the
        // lateinit binding is ready before any configure call.
        binding = WidgetCheckoutOrderSummaryBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    fun configure(info: DisplayableOrderPlacedInfo, action: (String) -> Unit) {
        configureEstimatedDeliveryInfo(info.estimatedDelivery, info.displayShippingInfo)
        configureSplitShipmentInfo(info.displaySplitShipmentInformation)
        configureShippingAddressInfo(info.shippingAddress, info.displayShippingInfo)
        configureOrderId(info.orderId, action)
        configureOrderTotalInfo(PriceFormatUtils.getPriceWithCurrency(info.orderTotal))
        configureGiftCardDisclaimer(info.displayGiftCardDisclaimer)

        // This runs after the address text has been set and masks only the ship-to view.
        occludeSensitiveViews()
    }

    private fun configureEstimatedDeliveryInfo(estimatedDelivery: String, displayShippingInfo: Boolean) {
        binding.deliveryTextView.text = estimatedDelivery
        // GONE, rather than INVISIBLE, also frees the space the container would take in the
        // layout.
        binding.deliveryContainer.visibility = if (displayShippingInfo) VISIBLE else GONE
    }

    private fun configureSplitShipmentInfo(visible: Boolean) {
        binding.splitShipmentBanner.visibility = if (visible) VISIBLE else GONE
    }

    private fun configureShippingAddressInfo(shippingAddressText: String, displayShippingInfo: Boolean) {
        binding.shipToTextView.text = shippingAddressText
        binding.shipToContainer.visibility = if (displayShippingInfo) VISIBLE else GONE
    }

    private fun configureOrderId(orderId: String, action: (String) -> Unit) {
        binding.orderIdTextView.apply {
            // For example, an orderId of 12345 is shown as "#12345", but the click passes the bare
            // 12345 to action.
            text = String.format("#%s", orderId)
            // OR-ing the flag keeps any paint flags already set and adds the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // Each configure call replaces the listener, so only the most recent action fires.
        binding.orderIdTextView.setOnClickListener {
            action.invoke(orderId)
        }
    }

    private fun configureOrderTotalInfo(orderTotalText: String) {
        binding.orderTotalTextView.text = orderTotalText
    }

    private fun configureGiftCardDisclaimer(displayGiftCardDisclaimer: Boolean) {
        binding.giftCardBannerWidget.visibility = if (displayGiftCardDisclaimer) VISIBLE else GONE
    }

    private fun occludeSensitiveViews() {
        Clarity.maskView(binding.shipToTextView)
    }
}
