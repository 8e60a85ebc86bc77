/*
 * Renders a top-level navigation row that cannot expand, showing its label in upper case and
 * passing the item to the given listener when tapped.
 */
package com.evvania.android.ui.shop.widget.navigation

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.navigation.NavigationItem
import com.evvania.android.databinding.WidgetPrimaryNavigationItemBinding
import com.xwray.groupie.viewbinding.BindableItem

internal class PrimaryNavigationItem(
    private val item: NavigationItem,
    private val listener: NavigationItemClickListener
) : BindableItem<WidgetPrimaryNavigationItemBinding>() {

    override fun bind(viewBinding: WidgetPrimaryNavigationItemBinding, position: Int) {
        // toUpperCase follows the device's default locale, so the casing rules change with the
        // user's language settings.
        viewBinding.textView.text = item.label.toUpperCase()

        viewBinding.contentLayout.setOnClickListener {
            listener.onNavigationItemClicked(item)
        }
    }

    override fun initializeViewBinding(view: View) = WidgetPrimaryNavigationItemBinding.bind(view)

    override fun getLayout() = R.layout.widget_primary_navigation_item
}
