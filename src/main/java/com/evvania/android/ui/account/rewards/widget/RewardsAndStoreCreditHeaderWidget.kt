package com.evvania.android.ui.account.rewards.widget

import android.view.View
import androidx.core.view.isVisible

import com.evvania.android.R
import com.evvania.android.databinding.WidgetRewardsAndStoreCreditHeaderBinding
import com.evvania.android.ui.account.rewards.RewardsAndStoreCreditViewModel
import com.xwray.groupie.viewbinding.BindableItem

// Displayed at the top of the rewards page.
// Contains the user's current member rewards and store credit status
class RewardsAndStoreCreditHeaderWidget(private val header: RewardsAndStoreCreditViewModel.HeaderInfo) : BindableItem<WidgetRewardsAndStoreCreditHeaderBinding>() {

    override fun bind(viewBinding: WidgetRewardsAndStoreCreditHeaderBinding, position: Int) {
        with(viewBinding.memberRewardsWidget) {
            // The step is still passed when the widget is hidden, so it is current once shown.
            isVisible = header.displayMemberRewards
            setRewardStep(header.memberRewardStep)
        }

        viewBinding.storeCreditValueTextView.text = header.storeCredit
    }

    /**
     * Every header instance gets the same id, so a refreshed header updates in place; two headers
     * in one list would clash.
     */
    override fun getId(): Long {
        // Stable id derived from the class name
        return RewardsAndStoreCreditHeaderWidget::class.java.simpleName.hashCode().toLong()
    }

    override fun getLayout() = R.layout.widget_rewards_and_store_credit_header

    override fun initializeViewBinding(view: View) = WidgetRewardsAndStoreCreditHeaderBinding.bind(view)
}
