/*
 * Binds one ProductTileUIState onto a product tile inside a Groupie list, and turns every tap into
 * an Action passed to the action callback. bind fills the name, tags, caption, prices, related
 * products, reviews, wishlist button, action button and image gallery from uiState. The gallery
 * has its own GroupAdapter and a page-change callback. That callback is unregistered before a new
 * one is registered, and again in unbind, so a recycled ViewPager2 keeps at most one callback from
 * this item. wishListButton holds the bound view only between bind and unbind, and
 * wishlistButton() exposes it.
 */
package com.evvania.android.ui.product.item

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.evvania.android.R
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.amount
import com.evvania.android.databinding.WidgetProductTileBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.MaterialButton
import com.evvania.android.widget.WishListButton
import com.evvania.android.widget.gallery.LazyImageItemWidget
import com.evvania.android.widget.likebutton.LikeButton
import com.evvania.android.widget.likebutton.OnLikeListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

/**
 * Product cell item that is used __inside__ a `RecyclerView` or `Product List`
 */
class ProductTileWidget(
    val uiState: ProductTileUIState,
    val action: (Action) -> Unit,
) : BindableItem<WidgetProductTileBinding>() {

    /**
     * Set in bind and cleared in unbind, so wishlistButton() returns null whenever the item is not
     * bound.
     */
    private var wishListButton: WishListButton? = null
    /**
     * Belongs to this item and is reused on every bind; update replaces its images each time.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder<*>>()
    /**
     * Kept so the exact callback can be removed on rebind or unbind; without it, callbacks would
     * pile up on a recycled pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        // Written into the item's extras at construction, so it exists before the first bind.
        extras["inset_type"] = "inset"
    }

    override fun bind(viewBinding: WidgetProductTileBinding, position: Int) {
        val context = viewBinding.contentLayout.context

        // Solid background
        if (uiState.displaySolidBackground) {
            // The same spacing_md size pads all four sides, and only when displaySolidBackground
            // is true.
            val padding = context.resources.getDimensionPixelSize(R.dimen.spacing_md)
            viewBinding.contentLayout.apply {
                setBackgroundColor(ColorUtils.themeColor(context, R.attr.colorSurface))
                setPadding(padding, padding, padding, padding)
            }
        }

        viewBinding.nameTextView.text = uiState.name

        // Tags
        viewBinding.primaryTagWidget.text = uiState.primaryTag
        viewBinding.secondaryTagWidget.text = uiState.secondaryTag

        val captionLabel = viewBinding.captionTextView
        configureCaptionLabel(uiState, captionLabel)

        // Price label
        configurePrices(uiState, viewBinding)

        // Related product
        viewBinding.relatedProductsWidget.run {
            // The related products are configured even when hidden, so the widget already holds
            // the data if it is shown later.
            configure(uiState.relatedProducts)
            isVisible = uiState.displayRelatedProducts
        }

        // Reviews info
        configureReviewSummary(uiState, viewBinding)

        // Click listener
        viewBinding.contentLayout.setOnClickListener {
            action(Action.TapOnProductTile)
        }

        wishListButton = viewBinding.wishListButton
        wishListButton?.apply {
            setLiked(uiState.isLiked)
            // Liking and unliking both send TapOnWishlistButton, so the receiver must work out the
            // new state itself.
            setLikeListener(object : OnLikeListener {
                override fun liked(button: LikeButton) {
                    action(Action.TapOnWishlistButton)
                }

                override fun unLiked(button: LikeButton) {
                    action(Action.TapOnWishlistButton)
                }
            })
        }

        configureActionButton(uiState, viewBinding.actionButton)
        configureGallery(uiState, viewBinding)
    }

    private fun configureGallery(state: ProductTileUIState, viewBinding: WidgetProductTileBinding) {
        // When displayGallery is false, only the first image is used. take(1) on an empty gallery
        // gives an empty list, so no pages are shown.
        val gallery = if (state.displayGallery) {
            state.gallery
        } else {
            state.gallery.take(1)
        }

        // Each image is given the inverse of inStock, and a tap on an image sends the same
        // TapOnProductTile as a tap on the tile.
        groupAdapter.update(gallery.map {
            LazyImageItemWidget(
                it,
                !state.inStock,
                { action(Action.TapOnProductTile) }
            )
        })

        viewBinding.galleryViewPager.adapter = groupAdapter
        // The previous callback is removed first, so a rebind does not leave two listeners firing
        // on each page change.
        pageChangeCallback?.let { viewBinding.galleryViewPager.unregisterOnPageChangeCallback(it) }
        val callback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Ignores positions beyond the adapter. For example, with 3 images, position 3
                // returns before getItem is called.
                if (position > groupAdapter.itemCount - 1) return
                val item = groupAdapter.getItem(position)
                (item as LazyImageItemWidget).loadImage()
                viewBinding.pageIndicator.setActiveMarker(position)
            }
        }
        pageChangeCallback = callback
        viewBinding.galleryViewPager.registerOnPageChangeCallback(callback)

        viewBinding.pageIndicator.initWith(gallery.size)
        // The indicator is hidden for galleries of 0 or 1 images.
        viewBinding.pageIndicator.isVisible = gallery.size > 1
    }

    private fun configureCaptionLabel(state: ProductTileUIState, captionLabel: TextView) {
        // Out of stock takes priority: the caption shows out_of_stock in colorError and the
        // feature text is skipped.
        if (!state.inStock) {
            captionLabel.run {
                text = context.getString(R.string.out_of_stock)
                isVisible = true
                setTextColor(ColorUtils.themeColor(context, R.attr.colorError))
            }
            return
        }

        // Feature label
        captionLabel.run {
            setTextColor(ColorUtils.themeColor(context, android.R.attr.textColorSecondary))
            val caption = TextFormatUtils.getFormattedCaptionLabel(
                context,
                state.lowInStockLabel,
                state.featuresLabel,
            )
            text = caption
            // The caption is hidden when the formatted caption is null or empty, for example when
            // there is no low-stock or feature label.
            isVisible = text.isNullOrEmpty().not()
        }
    }

    private fun configureReviewSummary(state: ProductTileUIState, binding: WidgetProductTileBinding) {
        binding.ratingBar.rating = state.averageRating
        // Shows the count in parentheses, for example 12 reviews becomes "(12)".
        binding.totalReviewsTextView.text = "(${state.numberOfReviews})"
        binding.reviewsContentLayout.isVisible = state.displayReviewsInfo
    }

    private fun configurePrices(
        state: ProductTileUIState,
        binding: WidgetProductTileBinding,
    ) {
        val context = binding.contentLayout.context
        // An Offer is shown in colorOffer, as its amount or its shortTitle depending on
        // displayAmount. Any other price shows its amount in colorOnSurface. An empty list leaves
        // the text unchanged.
        state.prices.firstOrNull()?.let { price ->
            // First price
            if (price is Price.Offer) {
                binding.firstPriceTextView.text = if (price.displayAmount) {
                    PriceFormatUtils.getPriceWithCurrency(price.amount())
                } else {
                    price.shortTitle
                }
                binding.firstPriceTextView.setTextColor(ColorUtils.themeColor(context, R.attr.colorOffer))
            } else {
                binding.firstPriceTextView.text = PriceFormatUtils.getPriceWithCurrency(price.amount())
                binding.firstPriceTextView.setTextColor(ColorUtils.themeColor(context, R.attr.colorOnSurface))
            }
        }

        state.prices.take(2).lastOrNull()?.let { price ->
            binding.secondPriceTextView.text =
                TextFormatUtils.getStrikedPrice(PriceFormatUtils.getPriceWithCurrency(price.amount()))
        }
        binding.secondPriceTextView.isVisible = state.prices.size > 1
    }

    private fun configureActionButton(state: ProductTileUIState, button: MaterialButton) {
        with(button) {
            val context = button.context

            isVisible = state.displayActionButton
            // In stock gives add_to_bag with a shopping-bag icon; out of stock gives view_similar
            // with a card-stack icon.
            text = context.getString(if (state.inStock) R.string.add_to_bag else R.string.view_similar)
            icon = context.getDrawable(if (state.inStock) R.drawable.ic_shopping_bag_empty else R.drawable.ic_card_stack)

            setOnClickListener {
                action(Action.TapOnActionButton)
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<WidgetProductTileBinding>) {
        super.unbind(viewHolder)
        wishListButton = null
        // Removes the callback from the pager of this view holder, then forgets it so a later bind
        // starts clean.
        pageChangeCallback?.let { viewHolder.binding.galleryViewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
    }

    fun wishlistButton(): WishListButton? = wishListButton

    /**
     * Uses uiState.identifier as the id, so Groupie can match this tile across list updates.
     */
    override fun getId() = uiState.identifier

    override fun initializeViewBinding(view: View) = WidgetProductTileBinding.bind(view)

    override fun getLayout() = R.layout.widget_product_tile

    /**
     * Always takes 6 spans, whatever the spanCount or position.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 6
}
