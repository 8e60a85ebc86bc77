/*
 * Third-level leaf navigation row that shows its label unchanged and forwards its item to the
 * listener on tap.
 */
package com.evvania.android.ui.home.widget.navigation

import com.evvania.android.R
import com.evvania.android.data.navigation.NavigationItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_ternary_navigation_item.*

class TernaryNavigationItem(
    private val item: NavigationItem,
    private val listener: HomepageNavigationItemClickListener
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.textView.text = item.label
        // Each rebind replaces the previous listener, so a recycled view reports only the item it
        // was bound to last.
        viewHolder.containerView.setOnClickListener {
            listener.onNavigationItemClicked(item)
        }
    }

    override fun getLayout(): Int = R.layout.widget_ternary_navigation_item
}
