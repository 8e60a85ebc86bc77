/*
 * Binds one wishlist product into a Groupie row. bind fills the name, social label, caption,
 * price, related products, thumbnail and badges from the Product, and wires the three tap targets
 * to the WishlistItemListener. Stock state drives several parts together: an out-of-stock product
 * gets an error-colored out-of-stock caption, a grayscale thumbnail and no add-to-bag button.
 * Views are set in both stock states because RecyclerView reuses bound views across items.
 */
package com.evvania.android.ui.wishlist.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.databinding.WidgetWishlistItemControlBinding
import com.evvania.android.ui.product.details.ProductPricesDecorator
import com.evvania.android.util.ColorUtils.themeColor
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.util.image.GrayscaleTransformation
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class WishlistItemControlWidget(
    val item: Product,
    private val listener: WishlistItemListener,
) : BindableItem<WidgetWishlistItemControlBinding>() {

    /**
     * Marks the row with an inset_type of inset in Groupie's extras map, once per item instance.
     */
    init {
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetWishlistItemControlBinding, position: Int) = with(viewBinding) {
        nameTextView.text = item.name

        socialTextView.apply {
            // White at alpha 200 of 255, about 78% opaque.
            setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, 200))
            text = item.socialLabel
            isGone = text.isNullOrEmpty()
        }

        setupCaptionLabel(captionTextView)

        val pricesDecorator = ProductPricesDecorator(item.prices)
        pricesDecorator.decorateCategoryPriceLabel(priceTextView)

        relatedProductsWidget.apply {
            setRelatedProducts(item.relatedProducts)
            isVisible = item.displayRelatedProducts
        }

        // The grayscale flag is the inverse of stock, so only unavailable products are
        // desaturated.
        setupProductImage(imageView, item.thumbnail, !item.inStock)

        contentLayout.setOnClickListener {
            listener.onProductItemClicked(item)
        }

        removeFromWishlistButton.setOnClickListener {
            listener.onWishListButtonClicked(item)
        }

        addToBagButton.apply {
            // Hidden for out-of-stock products, and a gone view takes no taps even though its
            // listener is still attached.
            isVisible = item.inStock
            setOnClickListener { listener.onAddToBagButtonClicked(item) }
        }
        sustainableBadge.isGone = !item.displaySustainableBadge
    }

    private fun setupCaptionLabel(view: TextView) {
        // Out of stock takes priority over every other caption and returns early, skipping the
        // formatted label.
        if (!item.inStock) {
            view.text = view.context.getString(R.string.out_of_stock)
            view.isVisible = true
            view.setTextColor(themeColor(view.context, R.attr.colorError))
            return
        }

        // Reset to the secondary color because a recycled view may still carry the error color
        // from an out-of-stock item.
        view.setTextColor(themeColor(view.context, android.R.attr.textColorSecondary))

        view.text = TextFormatUtils.getFormattedCaptionLabel(
            view.context,
            item.isNew,
            item.scarcityLabel,
            item.keyFeatures
        )

        view.isGone = view.text.isNullOrEmpty()
    }

    private fun setupProductImage(view: ImageView, thumbnail: String?, grayscale: Boolean) {
        val context = view.context
        Glide.with(context)
            .load(thumbnail)
            .placeholder(ColorDrawable(themeColor(context, R.attr.colorPlaceholder)))
            .override(480, 612)
            .centerCrop()
            .also { builder ->
                if (grayscale) builder.bitmapTransform(GrayscaleTransformation(Glide.get(context).bitmapPool))
            }
            .into(view)
    }

    /**
     * Derived from the hash of the product id, so two ids with equal hashes would share a row id.
     */
    override fun getId(): Long = item.id.hashCode().toLong()

    override fun initializeViewBinding(view: View): WidgetWishlistItemControlBinding = WidgetWishlistItemControlBinding.bind(view)

    override fun getLayout(): Int = R.layout.widget_wishlist_item_control

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Always six spans, whatever the grid's span count.
        return 6
    }
}
