/*
 * Converts a cart total into its lowercased title as a plain function object.
 */
package com.evvania.android.analytics.firebase

import com.evvania.android.data.cart.CartTotal

private object CheckoutBeginTotalTitle : (CartTotal) -> CharSequence {
    override fun invoke(total: CartTotal): CharSequence {
        return total.title.lowercase()
    }
}
