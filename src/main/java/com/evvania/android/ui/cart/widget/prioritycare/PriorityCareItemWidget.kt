/*
 * Shows a cart row for the Priority Care option, with a thumbnail, three perk lines, a fee, a
 * swipe-revealed remove button and a learn-more link, and reports taps through a callback. Layout
 * attributes are read once in init and set the separator and swipe behavior. After that, configure
 * must be called with UI state and an action callback. It hides the row when display is false,
 * attaches the listeners and sets the price. Tapping remove emits the event and hides the row at
 * once, and the row stays hidden until configure runs again with display true.
 */
package com.evvania.android.ui.cart.widget.prioritycare

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetPriorityCareItemBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.TextDecorator
import com.evvania.android.widget.swipelayout.SwipeLayout
import com.evvania.android.widget.textview.withLeadingIcon
import com.bumptech.glide.Glide

/**
 * Cart item row representing the Priority Care option.
 * Allows the user to remove it from the cart.
 */
class PriorityCareItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private val binding = WidgetPriorityCareItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These events are delivered to the callback given to configure. The widget itself only reacts
     * to remove, by hiding itself.
     */
    sealed class Action {
        object TapOnRemovePriorityCare : Action()
        object TapOnPriorityCareFAQ : Action()
    }

    init {
        orientation = VERTICAL
        context.obtainStyledAttributes(attrs, R.styleable.PriorityCareItemWidget).apply {
            // attribute indices within the PriorityCareItemWidget styleable
            val showBottomSeparator = getBoolean(0, false)
            // Both attributes default to false, so a row declared without them has no separator
            // and cannot be swiped.
            val swipeLayoutEnabled = getBoolean(1, false)
            // Recycling happens after both values are read, because the TypedArray must not be
            // accessed after recycle.
            recycle()
            configureBottomSeparator(showBottomSeparator)
            configureSwipeLayout(swipeLayoutEnabled)
        }
    }

    private fun configureBottomSeparator(visible: Boolean) {
        binding.bottomSeparator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The left drag edge reveals buttonsContainer. The edit button is shown only when swiping is
     * enabled, because its only job is to open that edge.
     */
    private fun configureSwipeLayout(enabled: Boolean) {
        binding.swipeLayout.showMode = SwipeLayout.ShowMode.LayDown
        binding.swipeLayout.isSwipeEnabled = enabled
        binding.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, binding.buttonsContainer)
        // This blocks focus from reaching any child view of the row.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS

        binding.editButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Each call replaces the click listeners instead of adding to them, so calling it repeatedly
     * does not stack handlers. It also restarts the thumbnail load.
     */
    fun configure(uiState: PriorityCareItemUIState, action: (Action) -> Unit) {
        visibility = if (uiState.display) View.VISIBLE else View.GONE

        // thumbnail
        configureThumbnail()
        // perks icons
        configurePerksIcons()
        // edit
        configureEditButton()
        // remove
        configureDeleteButton(action)
        // learn more
        configureLearnMoreButton(action)
        // amount
        configureFeeAmount(uiState.feeAmount)
    }

    private fun configureThumbnail() {
        // The image is requested at the cart thumbnail width by the cart cell height and
        // center-cropped, with the theme placeholder color shown while it loads.
        Glide.with(context).load("https://media.shop.example/mobile-apps/media/checkout/priority_care_thumbnail.png")
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
            .override(
                context.resources.getDimensionPixelSize(R.dimen.cart_thumb_width),
                context.resources.getDimensionPixelSize(R.dimen.cart_cell_height)
            ).centerCrop()
            .into(binding.imageView)
    }

    private fun configurePerksIcons() {
        binding.perk1TextView.withLeadingIcon(R.drawable.ic_done, R.dimen.icon_sm)
        binding.perk2TextView.withLeadingIcon(R.drawable.ic_done, R.dimen.icon_sm)
        binding.perk3TextView.withLeadingIcon(R.drawable.ic_done, R.dimen.icon_sm)
    }

    private fun configureEditButton() {
        binding.editButton.setOnClickListener {
            binding.swipeLayout.open(true, SwipeLayout.DragEdge.Left)
        }
    }

    private fun configureDeleteButton(action: (Action) -> Unit) {
        binding.deleteButton.setOnClickListener {
            action(Action.TapOnRemovePriorityCare)
            // The row hides before the parent reacts to the event. A later configure call with
            // display true makes it visible again.
            this.visibility = View.GONE
        }
    }

    private fun configureLearnMoreButton(action: (Action) -> Unit) {
        val learnMore = context.getString(R.string.learn_more)
        // The localized learn-more string is both the displayed text and the clickable part, and
        // the click arguments are ignored.
        TextDecorator.decorate(binding.learnMoreTextView, learnMore).makeTextClickable({ _, _ ->
            action(Action.TapOnPriorityCareFAQ)
        }, true, learnMore).build()
    }

    private fun configureFeeAmount(feeAmount: Int) {
        // The fee is passed to rounded currency formatting, so a cart with no PriorityCare shows
        // the formatted value of 0.
        binding.priceTextView.text = PriceFormatUtils.withCurrencyRounded(feeAmount)
    }
}
