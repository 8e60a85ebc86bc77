/*
 * Binds one product card with its name, optional social and caption lines, first price and a small
 * thumbnail, and sends the product to the listener when the card is tapped.
 * HomepageCustomerFavoritesItemsSection creates one of these for each product in its list.
 */
package com.evvania.android.ui.home.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductModel
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.TextFormatUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_customer_favorite_item.view.*

class HomepageCustomerFavoriteItem(private val item: ProductModel, private val listener: HomepageItemClickListener) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val context = viewHolder.containerView.imageView.context

        viewHolder.containerView.nameTextView.text = item.name

        viewHolder.containerView.socialTextView.text = item.socialLabel
        // Visibility is decided from the text just set, so a null or empty label collapses the
        // line instead of leaving a blank gap; the caption below works the same way.
        viewHolder.containerView.socialTextView.visibility = if (viewHolder.containerView.socialTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        viewHolder.containerView.captionTextView.text = TextFormatUtils.getFormattedCaptionLabel(context, item.is_new, item.scarcityLabel, item.specificity)
        viewHolder.containerView.captionTextView.visibility = if (viewHolder.containerView.captionTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        // An empty price list gives null here, which leaves the price text empty.
        viewHolder.containerView.priceTextView.text = item.prices.firstOrNull()?.formattedInfo

        // Shows white while the small thumbnail loads, then crops the image to fill the view.
        Glide.with(context)
            .load(ImageUtils.getThumbnailSmallURL(item.thumbnail))
            .apply {
                placeholder(android.R.color.white)
                centerCrop()
            }
            .into(viewHolder.containerView.imageView)

        viewHolder.containerView.setOnClickListener { listener.onProductItemClicked(item) }
    }

    override fun getLayout() = R.layout.widget_customer_favorite_item
}
