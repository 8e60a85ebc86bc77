/*
 * Shows one campaign block as a grid cell two spans wide. Glide loads the block's media image,
 * center-cropped, into the image view. The info box title and subtitle fill the text views. The
 * call-to-action button shows the cta label and reports the whole block to the listener when
 * clicked.
 */
package com.evvania.android.ui.shop.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.blocks.Block
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ImageUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_shop_special_campaign_item.view.*

class ShopSpecialCampaignItem(private val item: Block, private val listener: ShopItemClickListener) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val context = viewHolder.containerView.imageView.context
        // The placeholder is shown while the image loads, and the load is tied to the image view's
        // context.
        Glide.with(context)
                .load(ImageUtils.getBlockImageUrl(item.mobileContent.mediaImage))
                .placeholder(ColorUtils.themeColor(context, android.R.attr.colorBackground))
                .centerCrop()
                .into(viewHolder.containerView.imageView)
        viewHolder.containerView.titleTextView.text = item.mobileContent.infoBoxTitle
        viewHolder.containerView.subtitleTextView.text = item.mobileContent.infoBoxSubtitle
        viewHolder.containerView.button.run {
            text = item.mobileContent.cta.label
            // GONE rather than INVISIBLE, so a hidden button leaves no empty space in the cell.
            visibility = if (item.mobileContent.cta.canDisplayButton()) View.VISIBLE else View.GONE
            // Setting the listener on each bind replaces the previous one, so a reused view
            // reports the block it currently shows.
            setOnClickListener { listener.onBlockItemClicked(item) }
        }
    }

    override fun getLayout(): Int {
        return R.layout.widget_shop_special_campaign_item
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 2
    }
}
