/*
 * Renders one selectable Klarna instalment option as a Groupie list row through view binding. The
 * constructor fixes the payment method, checked state, divider flag and listener, and bind copies
 * them into the views each time the row is bound. Taps on the whole row and on the terms phrase
 * inside the disclaimer are both passed to the listener. The perks section is visible only while
 * the row is checked.
 */
package com.evvania.android.ui.account.payment.widget

import android.graphics.Typeface
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.data.checkout.KlarnaPaymentMethod
import com.evvania.android.databinding.WidgetAccountKlarnaPaymentItemBinding
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextDecorator
import com.evvania.android.widget.textview.withLeadingIcon
import com.xwray.groupie.viewbinding.BindableItem

class AccountKlarnaPaymentItemWidget(
    private val klarnaPaymentMethod: KlarnaPaymentMethod,
    private val isChecked: Boolean = false,
    private val displayTopDivider: Boolean = false,
    private val listener: Listener
) : BindableItem<WidgetAccountKlarnaPaymentItemBinding>() {

    interface Listener {
        fun onTap()
        fun onKlarnaTermsAndConditionsTap()
    }

    override fun bind(viewBinding: WidgetAccountKlarnaPaymentItemBinding, position: Int) {
        val context = viewBinding.contentLayout.context
        viewBinding.topDivider.visibility = if (displayTopDivider) View.VISIBLE else View.GONE
        viewBinding.radioButton.isChecked = isChecked
        viewBinding.infoTextView.text = context.getString(R.string.klarna_pay_in_instalments, klarnaPaymentMethod.numberOfInstalments)

        viewBinding.descriptionTextView.withLeadingIcon(R.drawable.ic_done, R.dimen.icon_sm)
        viewBinding.interestRateTextView.withLeadingIcon(R.drawable.ic_done, R.dimen.icon_sm)
        // The count appears in plain text and the amount, rounded and formatted with currency, is
        // wrapped in bold tags; for example, 4 instalments of 25 give the text "4 interest-free
        // payments of" followed by the bold, rounded currency form of 25.
        viewBinding.interestRateTextView.setText(HtmlCompat.fromHtml("${klarnaPaymentMethod.numberOfInstalments} interest-free payments of <b>${PriceFormatUtils.withCurrencyRounded(klarnaPaymentMethod.instalmentAmount)}</b>", HtmlCompat.FROM_HTML_MODE_LEGACY))
        // The same klarna_terms string is passed both for bold styling and for the click span, so
        // both decorations target one phrase of the disclaimer; build applies them to
        // disclaimerTextView.
        TextDecorator.decorate(viewBinding.disclaimerTextView, context.getString(R.string.klarna_disclaimer))
            .setTextStyle(Typeface.BOLD, context.getString(R.string.klarna_terms))
            .makeTextClickable({ _, _ -> listener?.onKlarnaTermsAndConditionsTap() }, true, context.getString(R.string.klarna_terms))
            .build()

        // Runs on every bind, so a recycled row never keeps a perks section left visible by a
        // previously checked item.
        togglePerksSection(viewBinding, isChecked, false)

        viewBinding.contentLayout.setOnClickListener { listener.onTap() }
    }

    private fun togglePerksSection(binding: WidgetAccountKlarnaPaymentItemBinding, isChecked: Boolean, forceToggle: Boolean) {
        // An already visible section is left untouched when checked. In every other case its
        // visibility follows isChecked: checked and hidden shows it, and unchecked hides it.
        if (binding.perksContentLayout.isVisible && isChecked) return
        binding.perksContentLayout.isVisible = isChecked
    }

    override fun getLayout(): Int {
        return R.layout.widget_account_klarna_payment_item
    }

    /**
     * The id comes only from the class object's hash, so it does not vary with the payment method
     * or any other constructor argument.
     */
    override fun getId(): Long {
        return AccountKlarnaPaymentItemWidget::class.java.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetAccountKlarnaPaymentItemBinding {
        return WidgetAccountKlarnaPaymentItemBinding.bind(view)
    }
}
