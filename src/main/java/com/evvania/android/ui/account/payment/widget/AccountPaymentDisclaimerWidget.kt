/*
 * Shows a fixed payment disclaimer as a Groupie list row. The learn-more phrase inside it is made
 * bold and turned into a link that calls the listener's onTap. The row holds no state beyond the
 * listener, so every bind produces the same text.
 */
package com.evvania.android.ui.account.payment.widget

import android.graphics.Typeface
import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetAccountPaymentDisclaimerBinding
import com.evvania.android.util.TextDecorator
import com.xwray.groupie.viewbinding.BindableItem

class AccountPaymentDisclaimerWidget(
    private val listener: Listener
) : BindableItem<WidgetAccountPaymentDisclaimerBinding>() {

    interface Listener {
        fun onTap()
    }

    override fun getLayout(): Int {
        return R.layout.widget_account_payment_disclaimer
    }

    override fun getId(): Long {
        // Derived from the class alone, so every instance of this row reports the same id.
        return AccountPaymentDisclaimerWidget::class.java.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetAccountPaymentDisclaimerBinding {
        return WidgetAccountPaymentDisclaimerBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetAccountPaymentDisclaimerBinding, position: Int) {
        val context = viewBinding.contentLayout.context
        // The bold style and the click span are both given the learn_more string, so they apply to
        // the same phrase of the disclaimer text.
        TextDecorator.decorate(viewBinding.disclaimerTextView, context.getString(R.string.payment_disclaimer))
            .setTextStyle(Typeface.BOLD, context.getString(R.string.learn_more))
            .makeTextClickable({ _, _ -> listener.onTap() }, true, context.getString(R.string.learn_more))
            .build()
    }
}
