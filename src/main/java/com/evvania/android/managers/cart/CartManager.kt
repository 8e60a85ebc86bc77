/*
 * Stores the cart and a pending order as Gson JSON strings in the default shared preferences,
 * under the keys "cart" and "pending_order". Every read goes back to preferences and parses again,
 * so helpers such as cartQuantity, guestCartIsValid and getPantySize see the last saved state. A
 * missing or unreadable entry gives an empty Cart or a null order instead of an exception. One
 * instance is handed out through getInstance.
 */
package com.evvania.android.managers.cart

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.evvania.android.data.cart.Cart
import com.evvania.android.data.cart.PantyRecommendation
import com.evvania.android.data.order.OrderPending
import com.google.gson.Gson

class CartManager private constructor(private val context: Context) {
    fun saveCart(cart: Cart) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString("cart", Gson().toJson(cart))
        }
    }

    /**
     * A missing key makes getString return null, which Gson turns into null and the elvis into a
     * new Cart; malformed JSON reaches the catch and gets the same result.
     */
    fun getCart(): Cart {
        return try {
            val stringCart =
                PreferenceManager.getDefaultSharedPreferences(context).getString("cart", null)

            Gson().fromJson(stringCart, Cart::class.java) ?: Cart()
        } catch (e: Exception) {
            Cart()
        }
    }

    fun cartQuantity() = getCart().quantity

    fun clear() {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            remove("cart")
        }
    }

    fun savePendingOrderForTracking(pendingOrder: OrderPending) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString("pending_order", Gson().toJson(pendingOrder))
        }
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON cannot be parsed.
     */
    fun getPendingOrder(): OrderPending? {
        return try {
            Gson().fromJson(
                PreferenceManager.getDefaultSharedPreferences(
                    context
                ).getString(
                    "pending_order",
                    null
                ), OrderPending::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    fun clearPendingOrder() {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            remove("pending_order")
        }
    }

    fun updatePendingOrder(index: Int, items: List<PantyRecommendation>) {
        // With no stored or readable order there is nothing to update; otherwise the order is
        // changed in memory and then written back whole.
        val pendingOrder = getPendingOrder() ?: return

        pendingOrder.update(index, items)
        savePendingOrderForTracking(pendingOrder)
    }

    fun guestCartIsValid(): Boolean {
        val cart = getCart()

        return !cart.isEmpty && cart.isGuestCart
    }

    fun getCartIdentifier(): String {
        return getCart().identifier
    }

    /**
     * Takes the last space-separated word of the first panty option across all items, e.g. a value
     * of "Size M" gives "M"; an empty cart or no panty option gives "".
     */
    fun getPantySize(): String {
        if (getCart().isEmpty) return ""

        return getCart().items.flatMap { item ->
            item.options.filter {
                it.isPanty
            }
        }.map { it.value.split(" ").last() }.firstOrNull() ?: ""
    }

    companion object {
        @Volatile
        private var INSTANCE: CartManager? = null

        /**
         * Synchronized so that two first calls cannot build two managers; the context passed on
         * the first call is the one kept.
         */
        @Synchronized
        fun getInstance(context: Context): CartManager {
            var instance = INSTANCE
            if (instance == null) {
                instance = CartManager(context)
                INSTANCE = instance
            }
            return instance
        }
    }
}
