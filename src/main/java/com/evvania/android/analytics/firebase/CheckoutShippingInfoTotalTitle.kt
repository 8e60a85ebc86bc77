/*
 * Lowercases a cart total's title, callable directly as a function from CartTotal to text.
 */
package com.evvania.android.analytics.firebase

import com.evvania.android.data.cart.CartTotal

private object CheckoutShippingInfoTotalTitle : (CartTotal) -> CharSequence {
    override fun invoke(total: CartTotal): CharSequence {
        return total.title.lowercase()
    }
}
