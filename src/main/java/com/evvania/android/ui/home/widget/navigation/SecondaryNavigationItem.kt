/*
 * Second-level leaf navigation row that shows its label as given and reports its item to the
 * listener when tapped.
 */
package com.evvania.android.ui.home.widget.navigation

import com.evvania.android.R
import com.evvania.android.data.navigation.NavigationItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_secondary_navigation_item.*

class SecondaryNavigationItem(
    private val item: NavigationItem,
    private val listener: HomepageNavigationItemClickListener
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.textView.text = item.label
        // The listener sits on the whole row container, so a tap anywhere in the row counts.
        viewHolder.containerView.setOnClickListener {
            listener.onNavigationItemClicked(item)
        }
    }

    override fun getLayout(): Int = R.layout.widget_secondary_navigation_item
}
