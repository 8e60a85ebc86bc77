/*
 * Renders one product as a Groupie grid cell much like the challenger item, filling the name,
 * social and caption labels, thumbnail, related products, sustainable badge and wish-list button.
 * Prices are handed whole to ProductPricesDecorator, which writes them into a single price label.
 * Taps on the cell and on the wish-list button go to the ProductItemListener given at
 * construction.
 */
package com.evvania.android.ui.product.item

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.databinding.WidgetProductItemBinding
import com.evvania.android.ui.product.details.ProductPricesDecorator
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.likebutton.LikeButton
import com.evvania.android.widget.likebutton.OnLikeListener
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class ProductItemControlWidget(val item: Product, private val listener: ProductItemListener) : BindableItem<WidgetProductItemBinding>() {

    init {
        // Tags the item under the "inset_type" extras key once, at construction.
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetProductItemBinding, position: Int) {
        val context = viewBinding.contentLayout.context
        viewBinding.nameTextView.text = item.name

        // social
        with(viewBinding.socialTextView) {
            // White at alpha 200 of 255, about 78% opaque; the label is hidden when its text is
            // null or empty.
            setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, 200))
            text = item.socialLabel
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // caption
        with(viewBinding.captionTextView) {
            text = TextFormatUtils.getFormattedCaptionLabel(context, item.isNew, item.scarcityLabel, item.keyFeatures)
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // prices
        val priceDecorator = ProductPricesDecorator(item.prices)
        priceDecorator.decorateCategoryPriceLabel(viewBinding.priceTextView)

        // related products
        with(viewBinding.relatedProductsWidget) {
            setRelatedProducts(item.relatedProducts)
            visibility = if (item.displayRelatedProducts) View.VISIBLE else View.GONE
        }

        // The themed placeholder colour shows until the 480 by 612 centre-cropped thumbnail loads.
        val placeholder = ColorDrawable(com.evvania.android.util.ColorUtils.themeColor(context, R.attr.colorPlaceholder))
        Glide.with(context)
                .load(item.thumbnail)
                .override(480, 612)
                .placeholder(placeholder)
                .centerCrop()
                .into(viewBinding.imageView)

        with(viewBinding.contentLayout) {
            setOnClickListener { listener.onProductItemClicked(item) }
        }

        with(viewBinding.wishListButton) {
            // Liked and unLiked both report the same callback, so the listener must tell the new
            // state from the product.
            setLiked(item.isLiked)
            setLikeListener(object : OnLikeListener {
                override fun liked(button: LikeButton) {
                    listener.onWishListButtonClicked(item)
                }

                override fun unLiked(button: LikeButton) {
                    listener.onWishListButtonClicked(item)
                }

            })
        }
        with(viewBinding.sustainableBadge) {
            visibility = if (!item.displaySustainableBadge) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun getId(): Long {
        // The Int hash of the product id, widened to Long, gives equal ids the same stable id.
        return item.id.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetProductItemBinding {
        return WidgetProductItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_product_item
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Always 6 spans, regardless of spanCount.
        return 6
    }

}
