package com.evvania.android.ui.order.details.widget.footer

import com.evvania.android.data.order.Order
import com.evvania.android.ui.cart.widget.OrderTotalsSummaryUIState
import com.evvania.android.ui.cart.widget.prioritycare.PriorityCareItemUIState
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextFormatUtils

/**
 * Display-ready state of the order details footer: totals, Priority Care, the order's
 * transactions, the Elite box charge notice, and the cancel and return sections.
 */
data class OrderFooterUI(
    val totalsSummaryUIState: OrderTotalsSummaryUIState,
    val priorityCareUIState: PriorityCareItemUIState,
    val transactions: List<TransactionUI>,
    val eliteBoxInfo: EliteBoxInfoUI,
    val displayCancelOrderSection: Boolean,
    val displayReturnSection: Boolean,
) {
    /**
     * One row of the transactions panel: the formatted date and amount.
     */
    data class TransactionUI(val date: String, val amount: String)

    /**
     * The Elite box notice; both texts are empty while it is hidden.
     */
    data class EliteBoxInfoUI(val display: Boolean, val title: String, val body: String)

    val displayTransactions: Boolean get() = transactions.isNotEmpty()

    companion object {
        fun fromOrder(order: Order): OrderFooterUI {
            return OrderFooterUI(
                totalsSummaryUIState = OrderTotalsSummaryUIState.from(order),
                priorityCareUIState = PriorityCareItemUIState(order.priorityCare()),
                transactions = order.transactions.orEmpty().map {
                    TransactionUI(
                        date = TextFormatUtils.getOrderDate(it.createdAt),
                        amount = PriceFormatUtils.getPriceWithCurrency(it.amount)
                    )
                },
                eliteBoxInfo = eliteBoxInfo(order),
                displayCancelOrderSection = order.cancelable,
                displayReturnSection = order.isReturnable,
            )
        }

        /**
         * A stop of further charges takes precedence over a delayed charge.
         */
        private fun eliteBoxInfo(order: Order): EliteBoxInfoUI = when {
            order.type != Order.TYPE_ELITE_BOX -> EliteBoxInfoUI(false, "", "")
            order.eliteBoxHasStoppedFurtherCharges() -> EliteBoxInfoUI(
                display = true,
                title = "No further charges",
                body = "There will be no further charges for this box."
            )
            order.eliteBoxHasDelayedCharge() -> EliteBoxInfoUI(
                display = true,
                title = "Charge delayed",
                body = "The charge for this box has been delayed."
            )
            else -> EliteBoxInfoUI(false, "", "")
        }
    }
}
