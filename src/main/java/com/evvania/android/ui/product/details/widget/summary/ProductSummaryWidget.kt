/*
 * Summary block for the product page. A vertical layout shows the name, the rating and review
 * count, related-product swatches, a sold-out label and a prices widget, all filled from one
 * ProductSummaryInfo by configure. configure only toggles the prices widget's visibility, so
 * callers fill the prices themselves through pricesWidget(). The nested bindable item renders one
 * related-product swatch in a Groupie list: a bordered thumbnail, marked when out of stock, and a
 * short price label. It forwards taps to the caller's action unless the swatch is the selected
 * one.
 */
package com.evvania.android.ui.product.details.widget.summary

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.amount
import com.evvania.android.databinding.WidgetProductSummaryBinding
import com.evvania.android.databinding.WidgetRelatedProductItemBinding
import com.evvania.android.ui.product.details.ProductPageViewModel
import com.evvania.android.ui.product.details.widget.price.ProductPricesWidget
import com.evvania.android.ui.product.details.widget.related.RelatedProductsUIState
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.widget.AspectRatioImageView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.viewbinding.BindableItem

class ProductSummaryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: WidgetProductSummaryBinding

    /**
     * Orientation is set before the layout is inflated into this view, so the inflated children
     * stack vertically.
     */
    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        binding = WidgetProductSummaryBinding.inflate(inflater, this)
    }

    fun pricesWidget(): ProductPricesWidget = binding.pricesWidget

    /**
     * Each step writes its own views from info. The related-products state and the swatch tap
     * callback are passed to that widget unchanged.
     */
    fun configure(
        info: ProductPageViewModel.ProductSummaryInfo,
        swatchTapAction: (product: Product) -> Unit
    ) {
        configureName(info.productName)
        configureReviewInfo(info.reviewSummaryInfo)
        configureRelatedProductsWidget(info.relatedProductsUIState, swatchTapAction)
        configureSoldOutLabelVisibility(info.displaySoldOutLabel)
        configurePricingVisibility(info.displayPriceInfo)
    }

    private fun configureName(name: String) {
        binding.nameTextView.text = name
    }

    private fun configureReviewInfo(info: ProductPageViewModel.ReviewSummaryInfo) {
        binding.ratingBar.rating = info.averageRating.toFloat()
        // The count is shown in brackets, so 12 reviews gives "(12)". Rating and count are set
        // even when display hides the container.
        binding.noOfReviewsTextView.text = "(${info.numberOfReviews})"
        binding.reviewsContainer.isVisible = info.display
    }

    private fun configureRelatedProductsWidget(
        state: RelatedProductsUIState,
        swatchTapAction: (product: Product) -> Unit
    ) {
        binding.relatedProductsWidget.configure(state, swatchTapAction)
    }

    private fun configureSoldOutLabelVisibility(soldOut: Boolean) {
        binding.soldOutTextView.isVisible = soldOut
    }

    /**
     * Only visibility is handled here; the prices themselves are filled through pricesWidget().
     */
    private fun configurePricingVisibility(priceInfo: Boolean) {
        binding.pricesWidget.isVisible = priceInfo
    }

    /**
     * What the control and challenger summary blocks implement.
     */
    interface ProductSummaryWidgetInterface {
        fun pricesWidget(): ProductPricesWidget
        fun configure(info: ProductPageViewModel.ProductSummaryInfo, action: (Product) -> Unit)
    }

    /**
     * One swatch in the related-products list. isSelected marks the swatch that gets a stroke and
     * stops responding to taps.
     */
    class RelatedProductItemWidget(
        private val isSelected: Boolean,
        private val item: Product,
        private val action: (item: Product) -> Unit
    ) : BindableItem<WidgetRelatedProductItemBinding>() {

        /**
         * The product id serves as the item id, so Groupie can match a swatch across list updates.
         */
        override fun getId(): Long = item.id.toLong()

        override fun getLayout(): Int = R.layout.widget_related_product_item

        override fun initializeViewBinding(view: View): WidgetRelatedProductItemBinding {
            return WidgetRelatedProductItemBinding.bind(view)
        }

        override fun bind(viewBiding: WidgetRelatedProductItemBinding, position: Int) {
            configureThumbnailContentLayout(viewBiding.thumbnailContentLayout)
            configureThumbnail(viewBiding.imageView)
            configurePriceLabel(viewBiding.priceTextView)
        }

        private fun configureThumbnailContentLayout(view: MaterialCardView) {
            val context = view.context

            // A selected swatch gets a colorOnSurface stroke of spacing_3xs width. Any other
            // swatch gets colorDivider at width 0, so no border is drawn.
            val strokeColor = ColorUtils.themeColor(
                context = context,
                attr = if (isSelected) R.attr.colorOnSurface else R.attr.colorDivider
            )
            val strokeWidth = if (isSelected) {
                context.resources.getDimensionPixelSize(R.dimen.spacing_3xs)
            } else {
                0
            }

            view.strokeColor = strokeColor
            view.strokeWidth = strokeWidth

            view.setOnClickListener {
                action.invoke(item)
            }
            // After the listener, which would make the view clickable again.
            view.isClickable = !isSelected
        }

        private fun configureThumbnail(view: AspectRatioImageView) {
            // Both marks are driven by the same flag, which is set for out-of-stock products.
            view.drawOverlay(!item.inStock)
            view.drawCrossedLine(!item.inStock)

            val context = view.context

            // Loads the image at the fixed cart thumbnail size with a center crop, showing the
            // theme placeholder colour until the image arrives.
            Glide.with(context)
                .load(item.thumbnail)
                .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
                .override(
                    context.resources.getDimensionPixelSize(R.dimen.cart_thumb_width),
                    context.resources.getDimensionPixelSize(R.dimen.cart_cell_height)
                )
                .centerCrop()
                .into(view)
        }

        private fun configurePriceLabel(view: TextView) {
            val context = view.context

            // The label is made visible on every bind. An out-of-stock item gets empty text rather
            // than a hidden view.
            view.isVisible = true
            if (!item.inStock) {
                view.text = ""
                return
            }

            // Takes the first price left after dropping offers not meant for category display. If
            // no price is left, the method returns without changing the text.
            val price = item.prices.filterNot {
                it is Price.Offer && !it.displayInCategory
            }.firstOrNull() ?: return

            // An offer uses the offer colour and shows either the formatted amount or its short
            // title, depending on displayAmount. A regular price shows the formatted amount in
            // colorOnSurface.
            if (price is Price.Offer) {
                view.text = if (price.displayAmount) {
                    PriceFormatUtils.getPriceWithCurrency(price.amount())
                } else {
                    price.shortTitle
                }

                view.setTextColor(ColorUtils.themeColor(context, R.attr.colorOffer))
            } else {
                view.text = PriceFormatUtils.getPriceWithCurrency(price.amount())
                view.setTextColor(ColorUtils.themeColor(context, R.attr.colorOnSurface))
            }
        }
    }
}
