/*
 * Groups a pending order's number, flags and payment type with its cart, and update forwards extra
 * items to that cart.
 */
package com.evvania.android.data.order

import com.evvania.android.data.cart.Cart
import com.evvania.android.data.cart.PantyRecommendation

data class OrderPending(
    val number: String,
    val firstPurchase: Boolean,
    val paymentType: String,
    val cart: Cart
) {
    fun update(subscriptionId: Int, extraItems: List<PantyRecommendation>) {
        cart.updateCartWithExtraItems(subscriptionId, extraItems)
    }
}
