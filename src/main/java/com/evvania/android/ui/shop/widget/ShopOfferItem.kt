/*
 * Shows an offer Block as a tappable image. The image is loaded the same way as in ShopHeroItem,
 * but there is no text, overlay or button. A tap on the container reports the block through
 * onBlockItemClicked.
 */
package com.evvania.android.ui.shop.widget

import android.widget.ImageView
import com.evvania.android.R
import com.evvania.android.data.blocks.Block
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ImageUtils
import com.evvania.android.widget.AspectRatioImageView
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ShopOfferItem(private val item: Block, private val listener: ShopItemClickListener) : Item() {
    override fun bind(holder: GroupieViewHolder, position: Int) {
        val containerView = holder.containerView!!

        // The block's image URL comes from ImageUtils. The theme background colour is the
        // placeholder while it loads.
        Glide.with(containerView.findViewById<AspectRatioImageView>(R.id.imageView).context)
            .load(ImageUtils.getBlockImageUrl(item.mobileContent.mediaImage))
            .placeholder(ColorUtils.themeColor(containerView.findViewById<AspectRatioImageView>(R.id.imageView).context, android.R.attr.colorBackground))
            .centerCrop()
            .into(containerView.findViewById<ImageView>(R.id.imageView))

        containerView.setOnClickListener { listener.onBlockItemClicked(item) }
    }

    override fun getLayout() = R.layout.widget_shop_offer_item

    /**
     * Returns a fixed 2, not spanCount. In a grid with more than two columns the offer does not
     * fill the row.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 2
}
