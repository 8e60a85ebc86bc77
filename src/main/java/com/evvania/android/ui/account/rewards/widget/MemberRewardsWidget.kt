/*
 * A vertical LinearLayout that inflates its binding once when built and passes each reward step to
 * the nested rewardPointsWidget.
 */
package com.evvania.android.ui.account.rewards.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evvania.android.databinding.WidgetMemberRewardsBinding

// Shows the member's reward progress
class MemberRewardsWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: WidgetMemberRewardsBinding

    init {
        // The inflated views become children of this layout, so the binding must exist before
        // setRewardStep is called.
        binding = WidgetMemberRewardsBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    fun setRewardStep(step: Int) {
        binding.rewardPointsWidget.setRewardStep(step)
    }
}
