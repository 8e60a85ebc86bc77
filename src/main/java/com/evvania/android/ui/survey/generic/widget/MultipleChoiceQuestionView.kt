package com.evvania.android.ui.survey.generic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.core.text.HtmlCompat
import com.evvania.android.data.survey.generic.SurveyQuestion
import com.evvania.android.databinding.ViewMultipleChoiceQuestionBinding

/**
 * Shows the question as check boxes: the choices in random order, then the extra choice, if any.
 * At most max_choices can be checked, and every change reports the checked labels.
 */
class MultipleChoiceQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractQuestionView(context, attrs) {

    private val binding = ViewMultipleChoiceQuestionBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    override fun setQuestion(question: SurveyQuestion, listener: AbstractQuestionListener) {
        binding.titleTextView.text = HtmlCompat.fromHtml(question.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.subtitleTextView.text = question.subtitle
        binding.subtitleTextView.visibility = if (question.subtitle.isNullOrEmpty()) GONE else VISIBLE

        val choices = question.choices.shuffled().toMutableList()
        if (!question.extra_choice.isNullOrEmpty()) {
            choices.add(question.extra_choice)
        }
        setChoices(choices, question.max_choices, listener)
    }

    private fun setChoices(choices: List<String>, maxChoices: Int, listener: AbstractQuestionListener) {
        // Labels in the order they were checked.
        val selectedChoices = mutableListOf<String>()
        for (choice in choices) {
            val checkBox = CheckBox(context)
            checkBox.text = choice
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                when {
                    // No more selections once the maximum is reached
                    isChecked && selectedChoices.size == maxChoices -> checkBox.isChecked = false
                    isChecked -> selectedChoices.add(choice)
                    else -> selectedChoices.remove(choice)
                }
                listener.onQuestionAnswered(selectedChoices.toList())
            }
            binding.checkBoxGroup.addView(checkBox)
        }
    }
}
