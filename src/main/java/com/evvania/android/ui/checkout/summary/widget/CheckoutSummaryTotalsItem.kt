/*
 * Binds the order-totals block of the checkout summary. When data is present, it fills the totals
 * summary widget and its loyalty widget, then builds the disclaimer text. When data is missing,
 * those views are left as they were. The feedback label is set on every bind. The disclaimer
 * links, the feedback link and the loyalty info tap all call back into
 * CheckoutUserActionsInterface.
 */
package com.evvania.android.ui.checkout.summary.widget

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.DataResource
import com.evvania.android.databinding.WidgetCheckoutSummaryTotalsBinding
import com.evvania.android.ui.checkout.order.DisplayableOrderTotalsInfo
import com.evvania.android.ui.checkout.summary.CheckoutUserActionsInterface
import com.evvania.android.util.TextDecorator
import com.xwray.groupie.viewbinding.BindableItem

class CheckoutSummaryTotalsItem(
    private val resource: DataResource<DisplayableOrderTotalsInfo>,
    private val listener: CheckoutUserActionsInterface
) : BindableItem<WidgetCheckoutSummaryTotalsBinding>() {

    override fun bind(viewBinding: WidgetCheckoutSummaryTotalsBinding, position: Int) {
        resource.data?.let {
            viewBinding.totalsSummaryWidget.configure(it.orderTotalsSummaryUIState)

            viewBinding.totalsSummaryWidget.loyaltyInfoWidget().configure(it.cartLoyaltyUIState) { listener.tapLoyaltyPointsInfo() }
            configureDisclaimerLabel(it, viewBinding.disclaimerTextView)
        }

        // This sits outside the data check, so the feedback link is built even while totals are
        // missing.
        configureFeedbackLabel(viewBinding.feedbackTextView)
    }

    private fun configureDisclaimerLabel(info: DisplayableOrderTotalsInfo, view: TextView) {
        val context = view.context
        // Prospects get their own terms-and-privacy text.
        val termsAndPrivacyDisclaimer = context.getString(if (info.customerIsProspect) R.string.checkout_disclaimer_prospects else R.string.checkout_disclaimer)
        // A non-empty extra-charge disclaimer goes first, on its own line above the terms text. An
        // empty one leaves the terms text alone.
        val disclaimer =
            if (info.extraChargeDisclaimer.isNotEmpty()) {
                "${info.extraChargeDisclaimer}\n$termsAndPrivacyDisclaimer"
            } else {
                termsAndPrivacyDisclaimer
            }

        // The bold style and click target are passed as the terms and privacy link strings, and
        // each link calls its own listener method.
        TextDecorator.decorate(view, disclaimer)
            .setTextStyle(Typeface.BOLD, context.getString(R.string.terms_and_conditions))
            .makeTextClickable({ _: View?, _: String? -> listener.tapTermsAndConditions() }, true, context.getString(R.string.terms_and_conditions))
            .setTextStyle(Typeface.BOLD, context.getString(R.string.privacy_policy))
            .makeTextClickable({ _: View?, _: String? -> listener.tapPrivacyPolicy() }, true, context.getString(R.string.privacy_policy))
            .build()
    }

    private fun configureFeedbackLabel(
        view: TextView
    ) {
        val context = view.context
        // Same pattern for the feedback link text, which calls sendFeedback.
        TextDecorator.decorate(view, context.getString(R.string.send_feedback_disclaimer))
            .setTextStyle(Typeface.BOLD, context.getString(R.string.send_feedback_disclaimer_link))
            .makeTextClickable({ v: View?, text: String? -> listener.sendFeedback() }, true, context.getString(R.string.send_feedback_disclaimer_link))
            .build()
    }

    /**
     * Every instance shares one id, as with the other summary items here.
     */
    override fun getId(): Long = CheckoutSummaryTotalsItem::class.simpleName?.hashCode()?.toLong() ?: 0L

    override fun initializeViewBinding(view: View) = WidgetCheckoutSummaryTotalsBinding.bind(view)

    override fun getLayout() = R.layout.widget_checkout_summary_totals
}
