/*
 * Renders a non-expandable second-level navigation row that shows the item's label unchanged and
 * hands the item to the listener when tapped.
 */
package com.evvania.android.ui.shop.widget.navigation

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.databinding.WidgetSecondaryNavigationItemBinding
import com.xwray.groupie.viewbinding.BindableItem

internal class SecondaryNavigationItem(
    private val item: NavigationItem,
    private val listener: NavigationItemClickListener

) : BindableItem<WidgetSecondaryNavigationItemBinding>() {

    override fun bind(viewBinding: WidgetSecondaryNavigationItemBinding, position: Int) {
        viewBinding.textView.text = item.label

        // The handler sits on contentLayout, so a tap anywhere in that layout reports the item
        // captured when this row was constructed.
        viewBinding.contentLayout.setOnClickListener {
            listener.onNavigationItemClicked(item)
        }
    }

    override fun initializeViewBinding(view: View) = WidgetSecondaryNavigationItemBinding.bind(view)

    override fun getLayout() = R.layout.widget_secondary_navigation_item
}
