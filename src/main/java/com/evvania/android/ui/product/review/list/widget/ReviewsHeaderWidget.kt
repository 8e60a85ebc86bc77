/*
 * Binds the aggregate review summary into the header row of the review list: recommendation share
 * and average fit, the average score as text and stars, the total review count, and one breakdown
 * row per star level from five down to one.
 */
package com.evvania.android.ui.product.review.list.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.reviews.DisplayableReviewSummary
import com.evvania.android.databinding.WidgetReviewsHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class ReviewsHeaderWidget(private val item: DisplayableReviewSummary) : BindableItem<WidgetReviewsHeaderBinding>() {
    override fun initializeViewBinding(view: View): WidgetReviewsHeaderBinding {
        return WidgetReviewsHeaderBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetReviewsHeaderBinding, position: Int) {
        val context = viewBinding.contentLayout.context

        viewBinding.productReviewsSummary.setDetails(item.recommendationPercentage, item.averageFitRating)
        // Rounded to one decimal in the default locale, so an average of 4.66 shows as 4.7.
        viewBinding.averageRatingTextView.text = String.format("%.1f", item.averageScore)
        viewBinding.ratingBar.rating = item.averageScore
        // The count both selects the plural form and fills its placeholder, so 1 picks the
        // singular text.
        viewBinding.reviewsNumberTextView.text = context.resources.getQuantityString(R.plurals.review_plurals, item.numberOfRatings, item.numberOfRatings)

        // Every row receives the same total next to its own star level and count.
        viewBinding.fiveStarReviews.setDetails(item.numberOfRatings, 5, item.fiveStarRatings)
        viewBinding.fourStarReviews.setDetails(item.numberOfRatings, 4, item.fourStarRatings)
        viewBinding.threeStarReviews.setDetails(item.numberOfRatings, 3, item.threeStarRatings)
        viewBinding.twoStarReviews.setDetails(item.numberOfRatings, 2, item.twoStarRatings)
        viewBinding.oneStarReviews.setDetails(item.numberOfRatings, 1, item.oneStarRatings)
    }

    override fun getId(): Long {
        // Truncates the average, so 4.7 and 4.2 both give id 4.
        return item.averageScore.toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_reviews_header
    }
}
