/*
 * Shows one quiz question as a dropdown of its answer titles. The field displays the title of the
 * answer whose code matches the question's first selected code. Choosing an entry reports the
 * question code and the code of the answer at that position. A "Please select size" error is shown
 * whenever the question reports that it still requires an answer.
 */
package com.evvania.android.ui.elite.quiz.widget

import android.view.View
import android.widget.ArrayAdapter
import com.evvania.android.R
import com.evvania.android.data.elite.quiz.EliteQuizQuestion
import com.evvania.android.databinding.WidgetEliteQuizDropdownItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class EliteQuizDropDownItem(
    private val question: EliteQuizQuestion,
    private val listener: EliteQuizItemClickListener
) : BindableItem<WidgetEliteQuizDropdownItemBinding>() {

    // Tells the list decoration to draw this item with an inset
    init {
        extras["inset_type"] = "inset"
    }

    override fun bind(binding: WidgetEliteQuizDropdownItemBinding, position: Int) {
        binding.dropDownWidget.apply {
            hint = question.title
            val context = binding.dropDownWidget.context
            val answers = question.answers
            // The adapter lists titles in the same order as question.answers, which is what lets
            // the click position below index back into answers.
            setAdapter(ArrayAdapter(context, R.layout.simple_spinner_dropdown_item, answers.map { it.title }))
            // When nothing is selected, or no answer matches the selected code, this is null and
            // the field shows only the hint.
            text = answers.firstOrNull { it.code == question.selectedAnswers.firstOrNull() }?.title
            setOnItemClickListener { _, _, position, _ ->
                listener.onQuestionAnswered(question.code, question.answers[position].code)
            }
            // The error is re-evaluated on every bind, so it clears once a bound question no
            // longer requires an answer.
            if (question.requiresAnswer()) {
                error = "Please select size"
            } else {
                clearError()
            }
        }
    }

    /**
     * The id comes from the question code, so the dropdown for a given question keeps the same id
     * across rebinds.
     */
    override fun getId(): Long = question.code.hashCode().toLong()

    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    override fun initializeViewBinding(view: View): WidgetEliteQuizDropdownItemBinding {
        return WidgetEliteQuizDropdownItemBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.widget_elite_quiz_dropdown_item
}
