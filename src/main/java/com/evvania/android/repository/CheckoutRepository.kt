/*
 * Declares the checkout operations: looking up shipping methods, saving, defaulting, listing and
 * deleting payment methods, generating a payment intent, and clearing cached results. No method
 * returns a value; each result arrives later through its NetworkCallback, and every payment-method
 * operation reports a list of PaymentMethod.
 */
package com.evvania.android.repository

import com.evvania.android.api.NetworkCallback
import com.evvania.android.data.cart.ShippingInfoRequestBody
import com.evvania.android.data.checkout.PaymentIntent
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.data.checkout.ShippingMethod

interface CheckoutRepository {

    fun getShippingMethods(requestBody: ShippingInfoRequestBody, callback: NetworkCallback<List<ShippingMethod>>)

    /**
     * CheckoutRepositoryImpl implements this overload by calling the three-argument form with
     * isDefault set to false.
     */
    fun savePaymentMethod(cardToken: String, callback: NetworkCallback<List<PaymentMethod>>)

    fun savePaymentMethod(cardToken: String, isDefault: Boolean, callback: NetworkCallback<List<PaymentMethod>>)

    fun setDefaultPaymentMethod(id: String, callback: NetworkCallback<List<PaymentMethod>>)

    fun getPaymentMethods(callback: NetworkCallback<List<PaymentMethod>>)

    fun deletePaymentMethod(cardIdentifier: String, callback: NetworkCallback<List<PaymentMethod>>)

    fun generatePaymentIntent(callback: NetworkCallback<PaymentIntent>)

    /**
     * In CheckoutRepositoryImpl, this empties the shipping-method and payment-method caches, so
     * the next lookups go back to the network.
     */
    fun clearCache()

}
