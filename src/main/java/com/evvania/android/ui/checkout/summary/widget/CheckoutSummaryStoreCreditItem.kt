/*
 * Binds the store-credit row: an HTML-styled subtitle showing the credit used and the credit
 * available, and a checkbox that applies or removes store credit through
 * CheckoutUserActionsInterface. A tap anywhere on the row flips the checkbox, which in turn fires
 * the same apply or remove call.
 */
package com.evvania.android.ui.checkout.summary.widget

import android.view.View
import androidx.core.text.HtmlCompat
import com.evvania.android.R
import com.evvania.android.databinding.WidgetCheckoutSummaryStoreCreditBinding
import com.evvania.android.ui.checkout.payment.StoreCreditInfo
import com.evvania.android.ui.checkout.summary.CheckoutUserActionsInterface
import com.evvania.android.util.PriceFormatUtils
import com.xwray.groupie.viewbinding.BindableItem
import kotlin.math.abs

class CheckoutSummaryStoreCreditItem(
    private val storeCredit: StoreCreditInfo,
    private val listener: CheckoutUserActionsInterface
) : BindableItem<WidgetCheckoutSummaryStoreCreditBinding>() {

    override fun bind(viewBinding: WidgetCheckoutSummaryStoreCreditBinding, position: Int) = with(viewBinding) {
        // The used amount goes through abs, so a figure of -12.5 prints as 12.5. Both amounts are
        // rounded and given a currency before they fill the string.
        subtitleTextView.text = HtmlCompat.fromHtml(
            contentLayout.context.getString(
                R.string.used_store_credits_info,
                PriceFormatUtils.withCurrencyRounded(abs(storeCredit.used)),
                PriceFormatUtils.withCurrencyRounded(storeCredit.available)
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        // Removing the listener first stops the bind-time update of the checked state, taken from
        // storeCredit, from calling apply or remove.
        storeCreditCheckBox.setOnCheckedChangeListener(null)
        storeCreditCheckBox.isChecked = storeCredit.isApplied
        // Attached only after the state is set, so from here on only user changes and row taps
        // reach the listener.
        storeCreditCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                listener.applyStoreCredit()
            } else {
                listener.removeStoreCredit()
            }
        }

        contentLayout.setOnClickListener {
            storeCreditCheckBox.isChecked = !storeCreditCheckBox.isChecked
        }
    }

    override fun getId(): Long = CheckoutSummaryStoreCreditItem::class.simpleName?.hashCode()?.toLong() ?: 0L

    override fun initializeViewBinding(view: View) = WidgetCheckoutSummaryStoreCreditBinding.bind(view)

    override fun getLayout() = R.layout.widget_checkout_summary_store_credit
}
