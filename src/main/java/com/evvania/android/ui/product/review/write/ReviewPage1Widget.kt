/*
 * The first page of the review form captures a star rating, shows a label for the chosen
 * whole-star count and, half a second later, hands the rating to the pages callback. The delay is
 * a Runnable posted on this view and is cancelled when the view is detached.
 */
package com.evvania.android.ui.product.review.write

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetReviewPage1Binding

class ReviewPage1Widget @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private val binding: WidgetReviewPage1Binding = WidgetReviewPage1Binding.inflate(LayoutInflater.from(context), this)
    private var rating = 0F
    private var callback: ReviewAdapter.ReviewPagesCallback? = null
    // Reads the field when it runs, so it reports the latest rating, not the one set when it was
    // posted.
    private val delayedCallback = Runnable {
        callback?.onRatingSelected(rating)
    }

    init {
        binding.productRatingBar.setOnRatingBarChangeListener { _, selectedRating, _ ->
            if (selectedRating < 1F) {
                binding.productRatingBar.rating = 1F
                return@setOnRatingBarChangeListener
            }

            binding.ratingTextView.visibility = VISIBLE
            rating = selectedRating

            // The label uses the whole-star part, so 3.5 stars shows the three-star text.
            when (selectedRating.toInt()) {
                1 -> binding.ratingTextView.setText(R.string.one_star_review)
                2 -> binding.ratingTextView.setText(R.string.two_stars_review)
                3 -> binding.ratingTextView.setText(R.string.three_stars_review)
                4 -> binding.ratingTextView.setText(R.string.four_stars_review)
                5 -> binding.ratingTextView.setText(R.string.five_stars_review)
            }
            postDelayed(delayedCallback, 500)
        }
    }

    fun setListener(callback: ReviewAdapter.ReviewPagesCallback?) {
        this.callback = callback
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(delayedCallback)
    }

    companion object
}
