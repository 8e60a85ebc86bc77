/*
 * Renders one loyalty mission as a Groupie list row. bind swaps between two layouts based on the
 * mission's completion flag: an earn-points section with an action button, or an earned-points
 * section. Button taps go to the callback passed in.
 */
package com.evvania.android.ui.loyalty.missions.dashboard.widget

import android.view.View
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.data.loyalty.LoyaltyMission
import com.evvania.android.databinding.WidgetLoyaltyMissionItemBinding
import com.evvania.android.util.ResourceUtils
import com.xwray.groupie.viewbinding.BindableItem

class LoyaltyMissionItemWidget(
    private val item: LoyaltyMission,
    private val action: () -> Unit
) : BindableItem<WidgetLoyaltyMissionItemBinding>() {
    init {
        // Sets the inset_type entry in Groupie's per-item extras map, so whatever reads the extras
        // can tell this row apart.
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetLoyaltyMissionItemBinding, position: Int) {
        with(viewBinding) {
            titleTextView.text = item.title
            descriptionTextView.text = item.description
            pointsTextView.text = "Earn ${item.rewardPoints} pts."

            // Completion decides which section shows. For example, isCompleted true hides this
            // section and the button, and shows earnedPointsContentLayout instead.
            pointsContentLayout.isVisible = !item.isCompleted
            iconImageView.setImageResource(ResourceUtils.loyaltyMissionIcon(item.slug))

            missionButton.isVisible = !item.isCompleted
            // isStarted only picks the label; the button is already hidden once the mission is
            // completed.
            missionButton.setText(if (item.isStarted) R.string.loyalty_mission_started_cta else R.string.loyalty_mission_not_started_cta)
            missionButton.setOnClickListener { action() }

            earnedPointsTextView.text = "You earned ${item.rewardPoints} pts."
            earnedPointsContentLayout.isVisible = item.isCompleted
        }
    }

    /**
     * The id is the slug's 32-bit String hash widened to Long, so a row with the same slug keeps
     * the same id across adapter updates.
     */
    override fun getId(): Long = item.slug.hashCode().toLong()

    override fun getLayout(): Int = R.layout.widget_loyalty_mission_item

    override fun initializeViewBinding(view: View): WidgetLoyaltyMissionItemBinding {
        return WidgetLoyaltyMissionItemBinding.bind(view)
    }
}
