/*
 * Builds the display state for the shipment cards on the order-details screen from an Order. The
 * shipments entry point picks one of two paths. An "elite_box" order becomes a single card that
 * has every widget hidden and lists the order's items. Any other order becomes one card per
 * shipment, carrying its 1-based position and the total count. The private helpers are pure
 * functions of the order and shipment, and they set each widget's visibility and text from the
 * shipment's statusProgress string, tracking and returns.
 */
package com.evvania.android.ui.order.details.widget.shipment

import com.evvania.android.data.order.Order
import com.evvania.android.data.order.OrderShipment
import com.evvania.android.data.order.OrderTracking
import com.evvania.android.ui.order.details.widget.item.OrderItemUI
import com.evvania.android.ui.order.status.OrderStatusProgressUIState
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.widget.base.info.BannerWidget.Type
import com.evvania.android.widget.base.info.BannerWidget.Type.Error
import com.evvania.android.widget.base.info.BannerWidget.Type.Info
import com.evvania.android.widget.base.info.BannerWidget.Type.Neutral
import com.evvania.android.widget.base.info.BannerWidget.Type.Warning

/**
 * Holds the state of one shipment card: one state per widget plus the rendered item rows.
 */
data class OrderShipmentUIState(
    val shipmentInfoUIState: ShipmentInfoUIState,
    val estimatedDeliveryUIState: EstimatedDeliveryUIState,
    val bannerUIState: BannerUIState,
    val progressUIState: OrderStatusProgressUIState,
    val trackOrderButtonUIState: TrackOrderButtonUIState,
    val trackReturnButtonUIState: TrackReturnButtonUIState,
    val items: List<OrderItemUI>
) {
    data class ShipmentInfoUIState(
        val shipmentNumber: Int,
        val totalShipments: Int
    ) {
        /**
         * Computed rather than stored, so the "shipment x of y" header appears only for
         * multi-shipment orders; for example, 1 of 1 hides it.
         */
        val display: Boolean
            get() = totalShipments > 1
    }

    data class EstimatedDeliveryUIState(
        val display: Boolean,
        val deliveryLabel: String,
        val estimatedDelivery: String
    )

    data class BannerUIState(
        val display: Boolean,
        val title: String,
        val body: String,
        val type: Type
    )

    data class TrackOrderButtonUIState(
        val display: Boolean,
        val tracking: OrderTracking?
    )

    data class TrackReturnButtonUIState(
        val display: Boolean,
        val returnId: String
    )

    companion object {
        /**
         * An order with three shipments yields cards numbered 1, 2 and 3, each with totalShipments
         * 3. An empty shipments list yields an empty list. The elite path ignores order.shipments
         * entirely.
         */
        fun shipments(order: Order): List<OrderShipmentUIState> {
            if (order.type == "elite_box") return listOf(buildShipmentFromEliteOrder(order))

            return order.shipments.mapIndexed { index, shipment ->
                buildShipmentFromOrder(order, shipment, index + 1, order.shipments.size)
            }
        }

        /**
         * For elite orders, we initialize a dummy OrderShipmentUIState object
         * that holds the order's items.
         */
        private fun buildShipmentFromEliteOrder(order: Order): OrderShipmentUIState {
            // Every widget has display false, so only the item rows render. The header also stays
            // hidden because totalShipments is 1.
            return OrderShipmentUIState(
                shipmentInfoUIState = ShipmentInfoUIState(
                    shipmentNumber = 1,
                    totalShipments = 1
                ),
                estimatedDeliveryUIState = EstimatedDeliveryUIState(
                    display = false,
                    deliveryLabel = "",
                    estimatedDelivery = ""
                ),
                bannerUIState = BannerUIState(
                    display = false,
                    title = "",
                    body = "",
                    type = Neutral
                ),
                progressUIState = OrderStatusProgressUIState(
                    display = false,
                    steps = listOf()
                ),
                trackOrderButtonUIState = TrackOrderButtonUIState(
                    display = false,
                    tracking = null
                ),
                trackReturnButtonUIState = TrackReturnButtonUIState(
                    display = false,
                    returnId = ""
                ),
                items = order.items.map { OrderItemUI.build(it, order) }
            )
        }

        private fun buildShipmentFromOrder(
            order: Order,
            shipment: OrderShipment,
            shipmentNumber: Int,
            totalShipments: Int
        ): OrderShipmentUIState {
            // The items come from this shipment alone, but each OrderItemUI is still built with
            // the whole order.
            return OrderShipmentUIState(
                shipmentInfoUIState = ShipmentInfoUIState(
                    shipmentNumber = shipmentNumber,
                    totalShipments = totalShipments
                ),
                estimatedDeliveryUIState = estimatedDeliveryUIState(order, shipment),
                bannerUIState = bannerUIState(shipment),
                progressUIState = OrderStatusProgressUIState.from(order, shipment),
                trackOrderButtonUIState = trackOrderButtonUIState(shipment),
                trackReturnButtonUIState = trackReturnButtonUIState(shipment),
                items = shipment.items.map { OrderItemUI.build(it, order) }
            )
        }

        private fun estimatedDeliveryUIState(order: Order, shipment: OrderShipment): EstimatedDeliveryUIState {
            val statusProgress = shipment.statusProgress
            // This is an exact, case-sensitive string match, so any other spelling is treated as
            // not delivered.
            val isDelivered = statusProgress == "Delivered"

            val estimatedDelivery = if (isDelivered) {
                // The delivered date comes from the first progress step whose status is
                // "Delivered". If there is no such step, or its date is null, the result is an
                // empty string.
                val deliveredDate = shipment.progressSteps.firstOrNull { it.status == "Delivered" }?.date
                deliveredDate?.let { AMTimeUtils.getEstimatedDeliveryDate(it) } ?: ""
            } else {
                val startDate = AMTimeUtils.getEstimatedDeliveryDate(shipment.estimatedDelivery.start)
                val endDate = AMTimeUtils.getEstimatedDeliveryDate(shipment.estimatedDelivery.end)
                // Both ends must format to non-empty text, giving "start - end". If either end is
                // empty, the whole value is empty rather than half a range.
                when {
                    startDate.isNotEmpty() && endDate.isNotEmpty() -> "$startDate - $endDate"
                    else -> ""
                }
            }

            // An empty estimate forces an empty label, so a label never appears without a date.
            val deliveryLabel = when {
                estimatedDelivery.isEmpty() -> ""
                isDelivered -> "Delivered on:"
                else -> "Estimated delivery:"
            }

            // Statuses outside this set, such as "Package Lost", "Return to sender" or "Canceled",
            // hide the date even when one was computed.
            val isInFlowGroup = setOf(
                "Processing",
                "Delayed Processing",
                "Shipped",
                "Shipping in progress",
                "In Transit",
                "Delayed Transit",
                "Delivered"
            ).contains(statusProgress)

            /**
             * Hide the estimated delivery date if the order was canceled
             */
            val display = !order.isCanceled && (estimatedDelivery.isNotEmpty() && isInFlowGroup)

            return EstimatedDeliveryUIState(
                display = display,
                deliveryLabel = deliveryLabel,
                estimatedDelivery = estimatedDelivery
            )
        }

        private fun bannerUIState(
            shipment: OrderShipment,
        ): BannerUIState {
            // Only these statuses can raise a banner. Any other status, including plain "Shipped",
            // shows none.
            val hasAlert = shipment.statusProgress in listOf(
                "Delayed Processing",
                "Delayed Transit",
                "Package Lost",
                "Return to sender",
                "Canceled"
            )

            // An alert status alone is not enough. For example, "Package Lost" with an empty title
            // and an empty description keeps the banner hidden.
            val hasTextWithAlert = hasAlert && (shipment.statusTitle.isNotEmpty() || shipment.statusDescription.isNotEmpty())

            // "Return to sender" maps to Error and "Delayed Transit" maps to Info. Every other
            // status, including "Delayed Processing", "Package Lost" and "Canceled", maps to
            // Warning. The type is set even when the banner is hidden.
            return BannerUIState(
                display = hasTextWithAlert,
                title = shipment.statusTitle,
                body = shipment.statusDescription,
                type = when (shipment.statusProgress) {
                    "Return to sender" -> Error
                    "Delayed Transit" -> Info
                    else -> Warning
                }
            )
        }

        private fun trackOrderButtonUIState(shipment: OrderShipment): TrackOrderButtonUIState {
            // Because this button requires an empty returns list and the return button requires a
            // non-empty one, the two are never shown together. A canceled shipment, or one without
            // valid tracking, hides this button.
            return TrackOrderButtonUIState(
                display = shipment.statusProgress != "Canceled" &&
                        shipmentHasValidTrackingInfo(shipment) &&
                        shipment.returns.isEmpty(),
                tracking = shipment.tracking
            )
        }

        private fun trackReturnButtonUIState(shipment: OrderShipment): TrackReturnButtonUIState {
            // The button shows the first return only. The empty-string fallback occurs only when
            // returns is empty, and in that case display is already false.
            return TrackReturnButtonUIState(
                display = shipment.statusProgress != "Canceled" && shipment.returns.isNotEmpty(),
                returnId = shipment.returns.firstOrNull() ?: ""
            )
        }

        private fun shipmentHasValidTrackingInfo(shipment: OrderShipment): Boolean {
            // Null tracking yields null, which is not equal to true, so a missing tracking object
            // counts as invalid.
            return shipment.tracking?.hasValidInfo() == true
        }
    }
}
