/*
 * Binds one quiz question as a list row. Its image loads through Glide over a placeholder in the
 * theme's background colour, and its title and subtitle are set. Each answer is placed on one of
 * two answer buttons. Tapping a button reports the question and answer codes to the listener. The
 * checked state is read from the question itself, so a selection shows only once the row is bound
 * again with updated question data.
 */
package com.evvania.android.ui.elite.quiz.widget

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.evvania.android.R
import com.evvania.android.data.elite.quiz.EliteQuizQuestion
import com.evvania.android.databinding.WidgetEliteQuizSingleChoiceItemBinding
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

class EliteQuizSingleChoiceItem(
    private val question: EliteQuizQuestion,
    private val listener: EliteQuizItemClickListener,
) : BindableItem<WidgetEliteQuizSingleChoiceItemBinding>() {

    init {
        extras["inset_type"] = "inset"
    }

    /**
     * The id is the question code's hashCode widened to Long, so it stays the same across rebinds
     * as long as the code does.
     */
    override fun getId(): Long = question.code.hashCode().toLong()

    override fun getLayout(): Int = R.layout.widget_elite_quiz_single_choice_item

    override fun initializeViewBinding(view: View): WidgetEliteQuizSingleChoiceItemBinding {
        return WidgetEliteQuizSingleChoiceItemBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetEliteQuizSingleChoiceItemBinding, position: Int) {
        val context = viewBinding.imageView.context

        Glide.with(context)
            .load(question.image)
            .placeholder(
                ColorDrawable(ColorUtils.themeColor(
                    context = context,
                    attr = android.R.attr.colorBackground
                ))
            )
            .fitCenter()
            .into(viewBinding.imageView)

        viewBinding.titleTextView.text = question.title
        viewBinding.subtitleTextView.text = question.subtitle

        // Answers map to buttons by position: the first answer goes to answer1 and the second to
        // answer2. A question is therefore expected to carry at most two answers, since a third
        // index falls outside this list.
        val buttons = listOf(viewBinding.answer1, viewBinding.answer2)
        question.answers.forEachIndexed { index, answer ->
            buttons[index].apply {
                setTitle(answer.title)
                setOnClickListener {
                    listener.onQuestionAnswered(
                        questionCode = question.code,
                        answerCode = answer.code
                    )
                }
                // Checked state is set on every bind, so a recycled button never keeps a check
                // left over from another question it showed.
                isChecked = question.hasSelectedAnswer(answer.code)
            }
        }
    }
}
