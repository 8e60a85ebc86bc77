/*
 * Shows a survey question as a title, an optional subtitle and radio buttons holding the choices
 * in random order, and reports the one picked label to the inherited listener. setChoices inflates
 * a button per choice into choicesRadioGroup and then registers a single group listener. That
 * listener maps the checked id back to its button and sends the button's tag.
 */
package com.evvania.android.ui.survey.collection.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.evvania.android.R
import com.evvania.android.data.survey.generic.SurveyQuestion
import com.evvania.android.util.ResourceUtils

class SingleChoiceQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractQuestionView(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_single_choice_question, this)
        orientation = VERTICAL
    }

    override fun setQuestion(question: SurveyQuestion) {
        setTitle(question.title)
        setSubtitle(question.subtitle)
        // For this view, options are shown as radio buttons, in random order
        val shuffledChoices = question.choices.shuffled()
        setChoices(shuffledChoices)
    }

    private fun setTitle(title: String) {
        findViewById<TextView>(R.id.titleTextView).text = HtmlCompat.fromHtml(title, 0)
    }

    private fun setSubtitle(subtitle: String) {
        with(findViewById<TextView>(R.id.subtitleTextView)) {
            text = subtitle
            visibility = if (subtitle.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun setChoices(choices: List<String>) {
        var index = 0

        for (choice in choices) {
            // These params, passed to addView, replace the ones the button was inflated with.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only buttons after the first get a top margin, so the group starts without a gap:
            // three choices get 0, spacing_s and spacing_s.
            params.topMargin =
                if (index > 0) resources.getDimensionPixelSize(R.dimen.spacing_s) else 0

            findViewById<RadioGroup>(R.id.choicesRadioGroup).addView(
                buildRadioButton(choice),
                params
            )

            index++
        }

        // Registered once, after all buttons are in the group; the RadioGroup passes the id of the
        // button that was just checked.
        findViewById<RadioGroup>(R.id.choicesRadioGroup)
            .setOnCheckedChangeListener { _, checkedId ->
                val selectedAnswer = findViewById<RadioButton>(checkedId) as RadioButton
                // The tag holds the same label as the text, so the answer is the choice string
                // itself.
                listener.onQuestionAnswered(listOf(selectedAnswer.tag.toString()))
            }
    }

    private fun buildRadioButton(label: String): RadioButton {
        // Inflated against the group so its layout attributes resolve for a RadioGroup, but not
        // attached, because setChoices adds it with its own params.
        val radioButton = LayoutInflater.from(context).inflate(
            R.layout.view_radio_button,
            findViewById<RadioGroup>(R.id.choicesRadioGroup),
            false
        ) as RadioButton
        // The group reports buttons by id and the listener finds the button again by that id, so
        // each button needs its own id.
        radioButton.id = ResourceUtils.generateId()
        radioButton.tag = label
        radioButton.text = label
        return radioButton
    }
}
