/*
 * Shows a block as a cropped image only, with a placeholder colour while it loads, and reports the
 * block to the listener when the item is tapped.
 */
package com.evvania.android.ui.home.widget

import com.evvania.android.R
import com.evvania.android.data.blocks.Block
import com.evvania.android.util.ImageUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_homepage_offer_item.view.*

class HomepageOfferItem(private val item: Block, private val listener: HomepageItemClickListener) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Glide.with(viewHolder.containerView.imageView.context)
            .load(ImageUtils.getBlockImageUrl(item.mobileContent.mediaImage))
            .apply {
                placeholder(R.color.image_placeholder)
                centerCrop()
            }
            .into(viewHolder.containerView.imageView)

        // The whole item view is the tap target; no child view gets its own listener here.
        viewHolder.containerView.setOnClickListener { listener.onBlockItemClicked(item) }
    }

    override fun getLayout() = R.layout.widget_homepage_offer_item

    // Two spans, which is a full row when the grid has two columns.
    override fun getSpanSize(spanCount: Int, position: Int) = 2
}
