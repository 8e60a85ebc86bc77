/*
 * Card cell for one recommended item, showing a thumbnail, shape and size labels, a discounted
 * price with an optional struck-through full price, and a check box. setDetails fills in the
 * content and stores the cell's index as the check box tag. setCellChecked sets the check box and
 * animates the card's elevation between a resting and a raised value.
 */
package com.evvania.android.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.evvania.android.R
import com.evvania.android.data.cart.PantyRecommendation
import com.evvania.android.databinding.ViewCrossSellProductRecommendationCellBinding
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.PriceFormatUtils
import com.bumptech.glide.Glide

class CrossSellProductRecommendationCell : CardView {

    private lateinit var binding: ViewCrossSellProductRecommendationCellBinding

    /**
     * Thumbnails are requested at twice the thumb_image_width integer on each side; for example,
     * 100 gives a 200 by 200 request.
     */
    private val thumbSize = (resources.getInteger(R.integer.thumb_image_width) * 2f).toInt()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = ViewCrossSellProductRecommendationCellBinding.inflate(LayoutInflater.from(context), this)
        cardElevation = resources.getDimensionPixelSize(R.dimen.extra_panty_cell_elevation).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.spacing_3xs).toFloat()
    }

    fun setDetails(index: Int, item: PantyRecommendation) {
        val thumbnailUrl = ImageUtils.getThumbnailImageUrl(item.id)
        loadImage(thumbnailUrl)
        setShapeAndSize(item.shape, item.size)
        // The full price passed here is a constant, so the strike-through appears only for items
        // priced below it.
        setupPrices(item.price, 14.95f)
        // Stores the position on the check box so the position can be read back from the view
        // alone.
        binding.checkBox.tag = index
    }

    private fun setShapeAndSize(shape: String, size: String?) {
        binding.shapeTextView.text = shape

        // A null or empty size leaves the label blank instead of formatting the size string.
        val sizeLabel = if (size.isNullOrEmpty()) "" else context.getString(R.string.pp_cross_sell_item_size, size)
        binding.sizeTextView.text = sizeLabel
    }

    private fun setupPrices(finalPrice: Float, fullPrice: Float) {
        binding.discountedPriceTextView.text = PriceFormatUtils.getPriceWithCurrency(finalPrice)

        if (fullPrice > finalPrice) { // Strike through the full price only when it is higher than the final price
            binding.fullPriceTextView.text = PriceFormatUtils.getPriceWithCurrency(fullPrice)
            binding.fullPriceTextView.paintFlags = binding.fullPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.fullPriceTextView.visibility = View.VISIBLE
        } else {
            binding.fullPriceTextView.visibility = View.GONE
        }
    }

    private fun loadImage(url: String) {
        // A white placeholder shows until the image loads; override fixes the decoded size and
        // centerCrop fills that square.
        Glide.with(context).load(url).placeholder(android.R.color.white).override(thumbSize, thumbSize).centerCrop().into(binding.imageView)
    }

    fun setCellChecked(checked: Boolean) {
        updateCheckBoxState(checked)
        animateCardElevation(checked)
    }

    private fun updateCheckBoxState(checked: Boolean) {
        // The checked state is set after a short delay
        binding.checkBox.postDelayed({ binding.checkBox.isChecked = checked }, 5)
    }

    private fun animateCardElevation(checked: Boolean) {
        // Checked cards rise to spacing_xs, and unchecked ones return to the resting
        // extra_panty_cell_elevation set in the constructor. The animation starts from the current
        // elevation, so a change that is interrupted continues from where it stopped.
        val elevationInPx = resources.getDimensionPixelSize(if (checked) R.dimen.spacing_xs else R.dimen.extra_panty_cell_elevation).toFloat()
        val animation = ObjectAnimator.ofFloat(this, "cardElevation", cardElevation, elevationInPx)
        animation.duration = 200L
        animation.start()
    }

    companion object

}
