package com.evvania.android.ui.checkout.summary

import androidx.annotation.StringRes
import com.evvania.android.R

/**
 * An error met during checkout. type 0 (transient) is shown as a snackbar with the text of its
 * code, type 1 (popup) as a dialog with its message, and type 2 (silent) is only tracked.
 */
data class CheckoutError private constructor(val code: Int, val type: Int, val message: String?) {

    @StringRes
    fun messageResourceId(): Int = when (code) {
        100 -> R.string.checkout_error_no_shipping_address
        101 -> R.string.checkout_error_no_payment_method
        102 -> R.string.checkout_error_invalid_payment_method
        108 -> R.string.checkout_error_card_expired
        else -> R.string.error
    }

    companion object {
        private const val TransientType = 0
        private const val PopupType = 1
        private const val SilentType = 2

        @JvmStatic
        fun transientType(code: Int): CheckoutError = CheckoutError(code, TransientType, null)

        @JvmStatic
        fun popupType(code: Int, message: String?): CheckoutError = CheckoutError(code, PopupType, message)

        @JvmStatic
        fun silentType(code: Int, message: String?): CheckoutError = CheckoutError(code, SilentType, message)
    }
}
