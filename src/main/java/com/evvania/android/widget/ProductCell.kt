/*
 * A product grid cell that setDetails fills from a Product: name, social and caption labels,
 * price, related-product swatches, thumbnail and wish-list state. Clicks on the cell and on the
 * like button go to the optional listener, which is read when the event fires, so it may be set
 * before or after binding.
 */
package com.evvania.android.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils

import com.evvania.android.R
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.databinding.ViewProductCellBinding
import com.evvania.android.ui.product.details.ProductPricesDecorator
import com.evvania.android.ui.product.item.ProductItemListener
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.likebutton.LikeButton
import com.evvania.android.widget.likebutton.OnLikeListener
import com.bumptech.glide.Glide

class ProductCell(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    var listener: ProductItemListener? = null
    private val viewBinding: ViewProductCellBinding = ViewProductCellBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The cell takes focus and clicks as a whole instead of letting inner views take them, and
        // the theme's selectableItemBackground gives it the standard pressed feedback.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        background = AppCompatResources.getDrawable(context, typedValue.resourceId)
    }

    fun setDetails(item: Product) = with(viewBinding) {
        nameTextView.text = item.name

        socialTextView.run {
            // White at alpha 200 of 255, about 78% opaque, keeps the label readable over the
            // image.
            setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, 200))
            text = item.socialLabel
            // Visibility is worked out after the text is assigned, so a null or empty label
            // collapses the view.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        captionTextView.run {
            text = TextFormatUtils.getFormattedCaptionLabel(context, item.isNew, item.scarcityLabel, item.keyFeatures)
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        val prices = item.prices
        val pricesDecorator = ProductPricesDecorator(prices)
        pricesDecorator.decorateCategoryPriceLabel(priceTextView)

        relatedProductsWidget.run {
            this.setRelatedProducts(item.relatedProducts)
            visibility = if (item.displayRelatedProducts) View.VISIBLE else View.GONE
        }

        // Requests the thumbnail at 480 by 612 pixels, center-cropped, and shows the theme's
        // placeholder color until it loads.
        Glide.with(this@ProductCell.context)
            .load(item.thumbnail)
            .override(480, 612)
            .placeholder(ColorDrawable(com.evvania.android.util.ColorUtils.themeColor(this@ProductCell.context, R.attr.colorPlaceholder)))
            .centerCrop()
            .into(imageView)

        setOnClickListener { listener?.onProductItemClicked(item) }

        wishListButton.run {
            setLiked(item.isLiked)
            // Both callbacks report the same event with the bound item, so the listener decides
            // what a toggle means.
            setLikeListener(object : OnLikeListener {
                override fun liked(likeButton: LikeButton) {
                    this@ProductCell.listener?.onWishListButtonClicked(item)
                }

                override fun unLiked(likeButton: LikeButton) {
                    this@ProductCell.listener?.onWishListButtonClicked(item)
                }
            })
        }

        sustainableBadge.visibility = if (item.displaySustainableBadge) View.VISIBLE else View.GONE
    }
}
