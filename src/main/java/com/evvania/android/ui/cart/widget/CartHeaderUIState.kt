/*
 * Derives the cart header's visibility, selected option and per-option order totals from up to two
 * carts and the membership flag. Each total getter rebuilds a map keyed by each cart's
 * selectedOption, so both totals show only when both carts exist with different options.
 */
package com.evvania.android.ui.cart.widget

import com.evvania.android.data.cart.Cart

data class CartHeaderUIState(private val cart: Cart?,
                             private val alternativeCart: Cart?,
                             private val customerHasMembershipSubscription: Boolean,
                             val vipChargeAmount: String) {

    val display: Boolean get() = !customerHasMembershipSubscription

    val selectedOption: String get() = cart?.selectedOption ?: "to_vip"

    val displayOrderTotals: Boolean get() {
        return totals(cart, alternativeCart).size == 2
    }

    val orderTotalForVipMembers: Float get() {
        return totals(cart, alternativeCart)["to_vip"] ?: 0F
    }

    val orderTotalForNonMembers: Float get() {
        return totals(cart, alternativeCart)["to_payg"] ?: 0F
    }

    private fun totals(cart: Cart?, alternativeCart: Cart?): Map<String, Float> {
        val map = mutableMapOf<String, Float>()
        cart?.let { map[it.selectedOption.orEmpty()] = it.orderTotal }
        // A shared key lets alternativeCart overwrite cart, which leaves the map with a single
        // entry.
        alternativeCart?.let { map[it.selectedOption.orEmpty()] = it.orderTotal }
        return map.toMap()
    }

}
