/*
 * Shows a review count and star rating, with setup filling both and deciding whether the section
 * appears at all.
 */
package com.evvania.android.ui.product.details.widget.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.databinding.WidgetReviewSectionBinding

class ReviewSectionWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var binding: WidgetReviewSectionBinding = WidgetReviewSectionBinding.inflate(LayoutInflater.from(context), this)

    fun setup(noOfReviews: Int, reviewRating: Float, shouldDisplayReviewWidget: Boolean) {
        binding.apply {
            // A count of 12 is shown as "(12)".
            noOfReviewsTextView.text = "($noOfReviews)"
            ratingBar.rating = reviewRating
        }
        // GONE rather than INVISIBLE, so a hidden section takes no layout space.
        visibility = if (shouldDisplayReviewWidget) VISIBLE else GONE
    }
}
