/*
 * An immutable view model for the order-placed screen, built through three companion factories.
 * Each factory takes the address, order id and default delivery text from its own source. They all
 * convert the order total with getPriceInDollars and derive the gift-card, shipping and
 * split-shipment flags from the Cart. All three pass their delivery text through deliveryInfo,
 * which can swap it for a pre-order ship date.
 */
package com.evvania.android.ui.checkout.order

import com.evvania.android.data.cart.Cart
import com.evvania.android.data.cart.CartOrder
import com.evvania.android.data.loyalty.LoyaltyOrder
import com.evvania.android.data.order.Order
import com.evvania.android.ui.checkout.summary.CheckoutSummary
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextFormatUtils

data class DisplayableOrderPlacedInfo(
    val estimatedDelivery: String,
    val shippingAddress: String,
    val orderId: String,
    val orderTotal: Float,
    val displayGiftCardDisclaimer: Boolean,
    val displayShippingInfo: Boolean,
    val loyaltyOrder: LoyaltyOrder?,
    val displayLoyaltyInformation: Boolean,
    val displaySplitShipmentInformation: Boolean,
) {
    companion object {
        /**
         * The address and order id come from initialOrder, but the total comes from updatedOrder.
         * The loyalty flag is also forced to false when cart.loyalty is null.
         */
        fun buildFromOrder(
            initialOrder: Order,
            cart: Cart,
            updatedOrder: CartOrder,
            displayLoyaltyInformation: Boolean,
        ): DisplayableOrderPlacedInfo {
            val updatedEstimatedDelivery = deliveryInfo(cart, initialOrder.estimatedDelivery.toString())

            return DisplayableOrderPlacedInfo(
                estimatedDelivery = updatedEstimatedDelivery,
                shippingAddress = initialOrder.shippingAddress(),
                orderId = initialOrder.id,
                orderTotal = PriceFormatUtils.getPriceInDollars(updatedOrder.total),
                displayGiftCardDisclaimer = cart.hasGiftCardItem(),
                displayShippingInfo = !cart.hasOnlyGiftCardItem(),
                loyaltyOrder = cart.loyalty,
                displayLoyaltyInformation = displayLoyaltyInformation && cart.loyalty != null,
                displaySplitShipmentInformation = cart.hasPreOrderItems(),
            )
        }

        @JvmStatic
        fun buildFromCheckoutAndOrderResponse(
            checkoutSummary: CheckoutSummary,
            cart: Cart,
            order: CartOrder,
            displayLoyaltyInformation: Boolean,
            ): DisplayableOrderPlacedInfo {
            val updatedEstimatedDelivery = deliveryInfo(cart, order.estimatedDelivery)

            return DisplayableOrderPlacedInfo(
                estimatedDelivery = updatedEstimatedDelivery,
                shippingAddress = TextFormatUtils.getFormattedAddressForOrderSummary(checkoutSummary.defaultShippingAddress),
                orderId = order.id,
                orderTotal = PriceFormatUtils.getPriceInDollars(order.total),
                displayGiftCardDisclaimer = cart.hasGiftCardItem(),
                displayShippingInfo = !cart.hasOnlyGiftCardItem(),
                loyaltyOrder = cart.loyalty,
                displayLoyaltyInformation = displayLoyaltyInformation,
                displaySplitShipmentInformation = cart.hasPreOrderItems(),
            )
        }

        /**
         * This overload is the same as the one above, except that the default delivery text comes
         * from the caller.
         */
        @JvmStatic
        fun buildFromCheckoutAndOrderResponse(
            checkoutSummary: CheckoutSummary,
            cart: Cart,
            order: CartOrder,
            estimatedDelivery: String,
            displayLoyaltyInformation: Boolean,
            ): DisplayableOrderPlacedInfo {
            val updatedEstimatedDelivery = deliveryInfo(cart, estimatedDelivery)

            return DisplayableOrderPlacedInfo(
                estimatedDelivery = updatedEstimatedDelivery,
                shippingAddress = TextFormatUtils.getFormattedAddressForOrderSummary(checkoutSummary.defaultShippingAddress),
                orderId = order.id,
                orderTotal = PriceFormatUtils.getPriceInDollars(order.total),
                displayGiftCardDisclaimer = cart.hasGiftCardItem(),
                displayShippingInfo = !cart.hasOnlyGiftCardItem(),
                loyaltyOrder = cart.loyalty,
                displayLoyaltyInformation = displayLoyaltyInformation,
                displaySplitShipmentInformation = cart.hasPreOrderItems(),
            )
        }

        // Carts holding only pre-order items show the pre-order ship date instead of the default delivery info.
        private fun deliveryInfo(cart: Cart, defaultDeliveryInfo: String): String {
            // The !! throws a NullPointerException if the formatter returns null. The date is
            // computed even for carts that will not use it.
            val preorderDeliveryDate = AMTimeUtils.getEstimatedDeliveryDate(cart.preorderItemAvailabilityDate())!!
            return if (preorderDeliveryDate.isNotEmpty()) {
                // Example: a cart with one pre-order item and one regular item fails
                // hasOnlyPreOrderItems, so it keeps the default text, while the split-shipment
                // banner is still shown through hasPreOrderItems.
                if (cart.hasOnlyPreOrderItems() && cart.preorderItemAvailabilityDate().isNotEmpty()) "Will ship by $preorderDeliveryDate" else defaultDeliveryInfo
            } else defaultDeliveryInfo
        }
    }
}
