/*
 * Merges cart, address, shipping, payment and priority-care data into one CheckoutSummary held in
 * a MutableLiveData. Each update reads the current summary, or a new one when the LiveData is
 * empty, and changes only the fields its own source supplies. It then assigns the summary back
 * through value, which notifies observers and must run on the main thread. Updates can arrive in
 * any order because they share one summary object. Only the cart update also checks whether a
 * Klarna default payment type has to fall back to credit card.
 */
package com.evvania.android.ui.checkout.summary

import androidx.lifecycle.MutableLiveData

import com.evvania.android.data.cart.Cart
import com.evvania.android.data.checkout.Address
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.data.checkout.PaymentMethodType
import com.evvania.android.data.checkout.ShippingMethod

import kotlin.math.min

object CheckoutLiveDataDispatcher {

    @JvmStatic
    fun updateFromCart(
        checkoutSummaryLiveData: MutableLiveData<CheckoutSummary>,
        cart: Cart, customerStoreCredit: Float
    ) {
        // The summary returned here is the LiveData's own instance, so the field writes below
        // change it directly.
        val checkoutSummary = getCheckoutSummaryFromLiveData(checkoutSummaryLiveData)
        checkoutSummary.numberOfCartItems = cart.quantity
        checkoutSummary.defaultShippingMethodCode = cart.shippingMethodCode
        checkoutSummary.cartTotalList = cart.totals
        checkoutSummary.cartDisclaimers = cart.disclaimers
        checkoutSummary.setCartItems(cart)
        checkoutSummary.cartShippingMethod = cart.shippingMethod
        checkoutSummary.orderTotal = cart.orderTotal
        checkoutSummary.storeCreditIsAppliedToOrder = cart.hasStoreCreditApplied()
        checkoutSummary.customerStoreCredit = customerStoreCredit
        // With no credit applied, a customer credit of 30 and an order total of 25 give 25. With
        // credit already applied, the cart's storeCreditApplied is used unchanged.
        checkoutSummary.potentialUsedStoreCredit = (
            if (cart.hasStoreCreditApplied()) {
                cart.storeCreditApplied
            } else {
                min(customerStoreCredit, cart.orderTotal)
            }
        )
        checkoutSummary.priorityCare = cart.priorityCare

        // This runs after the cart fields are set, so the check sees this cart; a default type
        // other than Klarna is never changed.
        if (shouldUpdatePaymentMethodTypeToCreditCard(checkoutSummary, cart)) {
            checkoutSummary.defaultPaymentMethodType = PaymentMethodType.CreditCard
        }

        // Reassigning the same instance still makes LiveData dispatch to its observers.
        checkoutSummaryLiveData.value = checkoutSummary
    }

    @JvmStatic
    fun updateFromAddresses(
        checkoutSummaryLiveData: MutableLiveData<CheckoutSummary>,
        addresses: List<Address>
    ) {
        val checkoutSummary = getCheckoutSummaryFromLiveData(checkoutSummaryLiveData)
        checkoutSummary.addressList = addresses
        checkoutSummaryLiveData.value = checkoutSummary
    }

    @JvmStatic
    fun updateFromShippingMethods(
        checkoutSummaryLiveData: MutableLiveData<CheckoutSummary>,
        shippingMethods: List<ShippingMethod>
    ) {
        val checkoutSummary = getCheckoutSummaryFromLiveData(checkoutSummaryLiveData)
        checkoutSummary.shippingMethodList = shippingMethods
        checkoutSummaryLiveData.value = checkoutSummary
    }

    @JvmStatic
    fun updateDefaultShippingMethod(
        checkoutSummaryLiveData: MutableLiveData<CheckoutSummary>,
        shippingMethodCode: String
    ) {
        val checkoutSummary = getCheckoutSummaryFromLiveData(checkoutSummaryLiveData)
        checkoutSummary.defaultShippingMethodCode = shippingMethodCode
        checkoutSummaryLiveData.value = checkoutSummary
    }

    @JvmStatic
    fun updatePriorityCare(
        checkoutSummaryLiveData: MutableLiveData<CheckoutSummary>,
        priorityCareActive: Boolean
    ) {
        val checkoutSummary = getCheckoutSummaryFromLiveData(checkoutSummaryLiveData)
        checkoutSummary.setPriorityCareActive(priorityCareActive)
        checkoutSummaryLiveData.value = checkoutSummary
    }

    @JvmStatic
    fun updateFromPaymentMethods(
        checkoutSummaryLiveData: MutableLiveData<CheckoutSummary>,
        paymentMethods: List<PaymentMethod>
    ) {
        val checkoutSummary = getCheckoutSummaryFromLiveData(checkoutSummaryLiveData)
        checkoutSummary.paymentMethodList = paymentMethods
        checkoutSummaryLiveData.value = checkoutSummary
    }

    private fun getCheckoutSummaryFromLiveData(data: MutableLiveData<CheckoutSummary>): CheckoutSummary {
        // A null value yields a default CheckoutSummary, which becomes the stored value once the
        // caller assigns it.
        return if (data.value == null) CheckoutSummary() else data.value!!
    }

    private fun canDisplayKlarnaPaymentMethod(cart: Cart, method: PaymentMethod?): Boolean {
        // Klarna is shown only for an eligible cart that has a default payment method in the
        // summary or the selected option "to_payg".
        if (!cart.isEligibleForKlarnaPayment()) return false
        return method != null || cart.selectedOption == "to_payg"
    }

    private fun shouldUpdatePaymentMethodTypeToCreditCard(
        checkoutSummary: CheckoutSummary,
        cart: Cart
    ): Boolean {
        // This is true only when the default type is Klarna and Klarna cannot be shown; an
        // ineligible cart is one example.
        return checkoutSummary.defaultPaymentMethodType == PaymentMethodType.Klarna &&
                !canDisplayKlarnaPaymentMethod(cart, checkoutSummary.defaultPaymentMethod)
    }
}
