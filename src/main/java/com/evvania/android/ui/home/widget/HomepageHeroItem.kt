/*
 * Binds a large block banner with a cropped image, an info box title and subtitle, and an optional
 * call-to-action button. Tapping either the button or anywhere else on the item reports the same
 * block to the listener.
 */
package com.evvania.android.ui.home.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.blocks.Block
import com.evvania.android.util.ImageUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_homepage_hero_item.view.*

class HomepageHeroItem(private val item: Block, private val listener: HomepageItemClickListener) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Glide.with(viewHolder.containerView.imageView.context)
            .load(ImageUtils.getBlockImageUrl(item.mobileContent.mediaImage))
            .apply {
                placeholder(R.color.image_placeholder)
                centerCrop()
            }
            .into(viewHolder.containerView.imageView)

        // The overlay is drawn only when there is an info box title, so a banner without text
        // keeps its plain image.
        viewHolder.containerView.imageView.drawOverlay(!item.mobileContent.infoBoxTitle.isNullOrEmpty())
        viewHolder.containerView.titleTextView.text = item.mobileContent.infoBoxTitle
        viewHolder.containerView.subtitleTextView.text = item.mobileContent.infoBoxSubtitle
        viewHolder.containerView.button.text = item.mobileContent.cta.label
        // The label is set even when canDisplayButton() is false; in that case the button is
        // removed from the layout with GONE.
        viewHolder.containerView.button.visibility = if (item.mobileContent.cta.canDisplayButton()) View.VISIBLE else View.GONE

        viewHolder.containerView.button.setOnClickListener { listener.onBlockItemClicked(item) }
        viewHolder.containerView.setOnClickListener { listener.onBlockItemClicked(item) }
    }

    override fun getLayout() = R.layout.widget_homepage_hero_item

    override fun getSpanSize(spanCount: Int, position: Int) = 2
}
