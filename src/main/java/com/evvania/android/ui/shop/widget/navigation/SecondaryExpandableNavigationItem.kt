/*
 * Renders a second-level navigation row as the header of a Groupie expandable group, with an arrow
 * that points up while its children are shown. The owning ExpandableGroup supplies itself through
 * setExpandableGroup, which must run before bind reads the expanded state. A tap toggles the group
 * and updates the arrow and the bottom divider, and no click callback is offered.
 */
package com.evvania.android.ui.shop.widget.navigation

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.databinding.WidgetSecondaryExpandableNavigationItemBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

internal class SecondaryExpandableNavigationItem(private val item: NavigationItem) :
    BindableItem<WidgetSecondaryExpandableNavigationItemBinding>(),
    ExpandableItem {

    /**
     * Because this is lateinit, accessing it before setExpandableGroup has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(viewBinding: WidgetSecondaryExpandableNavigationItemBinding, position: Int) {
        viewBinding.textView.text = item.label

        viewBinding.expandImageView.setImageResource(
            if (expandableGroup.isExpanded) R.drawable.arrow_drop_up
            else R.drawable.arrow_drop_down
        )

        viewBinding.contentLayout.setOnClickListener {
            // Toggling before redrawing makes the arrow and divider reflect the state just
            // entered.
            expandableGroup.onToggleExpanded()

            viewBinding.expandImageView.setImageResource(
                if (expandableGroup.isExpanded) R.drawable.arrow_drop_up
                else R.drawable.arrow_drop_down
            )

            viewBinding.bottomDivider.visibility = if (expandableGroup.isExpanded) View.GONE
            else View.VISIBLE
        }
    }

    override fun initializeViewBinding(view: View) = WidgetSecondaryExpandableNavigationItemBinding.bind(view)


    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun getLayout() = R.layout.widget_secondary_expandable_navigation_item
}
