/*
 * Fills the single-choice layout with one radio button per choice, in a new random order each time
 * setQuestion runs. It reports the checked button's label as a one-item list.
 */
package com.evvania.android.ui.survey.generic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.evvania.android.R
import com.evvania.android.data.survey.generic.SurveyQuestion
import com.evvania.android.util.ResourceUtils

/**
 * Shows the question as radio buttons in random order. The chosen label is reported as a one-item
 * list.
 */
class SingleChoiceQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractQuestionView(context, attrs) {

    init {
        // Inflating into this view makes the layout's views its children, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_single_choice_question, this)
        orientation = VERTICAL
    }

    override fun setQuestion(question: SurveyQuestion, listener: AbstractQuestionListener) {
        // The title may carry HTML markup; legacy mode separates block elements with blank lines.
        findViewById<TextView>(R.id.titleTextView).text = HtmlCompat.fromHtml(question.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        with(findViewById<TextView>(R.id.subtitleTextView)) {
            text = question.subtitle
            visibility = if (question.subtitle.isNullOrEmpty()) GONE else VISIBLE
        }

        val radioGroup = findViewById<RadioGroup>(R.id.choicesRadioGroup)
        for (choice in question.choices.shuffled()) {
            val radioButton = LayoutInflater.from(context).inflate(R.layout.view_radio_button, radioGroup, false) as RadioButton
            // A distinct id lets the group track the checked button.
            radioButton.id = ResourceUtils.generateId()
            // The tag keeps the label, so the group listener can read it back from the checked id.
            radioButton.tag = choice
            radioButton.text = choice
            radioGroup.addView(radioButton)
        }
        // Set after the buttons are added; each check then reports that button's tag.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            listener.onQuestionAnswered(listOf(findViewById<RadioButton>(checkedId).tag.toString()))
        }
    }
}
