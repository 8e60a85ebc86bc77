package com.evvania.android.data.cart

import com.evvania.android.data.elite.order.EliteOrderReview
import com.evvania.android.data.order.Order
import com.evvania.android.util.PriceFormatUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Builds the cart an Elite box purchase stands for, so purchase and checkout analytics can report
 * it like a bag: the box's items and its totals (amounts in cents), with the "elite" cart option.
 */
object CartFactory {

    private const val ELITE_CART_OPTION = "elite"
    private const val GRAND_TOTAL = "grand_total"
    private const val STYLING_FEE = "styling_fee"

    /**
     * Enrolling in Elite: only the styling fee is paid.
     */
    @JvmStatic
    fun eliteCart(stylingFeeInCents: Int): Cart = cart(
        JsonArray(),
        totals(
            Triple(STYLING_FEE, "Styling fee", stylingFeeInCents),
            Triple(GRAND_TOTAL, "Total", stylingFeeInCents)
        )
    )

    /**
     * A charged Elite box order: its items and totals.
     */
    @JvmStatic
    fun eliteCart(order: Order): Cart = cart(
        JsonArray().apply {
            order.items.forEach { add(item(it.productId, it.amid, it.name, it.quantity, PriceFormatUtils.getPriceInCents(it.price))) }
        },
        totals(*order.totals.map { Triple(it.code, it.title, PriceFormatUtils.getPriceInCents(it.amount)) }.toTypedArray())
    )

    /**
     * A reviewed box: the items the customer keeps, and the review's totals.
     */
    @JvmStatic
    fun eliteCart(orderReview: EliteOrderReview): Cart = cart(
        JsonArray().apply {
            orderReview.itemsKept().forEach { add(item(it.productId, it.amid, it.name, 1, PriceFormatUtils.getPriceInCents(it.price))) }
        },
        totals(*orderReview.totals().map { Triple(it.code, it.title, it.amount) }.toTypedArray())
    )

    private fun cart(items: JsonArray, totals: JsonArray): Cart = Gson().fromJson(JsonObject().apply {
        add("items", items)
        add("totals", totals)
        addProperty("cart_option", ELITE_CART_OPTION)
    }, Cart::class.java)

    private fun item(productId: String, amid: String, name: String, quantity: Int, priceInCents: Int) = JsonObject().apply {
        addProperty("product_id", productId)
        addProperty("amid", amid)
        addProperty("name", name)
        addProperty("quantity", quantity)
        addProperty("original_price", priceInCents)
        addProperty("catalog_price", priceInCents)
    }

    private fun totals(vararg totals: Triple<String, String, Int>) = JsonArray().apply {
        totals.forEach { (code, title, amount) ->
            add(JsonObject().apply {
                addProperty("code", code)
                addProperty("title", title)
                addProperty("amount", amount)
            })
        }
    }
}
