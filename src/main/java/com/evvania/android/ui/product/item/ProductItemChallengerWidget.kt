/*
 * Renders one product as a Groupie grid cell. bind fills the name, social and caption labels,
 * thumbnail, related products, sustainable badge and wish-list button, and sends taps to the
 * ProductItemListener given at construction. Prices go through configureProductPrices, which uses
 * the private label helpers to fill a headline price, a struck-through second price and an offer
 * label from the product's price list. The headline and struck prices both turn on
 * displayOfferAmount: an offer replaces the headline price only when it exists and its
 * displayAmount is set.
 */
package com.evvania.android.ui.product.item

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.amount
import com.evvania.android.databinding.WidgetProductItemChallengerBinding
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.likebutton.LikeButton
import com.evvania.android.widget.likebutton.OnLikeListener
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class ProductItemChallengerWidget(val item: Product, private val listener: ProductItemListener) : BindableItem<WidgetProductItemChallengerBinding>() {
    init {
        // Tags the item under the "inset_type" key of Groupie's extras map once, at construction
        // rather than on each bind.
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetProductItemChallengerBinding, position: Int) {
        val context = viewBinding.contentLayout.context
        viewBinding.nameTextView.text = item.name

        // social
        with(viewBinding.socialTextView) {
            // Alpha 200 of 255 gives white at about 78% opacity behind the label.
            setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, 200))
            text = item.socialLabel
            // Hidden when the label is null or empty, so a recycled cell shows no blank
            // translucent strip.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // caption
        with(viewBinding.captionTextView) {
            text = TextFormatUtils.getFormattedCaptionLabel(context, item.isNew, item.scarcityLabel, item.keyFeatures)
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // prices
        configureProductPrices(item.prices, viewBinding)

        // related products
        with(viewBinding.relatedProductsWidget) {
            // The list is set even when the widget is hidden, so its content always matches the
            // current product.
            setRelatedProducts(item.relatedProducts)
            visibility = if (item.displayRelatedProducts) View.VISIBLE else View.GONE

        }

        // The theme colour is resolved from an attribute and shown until Glide has loaded the
        // thumbnail.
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
            // Both callbacks below report the same event, so the listener has to work out the new
            // state from the product and not from which method fired.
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
        // Widens the Int hash of the product id to Long, so equal ids keep the same stable id
        // across rebinds.
        return item.id.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetProductItemChallengerBinding {
        return WidgetProductItemChallengerBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_product_item_challenger
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Always 6, whatever spanCount is: with a span count of 12 the cell takes half a row, with
        // 6 a full row.
        return 6
    }

    private fun configureProductPrices(prices: List<Price>?, viewBinding: WidgetProductItemChallengerBinding) {
        val context = viewBinding.contentLayout.context
        // A null or empty list clears all three price texts, so a recycled view shows no stale
        // prices.
        if (prices.isNullOrEmpty()) {
            with(viewBinding) {
                firstPriceTextView.text = ""
                secondPriceTextView.text = ""
                offerTextView.text = ""
            }
        } else {
            val offerPrice = prices.filterIsInstance<Price.Offer>().firstOrNull()
            with(viewBinding) {
                firstPriceTextView.text = firstPriceLabel(item.prices)
                firstPriceTextView.apply {
                    // The headline turns offer-coloured only when firstPriceLabel will actually
                    // show the offer amount.
                    val colorAttribute = if (offerPrice.displayOfferAmount()) R.attr.colorOffer else android.R.attr.textColorPrimary
                    setTextColor(com.evvania.android.util.ColorUtils.themeColor(context, colorAttribute))
                }
                // Empty when there is nothing to compare against, so the struck-through label then
                // shows no text.
                secondPriceTextView.text = TextFormatUtils.getStrikedPrice(secondPriceLabel(item.prices))
                offerTextView.apply {
                    text = offerLabel(offerPrice)
                    // Hidden when offerLabel returns an empty string, which only happens when
                    // there is no offer.
                    visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun firstPriceLabel(prices: List<Price>): String {
        val offerPrice = prices.filterIsInstance<Price.Offer>().firstOrNull()
        val vipPrice = prices.filterIsInstance<Price.Vip>().firstOrNull()
        // Needs at least one Regular entry: first() throws NoSuchElementException on a non-empty
        // list that has none.
        val regularPrice = prices.filterIsInstance<Price.Regular>().first()

        // With offer 30 (displayAmount set), VIP 40 and regular 50, this gives 30; with no offer,
        // it gives 40; with only regular, 50.
        val priceValue = if (offerPrice.displayOfferAmount()) {
            offerPrice!!.amount
        } else {
            vipPrice?.amount ?: regularPrice.amount
        }

        return PriceFormatUtils.getPriceWithCurrency(priceValue)
    }

    private fun secondPriceLabel(prices: List<Price>): String {
        val offerPrice = prices.filterIsInstance<Price.Offer>().firstOrNull()
        val vipPrice = prices.filterIsInstance<Price.Vip>().firstOrNull()
        val regularPrice = prices.filterIsInstance<Price.Regular>().first()

        // Same prices as above give 40, then 50 without the offer, then an empty string when only
        // the regular price exists.
        return when {
            offerPrice.displayOfferAmount() -> {
                if (vipPrice != null) PriceFormatUtils.getPriceWithCurrency(vipPrice.amount) else PriceFormatUtils.getPriceWithCurrency(regularPrice.amount)
            }
            vipPrice != null -> PriceFormatUtils.getPriceWithCurrency(regularPrice.amount)
            else -> ""
        }
    }

    private fun offerLabel(price: Price.Offer?): String {
        return when {
            price == null -> ""
            // An offer with displayAmount set gets its title in parentheses; otherwise it is shown
            // as an alternative, prefixed with "or".
            price.displayAmount -> "(${price.longTitle})"
            else -> "or ${price.longTitle}"
        }
    }

    /**
     * Declared on the nullable type so callers can pass a missing offer straight in and get false.
     */
    private fun Price.Offer?.displayOfferAmount(): Boolean = this != null && displayAmount
}
