/*
 * cartInfoIsValid passes only a non-null, non-empty cart with no out-of-stock items, and
 * cartRequiresAddressPatching only a non-null, non-empty cart with no address.
 */
package com.evvania.android.managers.cart

import com.evvania.android.data.cart.Cart

class CartValidator {
    companion object {
        fun cartInfoIsValid(cart: Cart?): Boolean {
            return cart != null && !cart.isEmpty && !cart.hasOutOfStockItems()
        }

        fun cartRequiresAddressPatching(cart: Cart?): Boolean {
            return cart != null && !cart.isEmpty && !cart.hasAddress()
        }
    }
}
