/*
 * Wraps the cart and default payment choice for display and works out whether Klarna can be
 * offered. klarnaPaymentMethod is recomputed from the cart and default method on every read, and
 * the Google Pay flag just passes through the eligibility value.
 */
package com.evvania.android.ui.checkout.payment

import com.evvania.android.data.cart.Cart
import com.evvania.android.data.checkout.KlarnaPaymentMethod
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.data.checkout.PaymentMethodType

data class DisplayablePaymentInfo(
    private val cart: Cart,
    private val customerIsEligibleForGooglePay: Boolean,
    val defaultPaymentMethod: PaymentMethod?,
    val defaultPaymentMethodType: PaymentMethodType
) {
    val klarnaPaymentMethod: KlarnaPaymentMethod? get() = klarnaPaymentMethod(cart, defaultPaymentMethod)
    val canDisplayGooglePayPaymentMethod: Boolean get() = customerIsEligibleForGooglePay

    private fun klarnaPaymentMethod(
        cart: Cart,
        paymentMethod: PaymentMethod?
    ): KlarnaPaymentMethod? {
        if (!cart.isEligibleForKlarnaPayment) return null
        // With no default method, Klarna is offered only when selectedOption is "to_payg"; an
        // eligible cart with a null method and that option still gets a method built from
        // orderTotal.
        if (paymentMethod == null && cart.selectedOption != "to_payg") return null
        return KlarnaPaymentMethod.fromOrderTotal(cart.orderTotal)
    }
}
