package com.evvania.android.ui.shop.widget

import com.evvania.android.R
import com.evvania.android.data.blocks.Block
import com.evvania.android.widget.MaterialButton
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * Renders a Block as a single button labelled with its call-to-action label. Taps are reported to
 * onBlockItemClicked, and the item takes one column.
 */
class ShopButtonItem(private val item: Block, private val listener: ShopItemClickListener) : Item() {

    init {
        // The "inset_type" extra is stored when the item is constructed, so it is present before
        // any bind.
        extras.put("inset_type", "inset")
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.containerView!!.findViewById<MaterialButton>(R.id.button).text = item.mobileContent.cta.label
        holder.containerView!!.findViewById<MaterialButton>(R.id.button).setOnClickListener { listener.onBlockItemClicked(item) }
    }

    override fun getLayout() = R.layout.widget_shop_button_item

    override fun getSpanSize(spanCount: Int, position: Int) = 1
}
