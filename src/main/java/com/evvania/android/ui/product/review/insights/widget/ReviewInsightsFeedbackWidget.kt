/*
 * Shows a thumbs-up and thumbs-down pair; tapping one fills its icon, resets the other to outline,
 * and asks the listener to show the matching positive or negative survey. The click handlers are
 * set once during construction and read the listener on each tap, so configure can be called
 * afterwards. A tap before configure still swaps the icons but shows no survey.
 */
package com.evvania.android.ui.product.review.insights.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.data.survey.generic.Survey
import com.evvania.android.databinding.WidgetReviewInsightsFeedbackBinding

class ReviewInsightsFeedbackWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    fun interface Listener {
        fun displayQuiz(survey: Survey)
    }

    private val binding = WidgetReviewInsightsFeedbackBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until configure is called; both handlers reach it through a safe call.
     */
    private var listener: Listener? = null

    init {
        binding.apply {
            positiveFeedbackButton.setOnClickListener {
                positiveFeedbackButton.setImageResource(R.drawable.ic_thumb_up_fill)
                negativeFeedbackButton.setImageResource(R.drawable.ic_thumb_down)
                listener?.displayQuiz(Survey.reviewInsightsPositiveFeedback())
            }
            negativeFeedbackButton.setOnClickListener {
                negativeFeedbackButton.setImageResource(R.drawable.ic_thumb_down_fill)
                positiveFeedbackButton.setImageResource(R.drawable.ic_thumb_up)
                listener?.displayQuiz(Survey.reviewInsightsNegativeFeedback())
            }
        }
    }

    fun configure(listener: Listener) {
        this.listener = listener
    }
}
