/*
 * A list row shown when the customer has no points yet, with fixed text in which only the current
 * tier varies.
 */
package com.evvania.android.ui.loyalty.points.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetLoyaltyPointsEmptyItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class LoyaltyPointsEmptyWidget(currentTier: String) :
    BindableItem<WidgetLoyaltyPointsEmptyItemBinding>() {
    private val currentTier: String = currentTier

    override fun bind(viewBinding: WidgetLoyaltyPointsEmptyItemBinding, position: Int) {
        // capitalize upper-cases only the first character, so a tier of "gold" appears as "Gold"
        // inside the sentence.
        viewBinding.titleTextView.text = "Based an your previous purchase history with us, you've been automatically enrolled as an Velvet Lane ${currentTier.capitalize()}!\n\nAs a part of the Friends to Lovers Rewards Program, you will find the points you accumulate with each purchase right here."
    }

    override fun initializeViewBinding(view: View): WidgetLoyaltyPointsEmptyItemBinding {
        return WidgetLoyaltyPointsEmptyItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_loyalty_points_empty_item
    }
}
