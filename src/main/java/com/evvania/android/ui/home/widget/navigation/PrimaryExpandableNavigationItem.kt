/*
 * Header row of a Groupie ExpandableGroup, which hands itself over through setExpandableGroup.
 * bind reads the group's expanded state to choose the arrow icon and whether the divider shows. A
 * tap toggles the group, redraws those two views in place, then notifies the optional
 * clickListener.
 */
package com.evvania.android.ui.home.widget.navigation

import android.view.View

import com.evvania.android.R
import com.evvania.android.data.navigation.NavigationItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_primary_expandable_navigation_item.*

class PrimaryExpandableNavigationItem(private val item: NavigationItem) :
    Item(), ExpandableItem {

    // Being lateinit, this makes bind throw if setExpandableGroup has not run first; Groupie's
    // ExpandableGroup calls it when this item is its parent.
    private lateinit var expandableGroup: ExpandableGroup
    var clickListener: ((PrimaryExpandableNavigationItem) -> Unit)? = null

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.textView.text = item.label
        viewHolder.expandImageView.setImageResource(if (expandableGroup.isExpanded) R.drawable.arrow_drop_up else R.drawable.arrow_drop_down)
        viewHolder.bottomDivider.visibility = if (expandableGroup.isExpanded) View.GONE else View.VISIBLE

        // Toggling shows or hides the children. The header views are updated here directly so they
        // match the new state without a rebind, and the listener runs last, so it sees the new
        // isExpanded.
        viewHolder.containerView.setOnClickListener {
            expandableGroup.onToggleExpanded()
            viewHolder.expandImageView.setImageResource(if (expandableGroup.isExpanded) R.drawable.arrow_drop_up else R.drawable.arrow_drop_down)
            viewHolder.bottomDivider.visibility = if (expandableGroup.isExpanded) View.GONE else View.VISIBLE
            clickListener?.invoke(this)
        }
    }

    override fun getLayout(): Int = R.layout.widget_primary_expandable_navigation_item

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }
}
