/*
 * Fills a review summary with a recommendation percentage line and a fit rating mapped to a score
 * from 1 to 3, which drives a score view and its label. setDetails runs both parts in order.
 */
package com.evvania.android.ui.product.details.widget.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.ViewProductReviewsSummaryBinding
import com.evvania.android.util.TextFormatUtils

// Class responsible for displaying the average of the customers' fit recommendations
class ProductReviewsSummary @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = ViewProductReviewsSummaryBinding.inflate(LayoutInflater.from(context), this)

    fun setDetails(fitRecommendations: Int, averageFitRating: String) {
        setupRecommendationsPercentage(fitRecommendations)
        setupAverageFitRating(averageFitRating)
    }

    private fun setupRecommendationsPercentage(percentage: Int) {
        // Zero hides the line, yet the text is still formatted, e.g. 85 fills the string resource
        // with 85.
        binding.recommendationsPercentageTextView.visibility = if (percentage == 0) View.GONE else View.VISIBLE
        binding.recommendationsPercentageTextView.text = context.getString(R.string.reviewers_recommendation_average, percentage)
    }

    private fun setupAverageFitRating(fitRating: String?) {
        // A null or empty rating returns early, leaving the score view and label as earlier calls
        // left them.
        if (fitRating.isNullOrEmpty()) return

        val score = getFitScore(fitRating)
        binding.fitRatingSummaryView.setScore(score)
        binding.fitRatingAverageLabel.text = TextFormatUtils.getLabelForScore(context, score)
    }

    private fun getFitScore(fitRating: String?): Int {
        // The match is exact and case-sensitive; any other text, including a differently cased
        // value, maps to the middle score 2.
        return when (fitRating) {
            "Runs Small" -> 1
            "Runs Large" -> 3
            else -> 2
        }
    }
}
