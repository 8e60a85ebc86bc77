/*
 * A Groupie item that renders one refund-history row from a RefundHistoryItem. bind fills in the
 * amount, status and date, then decides whether the status label or the refund button is shown.
 * They are never shown together, since the status needs isEligibleForRefund to be false and the
 * button needs it to be true. Tapping the button passes the row's transactionId to the listener.
 */
package com.evvania.android.ui.account.rewards.widget

import android.view.View
import androidx.core.view.isVisible

import com.evvania.android.R
import com.evvania.android.data.RefundHistoryItem
import com.evvania.android.databinding.WidgetRewardsAndStoreCreditItemBinding
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.textview.withLeadingIcon
import com.xwray.groupie.viewbinding.BindableItem

// Use this widget to display a transaction history row
class RewardsAndStoreCreditItemWidget(
    private val item: RefundHistoryItem,
    private val listener: ItemClickListener
) : BindableItem<WidgetRewardsAndStoreCreditItemBinding>() {

    override fun bind(viewBinding: WidgetRewardsAndStoreCreditItemBinding, position: Int) {
        // The amount is kept in cents and converted to dollars before the currency is added.
        viewBinding.amountTextView.text = PriceFormatUtils.getPriceWithCurrency(PriceFormatUtils.getPriceInDollars(item.amountInCents))
        viewBinding.statusTextView.withLeadingIcon(R.drawable.ic_done, R.dimen.icon_sm)
        viewBinding.statusTextView.text = item.status
        viewBinding.dateTextView.text = TextFormatUtils.getFormattedRefundDate(item.date)

        with(viewBinding.statusTextView) {
            // For example, an eligible item hides the status and shows the button, while an
            // ineligible item with status "Not refundable" hides both.
            isVisible = statusCanBeDisplayed(item)
        }

        with(viewBinding.refundButton) {
            isVisible = item.isEligibleForRefund

            // The click listener is replaced on every bind, so a reused view sends the current
            // item's id.
            setOnClickListener {
                listener.requestRefund(item.transactionId)
            }
        }
    }

    // The status is hidden when a refund is available (the refund button is shown instead)
    // and when the status is "Not refundable".
    private fun statusCanBeDisplayed(item: RefundHistoryItem): Boolean {
        // The string comparison is exact and case-sensitive.
        return !item.isEligibleForRefund && "Not refundable" != item.status
    }

    override fun getLayout() = R.layout.widget_rewards_and_store_credit_item

    override fun initializeViewBinding(view: View) = WidgetRewardsAndStoreCreditItemBinding.bind(view)

    interface ItemClickListener {
        fun requestRefund(transactionId: String)
    }
}
