/*
 * A card that stays hidden and collapsed until configure fills it from an OrderStatusUIState. It
 * then shows the title, the delivery estimate, the description and a thumbnail, plus a stacked
 * background when the order has more than one item. The init block and configure both change
 * visibility through display, which sets the content height and the card visibility together.
 */
package com.evvania.android.ui.order.status

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetOrderStatusBinding
import com.evvania.android.ui.shop.widget.OrderStatusUIState
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.textview.underline
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

class OrderStatusWidget(
    context: Context,
    attributes: AttributeSet?
) : MaterialCardView(context, attributes) {

    private var binding: WidgetOrderStatusBinding

    init {
        // Passing this as the parent attaches the inflated layout directly inside the card.
        binding = WidgetOrderStatusBinding.inflate(LayoutInflater.from(context), this)

        // Hide the widget by default
        display(false)

        val padding = context.resources.getDimensionPixelSize(R.dimen.spacing_2xs)
        setContentPadding(padding, padding, padding, padding)
    }

    /**
     * This can be called more than once, and every call reloads the thumbnail and ends by showing
     * the widget.
     */
    fun configure(uiState: OrderStatusUIState) {
        binding.titleTextView.text = uiState.title
        // An empty title hides its view so it leaves no blank gap in the card.
        binding.titleTextView.isVisible = uiState.title.isNotEmpty()

        binding.deliveryLabelTextView.text = uiState.deliveryLabel
        binding.estimatedDeliveryTextView.text = uiState.estimatedDelivery
        binding.estimatedDeliveryContentLayout.isVisible = uiState.displayEstimatedDelivery

        binding.descriptionTextView.text = uiState.description
        binding.descriptionTextView.isVisible = uiState.description.isNotEmpty()

        // The thumbnail is resized to the cart thumbnail width and the cart cell height, and
        // center-cropped. While it loads, the placeholder shows the theme's background color.
        Glide.with(context)
                .load(uiState.thumbnail)
                .placeholder(ColorDrawable(ColorUtils.themeColor(context, android.R.attr.colorBackground)))
                .override(
                        resources.getDimensionPixelSize(R.dimen.cart_thumb_width),
                        resources.getDimensionPixelSize(R.dimen.cart_cell_height)
                )
                .centerCrop()
                .into(binding.imageView)

        binding.moreDetailsTextView.underline()

        // A quantity of 2 or more shows the stacked-items background, while 1 or 0 hides it.
        binding.multipleItemsBgImage.isVisible = uiState.totalItemsQuantity > 1

        // Show the widget
        display(true)
    }

    private fun display(visible: Boolean) {
        // This is called before the height and visibility change so the transition framework
        // records the starting state.
        TransitionManager.beginDelayedTransition(this, TransitionSet())

        if (visible) {
            binding.contentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            isVisible = true
        } else {
            // A height of 0 collapses the content layout as well as hiding the card.
            binding.contentLayout.layoutParams.height = 0
            isVisible = false
        }
    }
}
