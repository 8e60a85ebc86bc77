/*
 * Shows a survey question as a title, an optional subtitle and a rating bar with start and end
 * labels, and reports each rating change to the inherited listener. setQuestion fills the texts
 * and wires the bar, and the question's choices supply the two labels.
 */
package com.evvania.android.ui.survey.collection.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.evvania.android.R
import com.evvania.android.data.survey.generic.SurveyQuestion

class RatingQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractQuestionView(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_rating_question, this)
        orientation = VERTICAL
    }

    override fun setQuestion(question: SurveyQuestion) {
        setTitle(question.title)
        setSubtitle(question.subtitle)
        // For this view, "choices" contains the start and end legend of the rating bar
        val choices = question.choices
        setRatingBar(choices)
    }

    private fun setTitle(title: String) {
        findViewById<TextView>(R.id.titleTextView).text = HtmlCompat.fromHtml(title, 0)
    }

    private fun setSubtitle(subtitle: String) {
        with(findViewById<TextView>(R.id.subtitleTextView)) {
            text = subtitle
            visibility = if (subtitle.isEmpty()) GONE else VISIBLE
        }
    }

    private fun setRatingBar(legendLabels: List<String>) {
        with(findViewById<RatingBar>(R.id.ratingBar)) {
            // The rating goes out as a one-element list holding its Float text, so 3.0f becomes
            // "3.0". The fromUser flag is ignored, so changes made in code are reported too.
            onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                listener.onQuestionAnswered(listOf(rating.toString()))
            }
        }

        // legendLabels needs at least two entries: index 0 labels the start and index 1 the end. A
        // shorter list throws IndexOutOfBoundsException, and any entries after the second are not
        // shown.
        with(findViewById<TextView>(R.id.startLegend)) {
            text = legendLabels[0]
        }

        with(findViewById<TextView>(R.id.endLegend)) {
            text = legendLabels[1]
        }
    }
}
