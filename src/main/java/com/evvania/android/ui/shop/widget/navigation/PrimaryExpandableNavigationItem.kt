/*
 * Renders a top-level navigation row as the header of a Groupie expandable group, showing its
 * label and an arrow that points up while the group is open. The owning ExpandableGroup supplies
 * itself through setExpandableGroup, and that must happen before bind reads the group's expanded
 * state. A tap toggles the group, redraws the arrow, hides the bottom divider while expanded, then
 * notifies an optional listener with this row.
 */
package com.evvania.android.ui.shop.widget.navigation

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.databinding.WidgetPrimaryExpandableNavigationItemBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

internal class PrimaryExpandableNavigationItem(private val item: NavigationItem) :
    BindableItem<WidgetPrimaryExpandableNavigationItemBinding>(),
    ExpandableItem {

    private var clickListener: ((item: PrimaryExpandableNavigationItem) -> Unit)? = null
    /**
     * Because this is lateinit, reading it in bind before setExpandableGroup has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var expandableGroup: ExpandableGroup

    fun setClickListener(clickListener: ((item: PrimaryExpandableNavigationItem) -> Unit)?) {
        this.clickListener = clickListener
    }

    override fun bind(viewBinding: WidgetPrimaryExpandableNavigationItemBinding, position: Int) {
        viewBinding.textView.text = item.label

        viewBinding.expandImageView.setImageResource(
            if (expandableGroup.isExpanded) R.drawable.arrow_drop_up
            else R.drawable.arrow_drop_down
        )

        viewBinding.bottomDivider.visibility = if (expandableGroup.isExpanded) View.GONE
        else View.VISIBLE

        viewBinding.contentLayout.setOnClickListener {
            // Toggling first makes the arrow and divider below show the new state rather than the
            // old one.
            expandableGroup.onToggleExpanded()

            viewBinding.expandImageView.setImageResource(
                if (expandableGroup.isExpanded) R.drawable.arrow_drop_up
                else R.drawable.arrow_drop_down
            )

            viewBinding.bottomDivider.visibility = if (expandableGroup.isExpanded) View.GONE
            else View.VISIBLE

            // Runs after the views are updated and does nothing when no listener has been set.
            clickListener?.invoke(this)
        }
    }

    override fun initializeViewBinding(view: View) = WidgetPrimaryExpandableNavigationItemBinding.bind(view)


    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun getLayout() = R.layout.widget_primary_expandable_navigation_item
}
