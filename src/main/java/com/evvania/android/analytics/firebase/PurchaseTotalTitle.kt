/*
 * Maps a cart total to its lowercased title as a callable object.
 */
package com.evvania.android.analytics.firebase

import com.evvania.android.data.cart.CartTotal

private object PurchaseTotalTitle : (CartTotal) -> CharSequence {
    override fun invoke(total: CartTotal): CharSequence {
        return total.title.lowercase()
    }
}
