/*
 * Renders one extra option value as a card with a thumbnail, its shape-and-size label, a price and
 * a radio button. setDetails fills the card from a ProductOption.OptionValue. The item's price is
 * converted from cents, and a struck-through fixed full price appears beside it only when the item
 * is cheaper. setCellChecked drives the selected look: radio state, animated elevation and a
 * border that disappears while checked.
 */
package com.evvania.android.ui.product.details.widget.options

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.evvania.android.R
import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.databinding.ViewExtraPantyCellBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.PriceFormatUtils
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

class ExtraPantyCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    companion object {
        /**
         * Compared against prices in dollars after the cents-to-dollars conversion.
         */
        private const val FULL_PRICE_IN_DOLLARS = 14.95f
    }

    /**
     * The thumbnail is requested at twice the thumb_image_width integer. A value of 100 gives a
     * 200 by 200 px image.
     */
    private val thumbSize = (resources.getInteger(R.integer.thumb_image_width).toFloat() * 2).toInt()
    private lateinit var binding: ViewExtraPantyCellBinding

    init {
        binding = ViewExtraPantyCellBinding.inflate(LayoutInflater.from(context), this)
        cardElevation = resources.getDimensionPixelSize(R.dimen.extra_panty_cell_elevation).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.spacing_3xs).toFloat()
        strokeColor = ColorUtils.themeColor(context, R.attr.colorDivider)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.divider_height)
    }

    fun setDetails(index: Int, item: ProductOption.OptionValue) {
        val imageUrl = ImageUtils.getThumbnailImageUrl(item.code)
        loadImage(imageUrl)
        binding.labelTextView.text = item.shapeAndSize

        val price = PriceFormatUtils.getPriceInDollars(item.priceInCents)
        setupPrices(price)

        // The radio button's tag stores the index passed in.
        binding.radioButton.tag = index
    }

    private fun setupPrices(price: Float) {
        binding.discountedPriceTextView.text = PriceFormatUtils.getPriceWithCurrency(price)

        when {
            // For a price of 9.95, the full price of 14.95 is shown struck through. For 14.95 or
            // more, the full price is hidden.
            FULL_PRICE_IN_DOLLARS > price -> {
                binding.fullPriceTextView.text = PriceFormatUtils.getPriceWithCurrency(FULL_PRICE_IN_DOLLARS)
                binding.fullPriceTextView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.fullPriceTextView.visibility = View.VISIBLE
            }
            else -> {
                binding.fullPriceTextView.visibility = View.GONE
            }
        }
    }

    private fun loadImage(url: String) {
        // Shows a theme-colored placeholder while loading. The image is decoded at the square
        // thumbSize and center-cropped.
        Glide.with(context)
            .load(url)
            .placeholder(ColorDrawable(ColorUtils.themeColor(context, R.attr.colorPlaceholder)))
            .override(thumbSize, thumbSize)
            .centerCrop()
            .into(binding.imageView)
    }

    fun setCellChecked(checked: Boolean) {
        updateRadioButtonState(checked)
        animateCardElevation(checked)
        // A checked card drops its border. An unchecked card gets back the divider-width stroke.
        strokeWidth = if (checked) 0 else resources.getDimensionPixelSize(R.dimen.divider_height)
    }

    private fun updateRadioButtonState(select: Boolean) {
        // The checked state is applied 5 ms later through the button's message queue, not
        // immediately.
        binding.radioButton.postDelayed({
            binding.radioButton.isChecked = select
        }, 5)
    }

    private fun animateCardElevation(select: Boolean) {
        val value = if (select) resources.getDimensionPixelSize(R.dimen.spacing_xs).toFloat() else 0f
        // Animates the cardElevation property by name over 200 ms, from the current value to
        // spacing_xs or 0. An unchecked cell therefore ends flat, not at the elevation set in
        // init.
        ObjectAnimator.ofFloat(this, "cardElevation", cardElevation, value).apply {
            duration = 200
            start()
        }
    }
}
