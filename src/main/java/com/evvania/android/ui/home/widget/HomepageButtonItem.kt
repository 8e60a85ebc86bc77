/*
 * Renders a block's call-to-action label as a single button that reports the block to the listener
 * when tapped, taking one grid span.
 */
package com.evvania.android.ui.home.widget

import com.evvania.android.R
import com.evvania.android.data.blocks.Block
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_homepage_button_item.view.*

class HomepageButtonItem(private val item: Block, private val listener: HomepageItemClickListener) : Item() {
    init {
        // Puts "inset" under the "inset_type" key of the item's extras, where other code holding
        // the item can read it; this class never reads it.
        this.extras.put("inset_type", "inset")
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.button.text = item.mobileContent.cta.label
        viewHolder.containerView.button.setOnClickListener { listener.onBlockItemClicked(item) }
    }

    override fun getLayout() = R.layout.widget_homepage_button_item

    override fun getSpanSize(spanCount: Int, position: Int) = 1
}
