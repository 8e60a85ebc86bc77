/*
 * A Groupie list item that shows a fixed Store Credit notice and turns two phrases in it into
 * links. Both links call the same contactCustomerCare on the listener given when the item is
 * built.
 */
package com.evvania.android.ui.account.rewards.widget

import android.view.View

import com.evvania.android.R
import com.evvania.android.databinding.WidgetRewardsAndStoreCreditFooterBinding
import com.evvania.android.util.TextDecorator
import com.xwray.groupie.viewbinding.BindableItem

// Footer explaining how Store Credit works, with links to customer care.
class RewardsAndStoreCreditFooterWidget(private val listener: ItemClickListener) : BindableItem<WidgetRewardsAndStoreCreditFooterBinding>() {

    override fun bind(viewBinding: WidgetRewardsAndStoreCreditFooterBinding, position: Int) {
        // The calls are chained and build() comes last. Each makeTextClickable names the substring
        // to link, so if the notice text changes, the matching phrase must change with it.
        TextDecorator.decorate(
            viewBinding.subtitleTextView,
            "Store Credit can be used for online purchases at shop.example and never expire.\nStore Credit is refundable for up to 1 year.\nIf you'd like to request a refund of store credit older than 30 days, please click here or contact claims@shop.example"
        )
            .makeTextClickable(
                { _, _ -> listener.contactCustomerCare() },
                true,
                "click here"
            )
            .makeTextClickable(
                { _, _ -> listener.contactCustomerCare() },
                true,
                "claims@shop.example"
            )
            .build()
    }

    override fun getLayout() = R.layout.widget_rewards_and_store_credit_footer

    override fun initializeViewBinding(view: View) = WidgetRewardsAndStoreCreditFooterBinding.bind(view)

    /**
     * Implemented by the list owner, and used by both the "click here" link and the email link.
     */
    interface ItemClickListener {
        fun contactCustomerCare()
    }
}
