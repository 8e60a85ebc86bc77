/*
 * Renders one saved payment method as a checkout row: the cell inflates its layout into itself,
 * and setup fills the radio button, icon and info text from a PaymentMethod.
 */
package com.evvania.android.ui.checkout.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.evvania.android.R
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.ui.account.payment.PaymentMethodUtils
import com.evvania.android.util.ColorUtils
import kotlinx.android.synthetic.main.view_checkout_payment_method_cell.view.*

class CheckoutPaymentMethodCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_checkout_payment_method_cell, this)
    }

    fun setup(paymentMethod: PaymentMethod) {
        radioButton.isChecked = paymentMethod.isDefault

        iconImageView.setImageResource(PaymentMethodUtils.icon(paymentMethod))

        infoTextView.run {
            text = PaymentMethodUtils.info(paymentMethod)
            // Expired methods are drawn in the theme's error colour; the attribute is resolved
            // against the current theme, so the colour follows the active theme.
            val textColor = if (paymentMethod.isExpired) R.attr.colorError else R.attr.colorOnBackground
            setTextColor(ColorUtils.themeColor(context, textColor))
        }
    }
}
