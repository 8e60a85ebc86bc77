/*
 * Turns an order, or an order status already derived from one, into the flat text and flag values
 * an order status widget shows. Both factory functions share the private helpers that map the
 * progress status to a delivery label, to a formatted date or date range, and to whether that date
 * is shown. Only the Order path can allow an order update, and only while time is left to make
 * one.
 */
package com.evvania.android.ui.shop.widget

import com.evvania.android.data.order.Order
import com.evvania.android.data.order.OrderStatus
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.ImageUtils

data class OrderStatusUIState(
    val displayOrderUpdate: Boolean,
    val orderCreateDate: String,
    val orderId: String,
    val title: String,
    val deliveryLabel: String,
    val estimatedDelivery: String,
    val displayEstimatedDelivery: Boolean,
    val description: String,
    val thumbnail: String,
    val totalItemsQuantity: Int
) {

    companion object {

        fun from(order: Order, updateAllowed: Boolean): OrderStatusUIState {
            val orderCreateDate = order.createdAt
            val timeToUpdate = AMTimeUtils.getTimeLeftToUpdateOrder(orderCreateDate)
            val orderStatus = OrderStatus.from(order)
            // Both conditions must hold: with updateAllowed true but no time left (0 or less), the
            // update option stays hidden.
            val displayOrderUpdate = updateAllowed && timeToUpdate > 0

            return OrderStatusUIState(
                displayOrderUpdate = displayOrderUpdate,
                orderCreateDate = orderCreateDate,
                orderId = orderStatus.orderId,
                title = orderStatus.statusTitle,
                deliveryLabel = deliveryLabel(orderStatus.progressStatus),
                estimatedDelivery = estimatedDeliveryLabel(orderStatus),
                displayEstimatedDelivery = displayEstimatedDelivery(orderStatus),
                description = orderStatus.description,
                thumbnail = ImageUtils.getThumbnailImageUrlBasedOnAmid(orderStatus.amid),
                totalItemsQuantity = orderStatus.totalItemsQuantity
            )
        }

        /**
         * Without an order there is no creation date, so the date is empty and updating is never
         * offered.
         */
        fun from(orderStatus: OrderStatus): OrderStatusUIState {
            return OrderStatusUIState(
                displayOrderUpdate = false,
                orderCreateDate = "",
                orderId = orderStatus.orderId,
                title = orderStatus.statusTitle,
                deliveryLabel = deliveryLabel(orderStatus.progressStatus),
                estimatedDelivery = estimatedDeliveryLabel(orderStatus),
                displayEstimatedDelivery = displayEstimatedDelivery(orderStatus),
                description = orderStatus.description,
                thumbnail = ImageUtils.getThumbnailImageUrlBasedOnAmid(orderStatus.amid),
                totalItemsQuantity = orderStatus.totalItemsQuantity
            )
        }

        /**
         * Statuses not listed here, such as "Package Lost", get an empty label.
         */
        private fun deliveryLabel(progressStatus: String): String {
            return when (progressStatus) {
                "Processing",
                "Shipped",
                "Shipping in progress",
                "In Transit" -> "Estimated delivery:"
                "Delivered" -> " Delivered on:"
                else -> ""
            }
        }

        private fun estimatedDeliveryLabel(status: OrderStatus): String {
            return when {
                status.progressStatus == "Delivered" -> {
                    // Takes the date of the first progress step marked Delivered; if there is
                    // none, null is passed on to be formatted.
                    val deliveredStatus = status.progressSteps.firstOrNull { it.status == "Delivered" }
                    AMTimeUtils.getEstimatedDeliveryDate(deliveredStatus?.date)
                }
                else -> {
                    val start = AMTimeUtils.getEstimatedDeliveryDate(status.estimatedDelivery.start)
                    val end = AMTimeUtils.getEstimatedDeliveryDate(status.estimatedDelivery.end)
                    // A range is shown only when both ends format to text; if either end is empty,
                    // the whole label is empty.
                    if (start.isNotEmpty() && end.isNotEmpty()) return "$start - $end"
                    ""
                }
            }
        }

        private fun displayEstimatedDelivery(status: OrderStatus): Boolean {
            // These four statuses hide the date even when one could be formatted; any other status
            // shows it only if the label computed above is non-empty.
            return when (status.progressStatus) {
                "Package Lost",
                "Return to sender",
                "Delayed Processing",
                "Delayed Transit" -> false
                else -> estimatedDeliveryLabel(status).isNotEmpty()
            }
        }
    }
}
