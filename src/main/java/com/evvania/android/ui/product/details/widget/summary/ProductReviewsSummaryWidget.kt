/*
 * Custom layout that summarizes reviews: the share of reviewers who recommend the product, and a
 * fit rating. setDetails fills both parts. The fit text becomes a score from 1 to 3 that drives
 * both the score view and its label.
 */
package com.evvania.android.ui.product.details.widget.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.evvania.android.R
import com.evvania.android.databinding.WidgetProductReviewsSummaryBinding
import com.evvania.android.util.TextFormatUtils

class ProductReviewsSummaryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = WidgetProductReviewsSummaryBinding.inflate(LayoutInflater.from(context), this)

    fun setDetails(percentage: Int, averageFitRating: String) {
        setupRecommendationsPercentage(percentage)
        setupAverageFitRating(averageFitRating)
    }

    private fun setupRecommendationsPercentage(percentage: Int) {
        // A percentage of 0 hides the text, but the text is still formatted and set, so a later
        // non-zero call only has to make it visible.
        binding.recommendationsPercentageTextView.isVisible = percentage != 0
        binding.recommendationsPercentageTextView.text = context
            .getString(R.string.reviewers_recommendation_average, percentage)
    }

    private fun setupAverageFitRating(averageFitRating: String?) {
        // A null or empty rating leaves the score view and label showing whatever they showed
        // before.
        if (!averageFitRating.isNullOrEmpty()) {
            val fitScore = getFitScore(averageFitRating)
            binding.fitRatingSummaryView.setScore(fitScore)
            binding.fitRatingAverageLabel.text = TextFormatUtils.getLabelForScore(context, fitScore)
        }
    }

    /**
     * The match is exact and case-sensitive: "Runs Small" gives 1 and "Runs Large" gives 3. Any
     * other text, such as "True to Size", falls back to the middle score of 2.
     */
    private fun getFitScore(fit: String): Int {
        return when (fit) {
            "Runs Small" -> 1
            "Runs Large" -> 3
            else -> 2
        }
    }
}
