/*
 * A blank grid cell that takes two spans, binds nothing and only inflates its spacing layout.
 */
package com.evvania.android.ui.shop.widget

import com.evvania.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ShopSpaceItem : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) { }
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 2
    }

    override fun getLayout(): Int {
        return R.layout.widget_shop_space_item
    }
}
