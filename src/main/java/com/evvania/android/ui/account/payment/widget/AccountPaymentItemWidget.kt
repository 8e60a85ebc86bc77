/*
 * Binds one saved payment method to a row in a Groupie list. The radio button shows whether the
 * method is the default. The summary text turns to the theme's error colour when the method is
 * expired, and the card's brand icon comes from PaymentMethodUtils. Taps on the whole row go to
 * the listener with this item's method.
 */
package com.evvania.android.ui.account.payment.widget

import android.view.View

import com.evvania.android.R
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.ui.account.payment.PaymentMethodUtils
import com.evvania.android.util.ColorUtils
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_account_payment_item.*

class AccountPaymentItemWidget(private val paymentMethod: PaymentMethod,
                               private val listener: AccountPaymentItemWidgetListener) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.radioButton.isChecked = paymentMethod.isDefault
        viewHolder.infoTextView.apply {
            text = PaymentMethodUtils.info(paymentMethod)
            // Expiry here is read from the method's own isExpired flag. The edit label below uses
            // PaymentMethodUtils.isExpired instead.
            val colorAttr = if (paymentMethod.isExpired) R.attr.colorError else R.attr.colorOnBackground
            setTextColor(ColorUtils.themeColor(context, colorAttr))
        }
        viewHolder.iconImageView.setImageResource(PaymentMethodUtils.icon(paymentMethod))
        viewHolder.editTextView.visibility = if (PaymentMethodUtils.isExpired(paymentMethod))
            View.VISIBLE else View.GONE
        // The listener is set again on every bind, so a recycled row always reports the method it
        // currently shows.
        viewHolder.containerView.setOnClickListener { listener.onTap(paymentMethod) }
    }

    // The stable id comes from the method id's hash, widened to Long. Methods whose ids have the
    // same hash get equal ids.
    override fun getId() = paymentMethod.id.hashCode().toLong()

    override fun getLayout() = R.layout.widget_account_payment_item

    // Implemented by the screen that owns the list to react to a row tap.
    interface AccountPaymentItemWidgetListener {
        fun onTap(paymentMethod: PaymentMethod)
    }
}
