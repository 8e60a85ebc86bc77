/*
 * Renders a third-level, non-expandable navigation row that shows the item's label unchanged and
 * reports taps to the given listener.
 */
package com.evvania.android.ui.shop.widget.navigation

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.databinding.WidgetTernaryNavigationItemBinding
import com.xwray.groupie.viewbinding.BindableItem

internal class TernaryNavigationItem(
    private val item: NavigationItem,
    private val listener: NavigationItemClickListener

) : BindableItem<WidgetTernaryNavigationItemBinding>() {

    override fun bind(viewBinding: WidgetTernaryNavigationItemBinding, position: Int) {
        viewBinding.textView.text = item.label

        // Each bind replaces the previous click handler, so a recycled view reports only the item
        // most recently bound to it.
        viewBinding.contentLayout.setOnClickListener {
            listener.onNavigationItemClicked(item)
        }
    }

    override fun initializeViewBinding(view: View) = WidgetTernaryNavigationItemBinding.bind(view)

    override fun getLayout() = R.layout.widget_ternary_navigation_item
}
