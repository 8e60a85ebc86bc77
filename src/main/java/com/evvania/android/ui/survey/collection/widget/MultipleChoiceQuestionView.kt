/*
 * Shows a survey question as a title, an optional subtitle and a column of check boxes, and
 * reports the current selection to the inherited listener after each change. setQuestion drives
 * it: it fills the texts, shuffles the choices, appends any extra choice last and builds one check
 * box per entry. A single list, shared by all the boxes, tracks the checked labels and caps them
 * at max_choices.
 */
package com.evvania.android.ui.survey.collection.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.evvania.android.R
import com.evvania.android.data.survey.generic.SurveyQuestion
import com.evvania.android.util.ResourceUtils

class MultipleChoiceQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractQuestionView(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_multiple_choice_question, this)
        orientation = VERTICAL
    }

    override fun setQuestion(question: SurveyQuestion) {
        setTitle(question.title)
        setSubtitle(question.subtitle)

        // For this view, options are shown as check boxes:
        // the choices in random order, followed by the extra choice, if any
        val shuffledChoices = getShuffledChoices(question)

        setChoices(shuffledChoices, question.max_choices)
    }

    private fun getShuffledChoices(question: SurveyQuestion): List<String> {
        val shuffledChoices = mutableListOf<String>()
        // Only the regular choices are shuffled, so the extra choice always comes last: choices
        // [A, B, C] with extra_choice "None" may give [C, A, B, None], while a null or empty
        // extra_choice adds nothing.
        shuffledChoices.addAll(question.choices.shuffled())

        val extraChoice = question.extra_choice

        if (!extraChoice.isNullOrEmpty()) {
            shuffledChoices.add(extraChoice)
        }

        return shuffledChoices
    }

    private fun setTitle(title: String) {
        // Flag 0 is the legacy HTML mode, so markup in the title renders as styling rather than
        // literal text.
        findViewById<TextView>(R.id.titleTextView).text = HtmlCompat.fromHtml(title, 0)
    }

    private fun setSubtitle(subtitle: String) {
        with(findViewById<TextView>(R.id.subtitleTextView)) {
            text = subtitle
            // GONE, unlike INVISIBLE, lets an empty subtitle take no space in the vertical layout.
            visibility = if (subtitle.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun setChoices(choices: List<String>, maxChoices: Int) {
        // All listeners created in this call share this list, which holds the checked labels in
        // the order they were checked; the same instance goes to the listener on every change.
        val selectedChoices: MutableList<String> = ArrayList()

        for (choice in choices) {
            val checkBox = buildCheckBox(choice).apply {
                // Unchecking in code at the limit fires this listener again with isChecked false;
                // remove then finds nothing, so the list stays full. With maxChoices 2, checking A
                // and B gives [A, B], and checking C is undone, leaving [A, B]. With maxChoices 0,
                // every check is undone.
                setOnCheckedChangeListener { _, isChecked ->
                    when {
                        // No more selections allowed once the maximum is reached
                        isChecked && selectedChoices.size == maxChoices -> this.isChecked = false
                        isChecked -> selectedChoices.add(choice)
                        else -> selectedChoices.remove(choice)
                    }

                    listener.onQuestionAnswered(selectedChoices)
                }
            }

            // Boxes are appended; nothing already in checkBoxGroup is removed.
            findViewById<LinearLayout>(R.id.checkBoxGroup).addView(checkBox)
        }
    }

    private fun buildCheckBox(label: String): CheckBox {
        val checkBox = CheckBox(context)
        checkBox.text = label
        // Only the left padding changes, set to spacing_s, to separate the label from the box.
        checkBox.setPadding(
            checkBox.resources.getDimensionPixelSize(R.dimen.spacing_s),
            checkBox.paddingTop,
            checkBox.paddingRight,
            checkBox.paddingBottom
        )
        ResourceUtils.setTypeface(checkBox, R.font.montserrat)
        return checkBox
    }
}
