/*
 * A list row for one loyalty history entry, showing its creation date, its text, an optional
 * reference and its point count.
 */
package com.evvania.android.ui.loyalty.points.widget

import android.view.View
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.data.loyalty.LoyaltyHistoryItem
import com.evvania.android.databinding.WidgetLoyaltyPointsItemBinding
import com.evvania.android.util.AMTimeUtils
import com.xwray.groupie.viewbinding.BindableItem

class LoyaltyPointsItemWidget(private val item: LoyaltyHistoryItem) :
    BindableItem<WidgetLoyaltyPointsItemBinding>() {

    override fun bind(viewBinding: WidgetLoyaltyPointsItemBinding, position: Int) {
        viewBinding.dateTextView.text = AMTimeUtils.getLoyaltyDateFormatted(item.createdAt)
        viewBinding.titleTextView.text = item.text
        viewBinding.descriptionTextView.text = item.reference
        // Rows with an empty reference hide the description line instead of leaving a blank gap.
        viewBinding.descriptionTextView.isVisible = item.reference.isNotEmpty()
        viewBinding.pointsTextView.text = "${item.points} pts"
        // Shows a label such as "25 pts", except for tier_changed entries, which get no points
        // label.
        viewBinding.pointsTextView.isVisible = displayPointsLabel(item)
    }

    private fun displayPointsLabel(item: LoyaltyHistoryItem): Boolean {
        return "tier_changed" != item.type
    }


    override fun getId(): Long {
        // Groupie matches rows across updates by this id, so entries with the same reference are
        // treated as the same row.
        return item.reference.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetLoyaltyPointsItemBinding {
        return WidgetLoyaltyPointsItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_loyalty_points_item
    }

}
