/*
 * Turns an order item or a cart item into one display model of ready-to-show strings and flags, so
 * one row widget can render either kind. The order builder derives the status line from the order
 * type and merges the return statuses with a final-sale notice into the extra info. The cart
 * builder shows the quantity and leaves every return field empty. Prices are formatted here, so
 * the view only assigns text.
 */
package com.evvania.android.ui.order.details.widget.item

import com.evvania.android.data.cart.CartItemWrapper
import com.evvania.android.data.cart.CartOfferTotal
import com.evvania.android.data.order.Order
import com.evvania.android.data.order.OrderItem
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextFormatUtils

data class OrderItemUI(
    val amid: String,
    val name: String,
    val price: String,
    val sizes: String,
    val status: String,
    val productId: String,
    val imageUrl: String,
    val displayReturnReason: Boolean,
    val returnReason: String,
    val extraInfo: String
) {
    companion object {
        /**
         * Each size value goes on its own line. Empty parts are dropped from extra info before
         * joining, so a final-sale item with no return statuses gets only the notice, and an item
         * with neither gets "".
         */
        fun build(item: OrderItem, order: Order): OrderItemUI {
            return OrderItemUI(
                amid = item.amid,
                name = item.name,
                price = PriceFormatUtils.getPriceWithCurrency(item.price),
                sizes = item.sizes.values.joinToString("\n"),
                status = status(item, order),
                productId = item.productId,
                imageUrl = ImageUtils.getThumbnailImageUrl(item.productId)!!,
                displayReturnReason = item.returns.isNotEmpty(),
                returnReason = item.returnReason,
                extraInfo = listOf(
                    item.returnStatusList().joinToString("\n"),
                    if (item.isFinalSale) "This sale was final. Item cannot be returned." else ""
                ).filter { it.isNotEmpty() }.joinToString("\n")
            )
        }

        /**
         * Cart rows never show a return section, so the return fields are fixed to false and "".
         */
        fun build(item: CartItemWrapper): OrderItemUI {
            return OrderItemUI(
                amid = item.cartItem.amid!!,
                name = item.name,
                price = price(item.primaryPrice),
                sizes = TextFormatUtils.getProductCartOptions(item.cartItem.options).toString(),
                status = "Quantity: ${item.quantity}",
                productId = item.cartItem.productId!!,
                imageUrl = ImageUtils.getThumbnailImageUrl(item.cartItem.productId)!!,
                displayReturnReason = false,
                returnReason = "",
                extraInfo = ""
            )
        }

        /**
         * A missing offer gives an empty price, and an amount of exactly 0f shows "FREE" instead
         * of a zero currency value.
         */
        private fun price(price: CartOfferTotal?): String {
            return when {
                price == null -> ""
                price.amountInDollars == 0f -> "FREE"
                else -> PriceFormatUtils.getPriceWithCurrency(price.amountInDollars)
            }
        }

        /**
         * "normal" orders show the quantity. "elite_box" orders show Kept or Returned only when
         * the order allows it. Any other type, or a disallowed elite box, yields an empty string.
         */
        private fun status(orderItem: OrderItem, order: Order): String {
            val status = StringBuilder()
            when (order.type) {
                "normal" -> status.append("Quantity: ${orderItem.quantity}")
                "elite_box" -> if (order.eliteDisplayKeptStatus()) {
                    status.append(if (orderItem.wasKept()) "Kept" else "Returned")
                }
            }
            return status.toString()
        }
    }
}
