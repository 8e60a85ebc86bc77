/*
 * Renders one cross-sell row as a Groupie BindableItem: thumbnails in a nested horizontal list, a
 * name, a description, up to two prices and an action button. bind resets the button's loading
 * state. A tap turns loading on and then calls the action, so the spinner stays until the row is
 * bound again. configurePrices picks the colour and text of the first price and shows a struck
 * second price only when there are at least two.
 */
package com.evvania.android.ui.checkout.crosssell

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.amount
import com.evvania.android.databinding.WidgetCheckoutCrossSellBundleItemBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextFormatUtils
import com.evvania.android.widget.base.thumbnail.ThumbnailOverlayItemWidget
import com.evvania.android.widget.recyclerview.setupHorizontal
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class CheckoutCrossSellItemWidget(
    private val uiState: CrossSellItemUIState,
    private val action: () -> Unit,
) : BindableItem<WidgetCheckoutCrossSellBundleItemBinding>() {

    /**
     * Nested adapter owned by this item; each bind replaces its thumbnail rows.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun bind(viewBinding: WidgetCheckoutCrossSellBundleItemBinding, position: Int) {
        val imageWidth = viewBinding.thumbnailsRecyclerView.resources.getDimensionPixelSize(R.dimen.cart_image_width)
        // Thumbnail width comes from the cart_image_width dimension.
        viewBinding.thumbnailsRecyclerView.setupHorizontal(groupAdapter, imageWidth, true)

        groupAdapter.update(uiState.thumbnails.map { ThumbnailOverlayItemWidget(it) })

        viewBinding.nameTextView.text = uiState.name
        viewBinding.extraInfoTextView.text = uiState.description

        // Reset on every bind because row views are reused, so a view left loading by an earlier
        // tap starts in the normal state.
        viewBinding.actionButton.setLoading(false)
        viewBinding.actionButton.setOnClickListener {
            // Loading is set before the action runs. It is cleared when the row is bound again.
            viewBinding.actionButton.setLoading(true)
            action()
        }

        configurePrices(uiState, viewBinding)
    }

    private fun configurePrices(uiState: CrossSellItemUIState, binding: WidgetCheckoutCrossSellBundleItemBinding) {
        val context = binding.contentLayout.context

        // An Offer shows its amount or its shortTitle, depending on displayAmount, in the offer
        // colour. Any other price shows its amount in the on-surface colour. An empty list leaves
        // the text untouched.
        uiState.prices.firstOrNull()?.let { price ->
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

        // take(2).lastOrNull() picks the second price when there are two or more, otherwise the
        // first. For example, [a, b, c] gives b, and [a] gives a, which the visibility check below
        // then hides.
        uiState.prices.take(2).lastOrNull()?.let { price ->
            binding.secondPriceTextView.text =
                TextFormatUtils.getStrikedPrice(PriceFormatUtils.getPriceWithCurrency(price.amount()))
        }

        // Visible only with at least two prices, so a single price never appears both plain and
        // struck.
        val isDisplaySecondPrice = uiState.prices.size > 1
        binding.secondPriceTextView.visibility = if (isDisplaySecondPrice) View.VISIBLE else View.GONE
    }

    override fun getId(): Long {
        // Every row returns the same id, since it is the hash of one class name.
        return WidgetCheckoutCrossSellBundleItemBinding::class.java.simpleName.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetCheckoutCrossSellBundleItemBinding {
        return WidgetCheckoutCrossSellBundleItemBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.widget_checkout_cross_sell_bundle_item
}
