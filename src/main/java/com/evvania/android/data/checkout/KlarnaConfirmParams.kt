package com.evvania.android.data.checkout

import com.stripe.android.model.Address as StripeAddress
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethod as StripePaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams

class KlarnaConfirmParams {

    companion object {
        /**
         * Builds Stripe params that confirm the payment intent named by clientSecret with a new
         * Klarna payment method.
         */
        fun from(clientSecret: String, clientEmail: String, address: Address): ConfirmPaymentIntentParams {
            // This one Stripe address serves as both the billing and the shipping address.
            val stripeAddress = StripeAddress.Builder()
                .setCity(address.city)
                .setCountry(address.countryId)
                .setLine1(address.street1)
                .setLine2(address.street2)
                .setPostalCode(address.postcode)
                .setState(address.region_code)
                .build()
            val billingDetails = StripePaymentMethod.BillingDetails(
                address = stripeAddress,
                email = clientEmail
            )
            // The shipping name is first and last name joined by a single space.
            val shipping = ConfirmPaymentIntentParams.Shipping(
                address = stripeAddress,
                name = "${address.firstname} ${address.lastname}"
            )
            // Only billing details and email go to Klarna. Shipping travels separately on the
            // confirm params. Stripe 18.1.0 has no createKlarna: the override map is what goes out as
            // the payment method data and names the Klarna type; the enum argument (it has no Klarna
            // entry) is not sent.
            val paymentMethodParams = PaymentMethodCreateParams.createWithOverride(
                StripePaymentMethod.Type.AfterpayClearpay,
                mapOf("type" to "klarna", "billing_details" to billingDetails.toParamMap()),
                emptySet()
            )

            return ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                paymentMethodCreateParams = paymentMethodParams,
                clientSecret = clientSecret,
                shipping = shipping
            )
        }
    }

}
