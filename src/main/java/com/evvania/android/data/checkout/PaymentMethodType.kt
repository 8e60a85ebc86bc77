package com.evvania.android.data.checkout

/**
 * Kind of a payment method. name is the server's "type" value, also sent to analytics as the
 * payment type.
 */
sealed class PaymentMethodType(val name: String) {
    object CreditCard : PaymentMethodType("card")
    object ApplePay : PaymentMethodType("apple_pay")
    object GooglePay : PaymentMethodType("google_pay")
    object Klarna : PaymentMethodType("klarna")
    object Unknown : PaymentMethodType("unknown")
}
