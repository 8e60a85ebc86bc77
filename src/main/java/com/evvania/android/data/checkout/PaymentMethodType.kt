package com.evvania.android.data.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Kind of a payment method. name is the server's "type" value, also sent to analytics as the
 * payment type.
 */
sealed class PaymentMethodType(val name: String) : Parcelable {
    @Parcelize
    object CreditCard : PaymentMethodType("card")
    @Parcelize
    object ApplePay : PaymentMethodType("apple_pay")
    @Parcelize
    object GooglePay : PaymentMethodType("google_pay")
    @Parcelize
    object Klarna : PaymentMethodType("klarna")
    @Parcelize
    object Unknown : PaymentMethodType("unknown")
}
