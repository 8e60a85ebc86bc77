/*
 * Renders one review insight highlight as styled text. The highlight's content and mention are
 * passed to a shared formatter that returns HTML, and that HTML is parsed in compact mode into the
 * inflated text view.
 */
package com.evvania.android.ui.product.review.insights.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import com.evvania.android.data.reviews.ReviewInsightsHighlight
import com.evvania.android.databinding.WidgetReviewInsightContentBinding
import com.evvania.android.util.TextFormatUtils

class ReviewInsightsHighlightWidget(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        // This runs before the binding below is inflated, because initializers and init blocks run
        // in declaration order.
        orientation = VERTICAL
    }

    private val binding = WidgetReviewInsightContentBinding.inflate(LayoutInflater.from(context), this)

    fun configure(highlight: ReviewInsightsHighlight) {
        val decoratedText = TextFormatUtils.decorateReviewInsight(highlight.content, highlight.mention)

        binding.textView.text = HtmlCompat.fromHtml(decoratedText, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
