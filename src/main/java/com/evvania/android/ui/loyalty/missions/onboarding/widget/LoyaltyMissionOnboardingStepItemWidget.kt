/*
 * Displays one onboarding step's title and description as a Groupie list row. Its adapter id is
 * the step's hashCode, so two steps with equal hashCodes share an id. The constructor stores an
 * inset_type entry in the item's extras for any code that reads them.
 */
package com.evvania.android.ui.loyalty.missions.onboarding.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.loyalty.LoyaltyMissionOnboardingStep
import com.evvania.android.databinding.WidgetLoyaltyMissionOnboardingStepItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class LoyaltyMissionOnboardingStepItemWidget(private val item: LoyaltyMissionOnboardingStep) :
    BindableItem<WidgetLoyaltyMissionOnboardingStepItemBinding>() {

    init {
        // Set once per instance, before the item is added to any adapter.
        extras["inset_type"] = "inset"
    }

    override fun initializeViewBinding(view: View): WidgetLoyaltyMissionOnboardingStepItemBinding {
        return WidgetLoyaltyMissionOnboardingStepItemBinding.bind(view)
    }

    override fun getId(): Long {
        return item.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_loyalty_mission_onboarding_step_item
    }

    override fun bind(viewBinding: WidgetLoyaltyMissionOnboardingStepItemBinding, position: Int) {
        viewBinding.apply {
            titleTextView.text = item.title
            descriptionTextView.text = item.description
        }
    }
}
