/*
 * Decides whether the Klarna banner shows and which instalment figures it uses. Each property
 * reads the cart and customer state again on every access instead of storing a result.
 */
package com.evvania.android.ui.cart.widget.klarna

import com.evvania.android.data.cart.Cart
import com.evvania.android.data.checkout.KlarnaPaymentMethod
import com.evvania.android.managers.customer.CustomerManager

data class KlarnaBannerUIState(
    private val cart: Cart,
    private val customerManager: CustomerManager
) {
    val display: Boolean
        get() = klarnaPaymentOptionIsAvailable(cart)

    /**
     * Both instalment values come from KlarnaPaymentMethod.fromOrderTotal, and a null cart counts
     * as an order total of 0.
     */
    val numberOfInstalments: Int
        get() = klarnaPaymentMethod(cart).numberOfInstalments

    val instalmentAmount: Float
        get() = klarnaPaymentMethod(cart).instalmentAmount

    private fun klarnaPaymentMethod(cart: Cart?): KlarnaPaymentMethod {
        val orderTotal = cart?.orderTotal ?: 0f
        return KlarnaPaymentMethod.fromOrderTotal(orderTotal)
    }

    private fun klarnaPaymentOptionIsAvailable(cart: Cart?): Boolean {
        if (cart == null) return false
        val isEligibleForKlarna = cart.isEligibleForKlarnaPayment
        // Non-prospect customers pass outright, while prospects pass only when selectedOption is
        // "to_payg"; cart eligibility must also hold.
        val isNotProspectOrIsProspectWithBundles =
            !customerManager.isProspect || (customerManager.isProspect && cart.selectedOption == "to_payg")
        return isEligibleForKlarna && isNotProspectOrIsProspectWithBundles
    }
}
