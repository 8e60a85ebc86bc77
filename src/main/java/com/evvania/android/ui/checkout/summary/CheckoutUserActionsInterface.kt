/*
 * Declares the user actions that the checkout summary screen passes to its handler: applying or
 * removing store credit, opening payment, picking default shipping and payment types, toggling
 * priority care, sending feedback, and tapping legal or info links.
 */
package com.evvania.android.ui.checkout.summary

import com.evvania.android.data.checkout.PaymentMethodType
import com.evvania.android.data.checkout.ShippingMethod

interface CheckoutUserActionsInterface {
    fun applyStoreCredit()
    fun removeStoreCredit()
    fun viewPaymentSection()
    fun setDefaultShippingMethod(shippingMethod: ShippingMethod)
    fun setDefaultPaymentMethodType(paymentMethodType: PaymentMethodType)
    fun tapTermsAndConditions()
    fun tapPrivacyPolicy()
    fun tapKlarnaTermsAndConditions()
    fun sendFeedback()
    fun togglePriorityCare(isEnabled: Boolean)
    fun tapLoyaltyPointsInfo()
    fun tapOnPriorityCareFAQ()
}
