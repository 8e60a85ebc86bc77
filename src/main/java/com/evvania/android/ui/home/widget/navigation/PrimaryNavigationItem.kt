/*
 * Leaf top-level navigation row that shows its label in upper case and passes its item to the
 * listener on tap.
 */
package com.evvania.android.ui.home.widget.navigation

import com.evvania.android.R
import com.evvania.android.data.navigation.NavigationItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_primary_navigation_item.*

class PrimaryNavigationItem(
    private val item: NavigationItem,
    private val listener: HomepageNavigationItemClickListener
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // toUpperCase() with no argument uses the device's default locale.
        viewHolder.textView.text = item.label.toUpperCase()
        viewHolder.containerView.setOnClickListener {
            listener.onNavigationItemClicked(item)
        }
    }

    override fun getLayout(): Int = R.layout.widget_primary_navigation_item
}
