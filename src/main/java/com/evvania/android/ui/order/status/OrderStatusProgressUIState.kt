/*
 * Builds the state for a three-step order progress indicator from an order and one of its
 * shipments. from hides the indicator when the order status is one of four terminal strings.
 * Otherwise it maps the shipment's statusProgress text to a step list, and unknown text gives no
 * steps. progress turns the last enabled step's position into a bar percentage.
 */
package com.evvania.android.ui.order.status

import com.evvania.android.R
import com.evvania.android.data.order.Order
import com.evvania.android.data.order.OrderShipment
import com.evvania.android.ui.order.status.OrderStatusProgressUIState.ProgressStepUIState.Companion.delivered
import com.evvania.android.ui.order.status.OrderStatusProgressUIState.ProgressStepUIState.Companion.inTransit
import com.evvania.android.ui.order.status.OrderStatusProgressUIState.ProgressStepUIState.Companion.processing
import com.evvania.android.ui.order.status.OrderStatusProgressUIState.ProgressStepUIState.Companion.shipped

data class OrderStatusProgressUIState(
        val display: Boolean,
        val steps: List<ProgressStepUIState>
) {

    // Based on the index of the last enabled step
    val progress: Int
        get() {
            // This is -1 when no step is enabled, including when the list is empty.
            val progressStepIndex = steps.indexOfLast(ProgressStepUIState::isEnabled)
            // For example, "In Transit" enables steps 0 and 1, giving index 1 and 50. "Delivered"
            // gives index 2 and 100. "Processing" or "Shipped" give index 0 and 0.
            return when (progressStepIndex) {
                1 -> 50
                2 -> 100
                else -> 0
            }
        }

    companion object {

        fun from(order: Order, orderShipment: OrderShipment): OrderStatusProgressUIState {
            val display = display(order)
            // When hidden, the state carries an empty step list.
            val steps = if (display) steps(orderShipment) else listOf()

            return OrderStatusProgressUIState(display, steps)
        }

        private fun display(order: Order): Boolean {
            // The match against order.status is exact and case-sensitive.
            return !listOf("Cancelled", "Returned to sender", "Package Lost", "Lost in transit")
                    .contains(order.status)
        }

        private fun steps(shipment: OrderShipment): List<ProgressStepUIState> {
            // Every non-empty list has three steps with the first one enabled; the first label is
            // "Processing" or "Shipped" depending on the status text.
            return when (shipment.statusProgress) {
                "Processing", "Delayed Processing" -> listOf(processing(true), inTransit(), delivered())
                "Shipped", "Shipping in progress" -> listOf(shipped(true), inTransit(), delivered())
                "In Transit", "Delayed Transit" -> listOf(shipped(true), inTransit(true), delivered())
                "Delivered" -> listOf(shipped(true), inTransit(true), delivered(true))
                else -> listOf()
            }
        }
    }

    data class ProgressStepUIState(
            val iconRes: Int,
            val label: String,
            val isEnabled: Boolean
    ) {

        companion object {

            fun processing(isEnabled: Boolean) = ProgressStepUIState(R.drawable.ic_check, "Processing", isEnabled)

            fun shipped(isEnabled: Boolean) = ProgressStepUIState(R.drawable.ic_check, "Shipped", isEnabled)

            /**
             * inTransit and delivered are disabled by default, while processing and shipped need
             * the flag passed explicitly.
             */
            fun inTransit(isEnabled: Boolean = false) = ProgressStepUIState(R.drawable.ic_truck, "In Transit", isEnabled)

            fun delivered(isEnabled: Boolean = false) = ProgressStepUIState(R.drawable.ic_home, "Delivered", isEnabled)
        }
    }
}
