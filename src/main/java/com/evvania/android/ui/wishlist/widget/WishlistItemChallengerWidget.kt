/*
 * Shows one wishlisted product as a six-span grid row: name, social and caption labels, prices,
 * related products, image and three tap targets that report to a WishlistItemListener. Each bind
 * sets every view again. Stock state drives the caption, the visibility of the add-to-bag button
 * and a grayscale image. The price labels come from the Offer, Vip and Regular entries in the
 * product's price list. The first label is the amount charged, the second a struck-through
 * reference price, and the offer label describes the offer. getId hashes the product id, so the
 * adapter can match rows across updates.
 */
package com.evvania.android.ui.wishlist.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.amount
import com.evvania.android.databinding.WidgetWishlistItemChallengerBinding
import com.evvania.android.util.ColorUtils.themeColor
import com.evvania.android.util.PriceFormatUtils.getPriceWithCurrency
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.util.TextFormatUtils.getStrikedPrice
import com.evvania.android.util.image.GrayscaleTransformation
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class WishlistItemChallengerWidget(
    val item: Product,
    private val listener: WishlistItemListener
) : BindableItem<WidgetWishlistItemChallengerBinding>() {

    init {
        extras["inset_type"] = "inset"
    }

    override fun getLayout(): Int = R.layout.widget_wishlist_item_challenger

    /**
     * Two product ids with equal hash codes would get the same row id.
     */
    override fun getId() = item.id.hashCode().toLong()

    /**
     * Always six spans, whatever spanCount the grid passes in.
     */
    override fun getSpanSize(position: Int, spanCount: Int): Int = 6

    override fun initializeViewBinding(view: View): WidgetWishlistItemChallengerBinding {
        return WidgetWishlistItemChallengerBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetWishlistItemChallengerBinding, position: Int) {
        viewBinding.nameTextView.text = item.name

        viewBinding.socialTextView.apply {
            // White at alpha 200 of 255, a mostly opaque backdrop behind the label.
            setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, 200))
            text = item.socialLabel
            // Checked after the text is assigned, so a null or empty socialLabel hides the view.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        configureCaptionLabel(viewBinding.captionTextView)

        configureProductPrices(item.prices, viewBinding)

        viewBinding.relatedProductsWidget.apply {
            setRelatedProducts(item.relatedProducts)
            // The list is set even when hidden; only displayRelatedProducts decides visibility.
            visibility = if (item.displayRelatedProducts) View.VISIBLE else View.GONE
        }

        viewBinding.contentLayout.let { view ->
            view.setOnClickListener {
                listener.onProductItemClicked(item)
            }
        }

        viewBinding.removeFromWishlistButton.setOnClickListener {
            listener.onWishListButtonClicked(item)
        }

        viewBinding.addToBagButton.apply {
            // Add to bag is offered only for products in stock.
            visibility = if (item.inStock) View.VISIBLE else View.GONE
            setOnClickListener {
                listener.onAddToBagButtonClicked(item)
            }
        }

        viewBinding.sustainableBadge.visibility = if (item.displaySustainableBadge) View.VISIBLE else View.GONE

        configureProductImage(viewBinding.imageView, item.thumbnail, !item.inStock)
    }

    private fun configureProductImage(imageView: ImageView, url: String?, grayscale: Boolean) {
        val context = imageView.context
        // Glide is asked for 480x612 pixels, then center-cropped to fill the view. A new request
        // made into the same view replaces its earlier one.
        val request = Glide.with(context)
            .load(url)
            .placeholder(ColorDrawable(themeColor(context, R.attr.colorPlaceholder)))
            .override(480, 612)
            .centerCrop()

        // Out-of-stock products are shown in grayscale
        if (grayscale) {
            // The grayscale transformation is handed Glide's shared bitmap pool.
            val bitmapPool = Glide.get(context).bitmapPool
            request.bitmapTransform(GrayscaleTransformation(bitmapPool))
        }

        request.into(imageView)
    }

    private fun configureCaptionLabel(textView: TextView) {
        // When out of stock, this fixed text in the error colour replaces any caption built from
        // the product's labels.
        if (!item.inStock) {
            textView.text = textView.context.getString(R.string.out_of_stock)
            textView.visibility = View.VISIBLE
            textView.setTextColor(themeColor(textView.context, R.attr.colorError))
        } else {
            textView.setTextColor(
                themeColor(
                    textView.context,
                    android.R.attr.textColorSecondary
                )
            )
            // When in stock, the caption is built from newness, scarcity and key features; an
            // empty result hides the view.
            textView.text = TextFormatUtils.getFormattedCaptionLabel(
                textView.context,
                item.isNew,
                item.scarcityLabel,
                item.keyFeatures
            )
            textView.visibility = if (textView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun configureProductPrices(
        prices: List<Price>?,
        viewBinding: WidgetWishlistItemChallengerBinding
    ) {
        val context = viewBinding.contentLayout.context

        // With no prices only the three texts are cleared; visibility and text colours keep their
        // previous values.
        if (prices.isNullOrEmpty()) {
            viewBinding.firstPriceTextView.text = ""
            viewBinding.secondPriceTextView.text = ""
            viewBinding.offerTextView.text = ""
            return
        }

        // Only the first Offer in the list counts, here and in the label helpers.
        val offer = prices.filterIsInstance<Price.Offer>().firstOrNull()

        viewBinding.firstPriceTextView.text = firstPriceLabel(item.prices)
        viewBinding.firstPriceTextView.setTextColor(
            themeColor(
                context,
                if (displayOfferAmount(offer)) R.attr.colorOffer else android.R.attr.textColorPrimary
            )
        )
        // Empty when there is no reference price, as in secondPriceLabel's last branch.
        viewBinding.secondPriceTextView.text =
            getStrikedPrice(secondPriceLabel(item.prices))
        viewBinding.offerTextView.text = offerLabel(offer)

        // offerLabel is computed a second time; an empty label hides the view.
        viewBinding.offerTextView.visibility =
            if (offerLabel(offer).isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The list must contain a Regular price, or first() throws. The choice is a displayed offer,
     * else VIP, else regular. Example: Regular 100, Vip 80, Offer 60 with displayAmount false
     * gives 80.
     */
    private fun firstPriceLabel(prices: List<Price>): String {
        val offer = prices.filterIsInstance<Price.Offer>().firstOrNull()
        val vip = prices.filterIsInstance<Price.Vip>().firstOrNull()
        val regular = prices.filterIsInstance<Price.Regular>().first()

        return getPriceWithCurrency(
            when {
                // The !! cannot fail, because displayOfferAmount is true only for a non-null
                // offer.
                displayOfferAmount(offer) -> offer!!.amount
                vip != null -> vip.amount
                else -> regular.amount
            }
        )
    }

    /**
     * Returns the price the first label displaced: VIP or regular under a displayed offer, regular
     * under VIP, otherwise empty. Example: Regular 100, Vip 80, displayed Offer 60 gives 60 first
     * and 80 struck through.
     */
    private fun secondPriceLabel(prices: List<Price>): String {
        val offer = prices.filterIsInstance<Price.Offer>().firstOrNull()
        val vip = prices.filterIsInstance<Price.Vip>().firstOrNull()
        val regular = prices.filterIsInstance<Price.Regular>().first()

        return when {
            displayOfferAmount(offer) -> getPriceWithCurrency(vip?.amount ?: regular.amount)
            vip != null -> getPriceWithCurrency(regular.amount)
            else -> ""
        }
    }

    private fun offerLabel(offer: Price.Offer?): String {
        if (offer == null) {
            return ""
        }

        var description = ""

        // A shown amount puts the long title in brackets beside it; otherwise the title reads as
        // an alternative, "or " followed by the long title.
        description = if (offer.displayAmount) {
            "(${offer.longTitle})"
        } else {
            "or ${offer.longTitle}"
        }

        return description
    }

    private fun displayOfferAmount(offer: Price.Offer?): Boolean {
        // A missing offer counts as not displayed.
        return offer?.displayAmount ?: false
    }
}
