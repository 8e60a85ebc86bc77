/*
 * Shows the compact state of the review form: a write-review button, or, after submission, a
 * progress indicator or the submitted star rating with an approval-pending message. Taps on the
 * button go to the listener the host sets. The two display methods only toggle child visibility
 * and text, so switching between them needs no reset.
 */
package com.evvania.android.ui.product.review.write

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetReviewCollapsedBinding

class ReviewCollapsedWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: WidgetReviewCollapsedBinding = WidgetReviewCollapsedBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until the host assigns it; a tap before then does nothing.
     */
    var listener: ReviewCollapsedListener? = null

    init {
        orientation = VERTICAL
        setupWriteReviewButton()
    }

    private fun setupWriteReviewButton() {
        binding.writeReviewButton.setOnClickListener {
            listener?.onTapWriteReview()
        }
    }

    fun displayLoadingState() {
        binding.titleTextView.setText(R.string.please_wait_sending_review)
        binding.titleTextView.visibility = VISIBLE
        binding.subtitleTextView.visibility = GONE
        binding.writeReviewButton.visibility = GONE
        binding.progressBar.visibility = VISIBLE
        binding.productRatedBar.visibility = GONE
    }

    /**
     * Like the loading state, this sets the visibility of all five children, so it fully replaces
     * whatever the previous state showed.
     */
    fun displayRatedState(productRating: Float) {
        binding.titleTextView.visibility = VISIBLE
        binding.writeReviewButton.visibility = GONE
        binding.subtitleTextView.visibility = VISIBLE
        binding.progressBar.visibility = GONE
        binding.productRatedBar.visibility = VISIBLE

        binding.titleTextView.setText(R.string.review_approval_pending_title)
        binding.subtitleTextView.setText(R.string.review_approval_pending_subtitle)

        binding.productRatedBar.rating = productRating
    }

    fun interface ReviewCollapsedListener {
        fun onTapWriteReview()
    }
}
