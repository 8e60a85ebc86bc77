/*
 * Base fragment for payment entry that holds an optional listener for view creation, disclaimer
 * taps and a successful card token.
 */
package com.evvania.android.ui.account.payment

import androidx.fragment.app.Fragment

import com.evvania.android.ui.checkout.payment.PaymentFragment

abstract class BasePaymentFragment() : Fragment() {
    var listener: PaymentFragmentListener? = null

    interface PaymentFragmentListener {
        fun onViewCreated()
        fun onTapPaymentDisclaimer()
        fun onCreateCardTokenSuccessful(token: String)
    }

    companion object {
        /**
         * Always creates a new checkout PaymentFragment.
         */
        fun build(): PaymentFragment {
            return PaymentFragment()
        }
    }
}
