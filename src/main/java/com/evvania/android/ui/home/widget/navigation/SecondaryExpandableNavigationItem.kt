/*
 * Second-level header of an ExpandableGroup. bind shows the label and an arrow chosen from the
 * group's expanded state. A tap toggles the group and updates the arrow and bottom divider in
 * place; unlike the primary header, this row exposes no click callback.
 */
package com.evvania.android.ui.home.widget.navigation

import android.view.View

import com.evvania.android.R
import com.evvania.android.data.navigation.NavigationItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_secondary_expandable_navigation_item.*

class SecondaryExpandableNavigationItem(private val item: NavigationItem) :
    Item(), ExpandableItem {

    // Set by setExpandableGroup, which must run before bind or the lateinit access throws.
    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.textView.text = item.label
        viewHolder.expandImageView.setImageResource(if (expandableGroup.isExpanded) R.drawable.arrow_drop_up else R.drawable.arrow_drop_down)
        viewHolder.containerView.setOnClickListener {
            // The arrow points up when expanded, and the divider is hidden while expanded and
            // shown when collapsed.
            expandableGroup.onToggleExpanded()
            viewHolder.expandImageView.setImageResource(if (expandableGroup.isExpanded) R.drawable.arrow_drop_up else R.drawable.arrow_drop_down)
            viewHolder.bottomDivider.visibility = if (expandableGroup.isExpanded) View.GONE else View.VISIBLE
        }
    }

    override fun getLayout(): Int = R.layout.widget_secondary_expandable_navigation_item

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }
}
