/*
 * Turns a stored payment method into display text, an icon resource and an expiry flag. The two
 * wallet types are handled apart from every other type, whose text and icon come from its masked
 * number, expiry and brand.
 */
package com.evvania.android.ui.account.payment

import androidx.annotation.DrawableRes

import com.evvania.android.R
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.data.checkout.PaymentMethodType

import java.util.Locale

class PaymentMethodUtils {

    companion object {

        fun info(paymentMethod: PaymentMethod): String {
            // Non-wallet types start with four bullet glyphs before the masked number; for
            // example, maskedNumber "1234" shows as four dots followed by 1234.
            var info = when (paymentMethod.type) {
                PaymentMethodType.ApplePay -> "Apple Pay"
                PaymentMethodType.GooglePay -> "Google Pay"
                else -> "\u2022 \u2022 \u2022 \u2022 ${paymentMethod.maskedNumber}"
            }

            // Wallets get an expiry line only when expired, while other types always get one,
            // either "Expires" with the stored month and year joined by a slash, or "Expired".
            val infoExpiryDate = when (paymentMethod.type) {
                PaymentMethodType.ApplePay -> {
                    if (paymentMethod.isExpired) "Expired" else ""
                }
                PaymentMethodType.GooglePay -> {
                    if (paymentMethod.isExpired) "Expired" else ""
                }
                else -> {
                    if (!paymentMethod.isExpired) "Expires ${paymentMethod.expirationMonth}/${paymentMethod.expirationYear}" else "Expired"
                }
            }
            // An empty expiry line adds no newline, so an unexpired Apple Pay method yields just
            // "Apple Pay".
            if (infoExpiryDate.isNotEmpty()) {
                info += "\n$infoExpiryDate"
            }

            return info
        }

        @DrawableRes fun icon(paymentMethod: PaymentMethod): Int {
            return when (paymentMethod.type) {
                PaymentMethodType.ApplePay -> R.drawable.ic_apple_pay
                PaymentMethodType.GooglePay -> R.drawable.ic_google_pay
                else -> getPaymentIconForBrand(paymentMethod.brand)
            }
        }

        fun isExpired(paymentMethod: PaymentMethod): Boolean {
            // Only CreditCard counts here, so an expired method of another non-wallet type is
            // labelled Expired by info but returns false.
            return paymentMethod.isExpired && paymentMethod.type == PaymentMethodType.CreditCard
        }

        @DrawableRes private fun getPaymentIconForBrand(brand: String): Int {
            // Lowercasing with Locale.US keeps matching independent of the device locale, so
            // "VISA" and "Visa" both hit the visa case; unmatched brands fall back to the
            // unknown-card icon.
            return when (brand.lowercase(Locale.US)) {
                "visa" -> R.drawable.ic_card_visa
                "jcb" -> R.drawable.ic_card_jcb
                "mastercard" -> R.drawable.ic_card_mastercard
                "discover" -> R.drawable.ic_card_discover
                "amex" -> R.drawable.ic_card_amex
                else -> R.drawable.ic_card_unknown
            }
        }
    }
}
