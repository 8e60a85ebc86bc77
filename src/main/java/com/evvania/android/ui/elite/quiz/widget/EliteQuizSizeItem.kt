/*
 * Binds a single-choice size question to a drop-down field, using the question title as the hint
 * and the answer titles, in list order, as the choices. Picking an entry reports its answer code
 * to the listener, and an error message shows while an answer is still required.
 */
package com.evvania.android.ui.elite.quiz.widget

import android.widget.ArrayAdapter
import com.evvania.android.R
import com.evvania.android.data.elite.quiz.EliteQuizQuestion
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_elite_quiz_size.*

class EliteQuizSizeItem(
    private val question: EliteQuizQuestion,
    private val listener: EliteQuizItemClickListener
) : Item() {

    init {
        extras["inset_type"] = "inset"
    }

    override fun getLayout() = R.layout.widget_elite_quiz_size

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.dropDownWidget.apply {
            hint = question.title

            val context = context
            val answers = question.answers

            val adapter = ArrayAdapter(
                context,
                R.layout.simple_spinner_dropdown_item,
                answers.map { it.title }
            )

            setAdapter(adapter)

            // Matches the first selected code against the answers; with no selection, or a code
            // not among them, the text is set to null.
            val selectedAnswer = answers.firstOrNull { it.code == question.selectedAnswers.firstOrNull() }

            text = selectedAnswer?.title

            // Position indexes question.answers directly, which works because the adapter was
            // built from the same list in the same order.
            setOnItemClickListener { _, _, position, _ ->
                listener.onQuestionAnswered(question.code, question.answers[position].code)
            }

            error = if (question.requiresAnswer()) "Please select size" else null
        }
    }

    override fun getId() = question.code.hashCode().toLong()

    /**
     * This is used in order to use a custom span size and grid layout
     * in RecyclerView.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 1
}
