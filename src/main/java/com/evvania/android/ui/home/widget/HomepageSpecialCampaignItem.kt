/*
 * Renders one homepage campaign block as a grid cell. bind loads the block's image with Glide and
 * fills in the title and subtitle. It also sets up a call-to-action button that hands the block
 * back to the listener when tapped.
 */
package com.evvania.android.ui.home.widget

import android.view.View

import com.evvania.android.R
import com.evvania.android.data.blocks.Block
import com.evvania.android.util.ImageUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_homepage_special_campaign_item.*

class HomepageSpecialCampaignItem(
    private val item: Block,
    private val listener: HomepageItemClickListener
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The placeholder colour shows until the image arrives, and centerCrop fills the view
        // without distorting it.
        Glide.with(viewHolder.imageView.context)
            .load(ImageUtils.getBlockImageUrl(item.mobileContent.mediaImage))
            .placeholder(R.color.image_placeholder)
            .centerCrop()
            .into(viewHolder.imageView)

        viewHolder.titleTextView.text = item.mobileContent.infoBoxTitle
        viewHolder.subtitleTextView.text = item.mobileContent.infoBoxSubtitle
        val button = viewHolder.button
        button.setText(item.mobileContent.cta.label)
        // When canDisplayButton() is false the button is GONE and takes no space, though its label
        // and click listener are still set.
        button.visibility = if (item.mobileContent.cta.canDisplayButton()) View.VISIBLE else View.GONE
        button.setOnClickListener {
            listener.onBlockItemClicked(item)
        }
    }

    override fun getLayout(): Int = R.layout.widget_homepage_special_campaign_item
    // Returns 2 for any spanCount, so in a two-column grid the campaign fills a whole row.
    override fun getSpanSize(spanCount: Int, position: Int): Int = 2
}
