/*
 * An empty spacer whose bind sets nothing, so the layout alone provides the gap; it spans two grid
 * columns.
 */
package com.evvania.android.ui.home.widget

import com.evvania.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class HomepageSpaceItem() : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }
    
    override fun getLayout() = R.layout.widget_homepage_space_item

    override fun getSpanSize(spanCount: Int, position: Int) = 2
}
