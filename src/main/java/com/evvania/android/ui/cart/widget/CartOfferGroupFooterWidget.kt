/*
 * Shows the footer below an offer group's items from a CartOfferGroupFooterUIState. configure sets
 * the whole footer's visibility, then fills the total and discount sections, each of which can be
 * hidden on its own. On every draw it paints a vertical stripe in the theme's offer colour down
 * the left edge, matching CartOfferGroupHeaderWidget so header and footer line up as one framed
 * group.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.evvania.android.R
import com.evvania.android.databinding.WidgetCartOfferGroupFooterBinding
import com.evvania.android.util.ColorUtils

class CartOfferGroupFooterWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = WidgetCartOfferGroupFooterBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The colour is resolved once, from the theme attribute, when the view is built.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorUtils.themeColor(context, R.attr.colorOffer)
    }

    fun configure(uiState: CartOfferGroupFooterUIState) {

        // The sections below are still filled when the footer is GONE, so calling configure again
        // with a visible state shows current text.
        visibility = if (uiState.display) VISIBLE else GONE
        configureOfferTotalLabel(uiState)
        configureOfferDiscountLabel(uiState)
    }

    private fun configureOfferTotalLabel(uiState: CartOfferGroupFooterUIState) {

        // The item count line is filled whether or not the total section is shown.
        binding.totalContentLayout.visibility = if (uiState.displayTotalSection) VISIBLE else GONE
        binding.youPayAmountTextView.text = uiState.totalAmount

        val itemsCount = uiState.itemsCount
        // itemsCount is passed both to choose the plural form and as the format argument, and the
        // result is wrapped in parentheses.
        val itemsLabel = resources.getQuantityString(R.plurals.items_plurals, itemsCount, itemsCount)
        binding.itemsNumberTextView.text = "($itemsLabel)"
    }

    private fun configureOfferDiscountLabel(uiState: CartOfferGroupFooterUIState) {

        binding.discountContentLayout.visibility = if (uiState.displayDiscountSection) VISIBLE else GONE
        binding.youSaveAmountTextView.text = uiState.discountAmount
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Drawing after super places the stripe over the children, from the top to the full
        // current height, with the width taken from the spacing_2xs dimension.
        val lineWidth = resources.getDimensionPixelSize(R.dimen.spacing_2xs).toFloat()
        canvas.drawRect(0f, 0f, lineWidth, height.toFloat(), paint)
    }
}
