/*
 * Defines a Groupie row for one card payment method. On bind it fills the icon, info text and
 * controls from the PaymentMethod and reports taps to the caller through the action callback. Each
 * tap arrives as one of three Action types. The row only carries the method with each Action, and
 * the caller decides what it means. The info text is masked by the Clarity library on every bind.
 */
package com.evvania.android.ui.account.payment.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.databinding.WidgetAccountCardPaymentItemBinding
import com.evvania.android.ui.account.payment.PaymentMethodUtils
import com.evvania.android.util.ColorUtils
import com.microsoft.clarity.Clarity
import com.xwray.groupie.viewbinding.BindableItem

class AccountCardPaymentItemWidget(
    private val paymentMethod: PaymentMethod,
    private val isChecked: Boolean,
    private val displayRadioButton: Boolean = true,
    private val isEditable: Boolean = true,
    private val displayEditLabel: Boolean = false,
    private val action: (Action) -> Unit
) : BindableItem<WidgetAccountCardPaymentItemBinding>() {

    /**
     * Keyed by the payment method id, so rows for the same method match across list updates.
     */
    override fun getId() = paymentMethod.id.hashCode().toLong()

    override fun bind(viewBinding: WidgetAccountCardPaymentItemBinding, position: Int) {
        viewBinding.apply {
            radioButton.visibility = if (displayRadioButton) View.VISIBLE else View.GONE

            radioButton.isChecked = isChecked
            editTextView.visibility = if (displayEditLabel) View.VISIBLE else View.GONE

            editTextView.setOnClickListener {
                action.invoke(Action.UpdateAction(paymentMethod))
            }
            infoTextView.apply {
                this.text = PaymentMethodUtils.info(paymentMethod)
                // Expired methods get the theme's error colour, and all others get the normal
                // on-background colour.
                this.setTextColor(
                    ColorUtils.themeColor(
                        context,
                        if (paymentMethod.isExpired) R.attr.colorError else R.attr.colorOnBackground
                    )

                )
            }

            iconImageView.setImageResource(PaymentMethodUtils.icon(paymentMethod))

            // Delete shows only when the row is editable and the method is not the default; an
            // editable default method, for example, gives GONE.
            deleteButton.visibility = if (isEditable && !paymentMethod.isDefault) View.VISIBLE else View.GONE

            contentLayout.setOnClickListener {
                action.invoke(Action.TapAction(paymentMethod))
            }

            deleteButton.setOnClickListener {
                action.invoke(Action.DeleteAction(paymentMethod))
            }

            occludeSensitiveViews(this)
        }
    }

    private fun occludeSensitiveViews(binding: WidgetAccountCardPaymentItemBinding) = with(binding) {
        Clarity.maskView(infoTextView)
    }

    override fun getLayout() = R.layout.widget_account_card_payment_item
    override fun initializeViewBinding(view: View) = WidgetAccountCardPaymentItemBinding.bind(view)

    /**
     * Each case wraps the row's method, so the callback can act on it without holding the row.
     */
    sealed class Action {

        data class TapAction(val paymentMethod: PaymentMethod) : Action()

        data class UpdateAction(val paymentMethod: PaymentMethod) : Action()

        data class DeleteAction(val paymentMethod: PaymentMethod) : Action()
    }
}
