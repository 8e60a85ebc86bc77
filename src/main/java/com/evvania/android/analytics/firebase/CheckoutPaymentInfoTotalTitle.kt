/*
 * Function object mapping a cart total to its title, lowercased with the invariant locale.
 */
package com.evvania.android.analytics.firebase

import com.evvania.android.data.cart.CartTotal

private object CheckoutPaymentInfoTotalTitle : (CartTotal) -> CharSequence {
    override fun invoke(total: CartTotal): CharSequence {
        return total.title.lowercase()
    }
}
