/*
 * Builds the list of order total rows shown in a summary from one of five sources: a Cart, a cart
 * quantity with a CartTotal list, an Order, an EliteOrderReview, or a bare styling fee amount.
 * Each from overload maps the source totals in order into OrderTotalUIState rows and pairs them
 * with an item count. Rows are later classified by their private code and type strings through the
 * is* properties.
 */
package com.evvania.android.ui.cart.widget

import com.evvania.android.data.cart.Cart
import com.evvania.android.data.cart.CartTotal
import com.evvania.android.data.elite.order.EliteOrderReview
import com.evvania.android.data.order.Order
import com.evvania.android.util.PriceFormatUtils

data class OrderTotalsSummaryUIState(
    val quantity: Int, val totals: List<OrderTotalUIState>
) {

    companion object {
        fun from(cart: Cart): OrderTotalsSummaryUIState {
            // If any total is VIP exclusive, the subtotal row gets a note saying the VIP discount
            // is not included, and every other row gets an empty subtitle.
            val hasVipExclusive = cart.totals.any { it.isVipExclusive }
            val numberOfItems = cart.quantity
            val totals = cart.totals.map { total ->
                OrderTotalUIState(
                    code = total.code,
                    title = total.title,
                    subtitle = if (total.isSubtotal && hasVipExclusive) {
                        "Excludes your VIP discount ($10 OFF any set)"
                    } else {
                        ""
                    },
                    type = total.type,
                    amount = total.amountInDollars
                )
            }
            return OrderTotalsSummaryUIState(quantity = numberOfItems, totals = totals)
        }

        /**
         * Same mapping as from(Cart), for callers that hold the quantity and totals without a
         * Cart.
         */
        fun from(cartQuantity: Int, cartTotals: List<CartTotal>): OrderTotalsSummaryUIState {
            val hasVipExclusive = cartTotals.any { it.isVipExclusive }
            val totals = cartTotals.map { cartTotal ->
                OrderTotalUIState(
                    code = cartTotal.code,
                    title = cartTotal.title,
                    subtitle = when {
                        cartTotal.isSubtotal && hasVipExclusive -> "Excludes your VIP discount ($10 OFF any set)"
                        else -> ""
                    },
                    type = cartTotal.type,
                    amount = cartTotal.amountInDollars
                )
            }
            return OrderTotalsSummaryUIState(quantity = cartQuantity, totals = totals)
        }

        fun from(order: Order): OrderTotalsSummaryUIState {
            val numberOfItems = order.numberOfItems
            // Order totals are given an empty type, so isVipExclusive is false on every row built
            // here, and no subtitle is added.
            val totals = order.totals.map { orderTotal ->
                OrderTotalUIState(
                    code = orderTotal.code,
                    title = orderTotal.title,
                    subtitle = "",
                    type = "",
                    amount = orderTotal.amount
                )
            }
            return OrderTotalsSummaryUIState(quantity = numberOfItems, totals = totals)
        }

        fun from(eliteOrder: EliteOrderReview): OrderTotalsSummaryUIState {
            val numberOfItems = eliteOrder.getNumberOfItems()
            // Elite order totals are read through amountInDollars, with type and subtitle left
            // empty.
            val totals = eliteOrder.totals().map { orderTotal ->
                OrderTotalUIState(
                    code = orderTotal.code,
                    title = orderTotal.title,
                    subtitle = "",
                    type = "",
                    amount = orderTotal.amountInDollars
                )
            }
            return OrderTotalsSummaryUIState(quantity = numberOfItems, totals = totals)
        }

        /**
         * Builds a fixed three-row summary with zero items: free shipping, the styling fee, and a
         * grand total equal to that fee, both converted from stylingFeeAmount by
         * PriceFormatUtils.getPriceInDollars.
         */
        fun from(stylingFeeAmount: Int): OrderTotalsSummaryUIState {
            val quantity = 0
            val totals = listOf(
                OrderTotalUIState(
                    code = "shipping_fee",
                    title = "Shipping",
                    subtitle = "",
                    type = "",
                    amount = 0f
                ),
                OrderTotalUIState(
                    code = "styling_fee",
                    title = "Styling Fee",
                    subtitle = "Credited towards anything you keep",
                    type = "",
                    amount = PriceFormatUtils.getPriceInDollars(stylingFeeAmount)
                ),
                OrderTotalUIState(
                    code = "grand_total",
                    title = "Total",
                    subtitle = "",
                    type = "",
                    amount = PriceFormatUtils.getPriceInDollars(stylingFeeAmount)
                )
            )
            return OrderTotalsSummaryUIState(quantity = quantity, totals = totals)
        }
    }

    /**
     * code and type stay private, and callers read them only through the boolean flags below. Each
     * flag is an exact string match, so an unknown code sets none of them.
     */
    data class OrderTotalUIState(
        private val code: String,
        val title: String,
        val subtitle: String,
        private val type: String,
        val amount: Float
    ) {
        val isGrandTotal: Boolean get() = "grand_total" == code
        val isShippingFee: Boolean get() = "shipping_fee" == code
        val isDiscount: Boolean get() = "discount" == code
        val isSubtotal: Boolean get() = "subtotal" == code
        val isOutstandingBalance: Boolean get() = "outstanding_balance" == code
        val isVipExclusive: Boolean get() = "vip_exclusive" == type
    }
}
