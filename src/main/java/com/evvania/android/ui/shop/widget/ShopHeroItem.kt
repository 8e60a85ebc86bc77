/*
 * Binds a hero Block: a centre-cropped image, an overlay, the info-box title and subtitle, and a
 * call-to-action button. Both the button and the whole container report the block through
 * onBlockItemClicked. The item spans two columns.
 */
package com.evvania.android.ui.shop.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.blocks.Block
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ImageUtils
import com.evvania.android.widget.AspectRatioImageView
import com.evvania.android.widget.MaterialButton
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ShopHeroItem(private val item: Block, private val listener: ShopItemClickListener) : Item() {
    override fun bind(holder: GroupieViewHolder, position: Int) {
        val containerView = holder.containerView!!

        Glide.with(containerView.findViewById<AspectRatioImageView>(R.id.imageView).context)
            .load(ImageUtils.getBlockImageUrl(item.mobileContent.mediaImage))
            .placeholder(ColorUtils.themeColor(containerView.findViewById<AspectRatioImageView>(R.id.imageView).context, android.R.attr.colorBackground))
            .centerCrop()
            .into(containerView.findViewById<ImageView>(R.id.imageView))

        // The overlay is drawn only when infoBoxTitle has text. A null or "" title leaves the
        // image without an overlay.
        containerView.findViewById<AspectRatioImageView>(R.id.imageView).drawOverlay(item.mobileContent.infoBoxTitle.isNullOrEmpty().not())

        containerView.findViewById<TextView>(R.id.titleTextView).text = item.mobileContent.infoBoxTitle
        containerView.findViewById<TextView>(R.id.subtitleTextView).text = item.mobileContent.infoBoxSubtitle

        val buttonView = containerView.findViewById<MaterialButton>(R.id.button)
        buttonView.text = item.mobileContent.cta.label
        // GONE also removes the button's space from the layout. The click listener set below has
        // no effect while the button is hidden.
        buttonView.visibility = if (item.mobileContent.cta.canDisplayButton()) {
            View.VISIBLE

        } else View.GONE

        buttonView.setOnClickListener { listener.onBlockItemClicked(item) }
        // A tap anywhere on the hero gives the same callback as the button.
        containerView.setOnClickListener { listener.onBlockItemClicked(item) }
    }

    override fun getLayout() = R.layout.widget_shop_hero_item

    override fun getSpanSize(spanCount: Int, position: Int) = 2
}
