/*
 * Shows a card that summarizes a proactive order. The card starts collapsed and hidden. setup
 * fills the text fields, loads the first product's thumbnail and marks multi-item orders with a
 * stacked background, then reveals the card. Progress and additional-info visibility are applied
 * later, in a posted callback. In that callback an OrderStatusDecorator turns the order status
 * into properties that are pushed into the StatusProgressView. Showing and hiding go through a
 * delayed transition, so the height change animates.
 */
package com.evvania.android.ui.order.proactive

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvania.android.R
import com.evvania.android.data.order.OrderProactive
import com.evvania.android.data.order.OrderStatus
import com.evvania.android.databinding.ViewOrderStatusBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.PriceFormatUtils
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

class OrderStatusView(context: Context, attrs: AttributeSet) : MaterialCardView(context, attrs) {

    private val binding = ViewOrderStatusBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The card stays GONE with zero content height until setup supplies data.
        display(false)
        // Elevation and stroke width both come from the divider_height dimension, giving a thin
        // outlined card.
        cardElevation = resources.getDimensionPixelSize(R.dimen.divider_height).toFloat()
        strokeColor = ColorUtils.themeColor(context, R.attr.colorDivider)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.divider_height)
        val spacing = resources.getDimensionPixelSize(R.dimen.spacing_2xs)
        setContentPadding(spacing, spacing, spacing, spacing)
    }

    fun setup(order: OrderProactive) {
        val itemsCount = resources.getQuantityString(R.plurals.items_plurals, order.quantity, order.quantity)
        binding.estimatedDeliveryTextView.text = order.estimatedDeliveryLabel
        // An empty label hides the view, so it takes no space in the layout.
        binding.estimatedDeliveryTextView.visibility = if (order.estimatedDeliveryLabel.length > 0) View.VISIBLE else View.GONE
        binding.orderStatusTextView.text = order.orderStatusInfo
        binding.orderSummaryTextView.text = context.getString(R.string.order_summary_label, itemsCount, PriceFormatUtils.getPriceWithCurrency(order.total))
        binding.additionalInfoTextView.text = order.additionalInfo

        // With no product ids no image load starts, and the image view keeps whatever it already
        // shows.
        if (order.productIds.isNotEmpty()) {
            setImage(order.productIds.first())
        }

        // A quantity of 1 or less hides the stacked background.
        displayImageAsCardStack(order.quantity > 1)

        // we need to call this block after display of a view
        binding.statusProgressView.post { decorateViewForOrderStatus(order.status) }

        display(true)
    }

    private fun decorateViewForOrderStatus(orderStatus: OrderStatus?) {
        // A null status skips decoration, so the progress view and info block keep their current
        // state.
        orderStatus ?: return

        val decorator = OrderStatusDecorator(context)
        // Both the progress view and the additional-info block are updated from the same
        // properties object.
        decorator.processOrderStatus(orderStatus) { statusProperties ->
            decorateProgressViewWithProperties(statusProperties)
            decorateAdditionalInfoBlock(statusProperties)
        }
    }

    private fun decorateProgressViewWithProperties(properties: OrderStatusDecorator.Properties) {
        binding.statusProgressView.visibility = if (properties.displayProgressBar) VISIBLE else GONE
        binding.statusProgressView.setHighlightColor(properties.highlightColorAttribute)
        binding.statusProgressView.setProgress(properties.progress)
        val legend = properties.legend
        // The legend needs at least three entries, otherwise indexing throws.
        binding.statusProgressView.setTopLegend(legend[0], legend[1], legend[2])
    }

    private fun decorateAdditionalInfoBlock(properties: OrderStatusDecorator.Properties) {
        binding.additionalInfoTextView.visibility = if (properties.displayAdditionalInfoBlock) VISIBLE else GONE
    }

    private fun setImage(productId: String) {
        val url = ImageUtils.getThumbnailImageUrl(productId)

        // Glide shows a background-colored placeholder while loading. It sizes the image to the
        // cart thumbnail width by the cart cell height and center-crops it into the image view.
        Glide.with(context).load(url)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, android.R.attr.colorBackground)))
            .override(resources.getDimensionPixelSize(R.dimen.cart_thumb_width), resources.getDimensionPixelSize(R.dimen.cart_cell_height))
            .centerCrop()
            .into(binding.imageView)
    }

    private fun displayImageAsCardStack(asCardStack: Boolean) {
        binding.multipleItemsBgImage.visibility = if (asCardStack) VISIBLE else GONE
    }

    private fun display(visible: Boolean) {
        // The transition is begun before the height and visibility change, so the framework
        // animates the resulting layout change.
        TransitionManager.beginDelayedTransition(this, TransitionSet())

        if (visible) {
            // restore layout height to ViewGroup.LayoutParams.WRAP_CONTENT
            binding.contentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.visibility = VISIBLE
        } else {
            // A zero height collapses the content, so the next reveal animates it back to its
            // wrapped height.
            binding.contentLayout.layoutParams.height = 0
            this.visibility = GONE
        }
    }
}
