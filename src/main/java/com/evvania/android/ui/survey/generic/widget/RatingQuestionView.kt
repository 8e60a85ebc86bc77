package com.evvania.android.ui.survey.generic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.evvania.android.R
import com.evvania.android.data.survey.generic.SurveyQuestion

/**
 * Shows the question as a rating bar; the first two choices label its start and end. The rating is
 * reported as a one-item list of its text, "4.0" for four stars.
 */
class RatingQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractQuestionView(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rating_question, this)
        orientation = VERTICAL
    }

    override fun setQuestion(question: SurveyQuestion, listener: AbstractQuestionListener) {
        findViewById<TextView>(R.id.titleTextView).text = HtmlCompat.fromHtml(question.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        with(findViewById<TextView>(R.id.subtitleTextView)) {
            text = question.subtitle
            visibility = if (question.subtitle.isNullOrEmpty()) GONE else VISIBLE
        }
        findViewById<RatingBar>(R.id.ratingBar).onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                listener.onQuestionAnswered(listOf(rating.toString()))
            }
        findViewById<TextView>(R.id.startLegend).text = question.choices[0]
        findViewById<TextView>(R.id.endLegend).text = question.choices[1]
    }
}
