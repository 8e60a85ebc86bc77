/*
 * Shows one product as a row in a Groupie list. On each bind, the model's name, labels, price,
 * related products and thumbnail are written into the recycled views. Taps on the row and on the
 * like button are sent to the listener along with this item's model.
 */
package com.evvania.android.ui.wishlist.widget

import android.view.View

import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductModel
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.likebutton.LikeButton
import com.evvania.android.widget.likebutton.OnLikeListener
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_product_item.view.*

class ProductItem(private val item: ProductModel, private val listener: ProductItemClickListener) : Item() {

    init {
        // Set once at construction, so the marker is present in the item's extras map before the
        // item is handed to any adapter.
        extras["inset_type"] = "inset"
    }

    override fun getLayout(): Int = R.layout.widget_product_item

    // Always one span whatever spanCount is, so a grid with 2 columns puts two items on each row.
    override fun getSpanSize(position: Int, spanCount: Int): Int = 1

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        viewHolder.containerView.nameTextView.text = item.name
        viewHolder.containerView.socialTextView.text = item.socialLabel
        // With the safe call and == true, a null label counts as empty; GONE then removes the view
        // from the layout instead of leaving a blank gap.
        viewHolder.containerView.socialTextView.visibility = if (viewHolder.containerView.socialTextView.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        viewHolder.containerView.captionTextView.text = TextFormatUtils.getFormattedCaptionLabel(item.is_new, item.scarcityLabel, item.specificity)
        // Same rule for the caption: it shows only when the formatter returns non-empty text.
        viewHolder.containerView.captionTextView.visibility = if (viewHolder.containerView.captionTextView.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        viewHolder.containerView.priceTextView.text = TextFormatUtils.getFormattedPriceForCategory(item.prices)
        viewHolder.containerView.relatedProductsView.setRelatedProducts(item.related_products)

        // Shows the placeholder colour until the small thumbnail loads, then crops it to fill the
        // image view.
        Glide.with(viewHolder.containerView.context)
                .load(ImageUtils.getThumbnailSmallURL(item.thumbnail))
                .placeholder(R.color.image_placeholder)
                .centerCrop()
                .into(viewHolder.containerView.imageView)

        viewHolder.containerView.setOnClickListener { listener.onProductItemClicked(item) }

        // The like state is restored from the model on every bind because the view may still show
        // the previous product's state.
        viewHolder.containerView.wishListButton.setLiked(item.isLiked)
        // Both liked and unLiked send the same callback, so the listener gets no direction and
        // must work it out from the product.
        viewHolder.containerView.wishListButton.setLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton?) {
                listener.onWishListButtonClicked(item)
            }

            override fun unLiked(likeButton: LikeButton?) {
                listener.onWishListButtonClicked(item)
            }
        })
    }

    interface ProductItemClickListener {
        fun onProductItemClicked(product: ProductModel)
        fun onWishListButtonClicked(product: ProductModel)
    }
}
