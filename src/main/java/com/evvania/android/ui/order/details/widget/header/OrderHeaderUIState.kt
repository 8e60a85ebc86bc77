/*
 * Builds the order-details header state from an Order. fromOrder decides which optional blocks
 * show (reorder button, outstanding-payment widget, notification opt-in), and sections assembles
 * the labeled rows in a fixed order. That order is the order number, an optional status, the
 * placed date for normal orders, the shipping address, then at most one payment row. A null order
 * yields an empty header with every block hidden.
 */
package com.evvania.android.ui.order.details.widget.header

import com.evvania.android.R
import com.evvania.android.data.DataResource
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.data.order.Order
import com.evvania.android.ui.notification.NotificationOptinPlacement
import com.evvania.android.ui.notification.NotificationOptinUIState
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextFormatUtils

data class OrderHeaderUIState(
    val displayPaymentInfo: Boolean,
    val displayReorderButton: Boolean,
    val notificationOptinUIState: NotificationOptinUIState,
    val payment: DataResource<PaymentMethod>?,
    val sections: List<OrderHeaderSectionUIState>,
) {
    companion object {
        fun fromOrder(
            order: Order?,
            payment: DataResource<PaymentMethod>?,
            isOrderNotificationOptinEnabled: Boolean,
        ): OrderHeaderUIState {
            // A missing order still produces a bindable state, just with nothing shown.
            if (order == null) {
                return headerWithoutInfo()
            }

            val orderStatus = order.status

            // Only orders whose type is exactly "normal" can be reordered; "elite_box" and any
            // other type hide the button.
            val displayReorderButton = order.type == "normal"
            // The payment widget needs both an unpaid balance and a payment resource; a null
            // payment hides it even when a balance is due.
            val displayPaymentInfo = order.hasOutstandingBalance() && payment != null
            // The opt-in shows only for normal orders not yet finished: with the flag on, a normal
            // order in any other status shows it, while "Delivered" or "Cancelled" hides it.
            // Status matching is exact and case-sensitive.
            val displayNotificationOptinView = isOrderNotificationOptinEnabled && order.type == "normal" && orderStatus !in listOf(
                "Cancelled",
                "Delivered"
            )
            val notificationOptinUIState = NotificationOptinUIState(
                display = displayNotificationOptinView,
                placement = NotificationOptinPlacement.Order,
            )

            return OrderHeaderUIState(
                displayPaymentInfo = displayPaymentInfo,
                displayReorderButton = displayReorderButton,
                notificationOptinUIState = notificationOptinUIState,
                payment = payment,
                sections = sections(order)
            )
        }

        private fun headerWithoutInfo() = OrderHeaderUIState(
            displayPaymentInfo = false,
            displayReorderButton = false,
            notificationOptinUIState = NotificationOptinUIState(
                display = false,
                placement = NotificationOptinPlacement.Order,
            ),
            payment = null,
            sections = emptyList()
        )

        private fun sections(order: Order): List<OrderHeaderSectionUIState> {
            val headerList = mutableListOf<OrderHeaderSectionUIState>()

            // The order number row always comes first and is the only row with a trailing icon,
            // which the header widget wires to the copy action.
            headerList.add(
                OrderHeaderSectionUIState(
                    title = "Order #",
                    info = order.id,
                    trailingIcon = R.drawable.ic_content_copy,
                )
            )

            // Show status for Elite Box and certain Normal order statuses
            when(order.type){
                "elite_box" -> {
                    // Elite box status shows the return date once the return decision is
                    // completed, otherwise the delivery date, both formatted by
                    // TextFormatUtils.getOrderDate.
                    val eliteBoxStatusHeader = if (order.eliteBoxReturnDecisionCompleted())
                        "Return received on ${TextFormatUtils.getOrderDate(order.eliteBoxReturnDecisionCompletedAtDate())}"
                    else "Delivered on ${TextFormatUtils.getOrderDate(order.eliteBoxDeliveredAtDate())}"

                    headerList.add(
                        OrderHeaderSectionUIState(
                            title = "Status",
                            info = eliteBoxStatusHeader
                        )
                    )
                }
                "normal" -> {
                    // Normal orders get a status row only for these three statuses; any other
                    // status adds no row.
                    if (order.status in listOf(
                            "Cancelled",
                            "Returned to sender",
                            "Lost in transit"
                        )) {
                        headerList.add(
                            OrderHeaderSectionUIState(
                                title = "Status",
                                info = order.status
                            )
                        )
                    }
                }
            }



            // The placed row uses createdAt and is skipped for elite box orders.
            if (order.type == "normal"){
                headerList.add(OrderHeaderSectionUIState(
                    title = "Placed",
                    info = AMTimeUtils.getFormattedOrderDate(order.createdAt),
                ))
            }

            headerList.add(
                OrderHeaderSectionUIState(
                    title = "Shipping Address",
                    info = order.shippingAddress(),
                )
            )

            // This row and the next are mutually exclusive through hasOutstandingBalance. A paid
            // order whose methods have types card and paypal shows "card, paypal". An order with a
            // balance shows only the error row. A paid order with no methods shows no payment row.
            if (order.paymentMethods.isNotEmpty() && !order.hasOutstandingBalance()){
                headerList.add(
                    OrderHeaderSectionUIState(
                        title = "Payment",
                        info = order.paymentMethods.joinToString(", ") { paymentMethod -> paymentMethod.type },
                    )
                )
            }

            // hasError makes the section widget draw this row's title and info in the theme error
            // color.
            if (order.hasOutstandingBalance()) {
                headerList.add(
                    OrderHeaderSectionUIState(
                        title = "Payment",
                        info = "Please review your payment and retry to pay the outstanding balance of " + PriceFormatUtils.getPriceWithCurrency(order.outstandingBalance()),
                        hasError = true,
                    )
                )
            }

            return headerList

        }
    }
}
