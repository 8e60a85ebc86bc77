/*
 * Holds what the summary widget displays and derives its chip list from the summary's keywords. It
 * takes up to five positive keywords ranked by positive count, then up to five negative keywords
 * ranked by negative count.
 */
package com.evvania.android.ui.product.review.insights.widget

import com.evvania.android.data.reviews.ReviewInsightsKeyword
import com.evvania.android.data.reviews.ReviewInsightsSummary

data class ReviewInsightsSummaryUIState(
    val insightsSummary: ReviewInsightsSummary,
    val selectedKeyword: ReviewInsightsKeyword? = null,
    val displayHeaderLabel: Boolean = true,
    val displayFooterLabel: Boolean = false
) {
    private val _positiveKeywords = insightsSummary.keywords
            .filter { it.isPositive }
            .sortedByDescending { it.positiveCount }
            .take(5)
    private val _negativeKeywords = insightsSummary.keywords
            .filter { it.isNegative }
            .sortedByDescending { it.negativeCount }
            .take(5)

    val summary = insightsSummary.summary
    /**
     * Holds at most ten entries, with positives first. A keyword flagged both positive and
     * negative can appear in both halves.
     */
    val keywords: List<ReviewInsightsKeyword> = _positiveKeywords.toMutableList().apply {
        addAll(_negativeKeywords)
    }

    companion object
}
