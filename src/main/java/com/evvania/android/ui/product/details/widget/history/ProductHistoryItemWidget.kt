/*
 * A Groupie card for one ProductModel in the list built by ProductHistoryCollectionWidget. bind
 * fills the name, an optional social line, a caption and the first price, and loads a small
 * thumbnail with Glide. Taps anywhere on the card go to the shared ProductHistoryItemListener. The
 * social and caption lines collapse (GONE) when their text is null or empty, so the card shrinks
 * rather than leaving blank lines.
 */
package com.evvania.android.ui.product.details.widget.history

import android.view.View
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductModel
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.AspectRatioImageView
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ProductHistoryItemWidget(private val item: ProductModel,
                               private val listener: ProductHistoryCollectionWidget.ProductHistoryItemListener)
    : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val imageView = viewHolder.containerView.findViewById<AspectRatioImageView>(R.id.imageView)
        val context = imageView.context
        val item = item
        // === Name === //
        val nameTextView = viewHolder.containerView.findViewById<TextView>(R.id.nameTextView)
        nameTextView.text = item.name

        // === Social hint === //
        val socialTextView = viewHolder.containerView.findViewById<TextView>(R.id.socialTextView)
        socialTextView.text = item.socialLabel
        // The text is checked after it is assigned, so a null socialLabel and an empty one both
        // hide the line.
        socialTextView.visibility = if(socialTextView.text.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // === Caption under the name === //
        val captionTextView = viewHolder.containerView.findViewById<TextView>(R.id.captionTextView)
        // TextFormatUtils builds the caption from the new flag, the scarcity label and the
        // specificity. Whatever it returns decides the visibility on the next line.
        captionTextView.text = TextFormatUtils.getFormattedCaptionLabel(context, item.is_new, item.scarcityLabel, item.specificity)
        captionTextView.visibility = if (captionTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        // == Price == //
        val priceTextView = viewHolder.containerView.findViewById<TextView>(R.id.priceTextView)
        // Only the first entry in prices is shown. An empty list gives null, which leaves the
        // price label blank.
        priceTextView.text = item.prices.firstOrNull()?.formattedInfo

        // === Thumbnail === //
        // Let's use smaller images in the history
        Glide.with(context).load(ImageUtils.getThumbnailSmallURL(item.thumbnail))
                .placeholder(android.R.color.white)
                .centerCrop()
                .into(imageView)

        // === Actions === //
        viewHolder.containerView.setOnClickListener { listener.onProductItemClicked(item) }
    }

    override fun getLayout(): Int {
        // This reuses the widget_customer_favorite_item layout, so every view id looked up in bind
        // must exist there.
        return R.layout.widget_customer_favorite_item
    }
}
