/*
 * Binds a question with up to four picture answers to a list row, each shown through an
 * EliteQuizProductFeatureItem. The subtitle turns to the error color while the question still
 * requires an answer. A tap only forwards the question and answer codes to the listener, and the
 * selection is redrawn on the next bind.
 */
package com.evvania.android.ui.elite.quiz.widget

import com.evvania.android.R
import com.evvania.android.data.elite.quiz.EliteQuizQuestion
import com.evvania.android.util.ColorUtils
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_elite_quiz_product_features.*

class EliteQuizProductFeaturesItem(
    private val question: EliteQuizQuestion,
    private val listener: EliteQuizItemClickListener
) : Item() {

    init {
        extras["inset_type"] = "inset"
    }

    override fun getLayout() = R.layout.widget_elite_quiz_product_features

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.titleTextView.text = question.title

        viewHolder.subtitleTextView.apply {
            text = question.subtitle

            val attr = if (question.requiresAnswer()) R.attr.colorError else R.attr.colorOnBackground
            setTextColor(ColorUtils.themeColor(context, attr))
        }

        val answers = listOf(
            viewHolder.answer1,
            viewHolder.answer2,
            viewHolder.answer3,
            viewHolder.answer4
        )
        // Answer i fills view i, so there must be at most four answers; unused views are left as
        // they were.
        question.answers.forEachIndexed { index, answerBinding ->
            val answer = answers[index]
            answer.setQuizAnswer(answerBinding, question.hasSelectedAnswer(answerBinding.code))
            answer.setOnClickListener {
                listener.onQuestionAnswered(question.code, answerBinding.code)
            }
        }
    }

    override fun getId() = question.code.hashCode().toLong()
}
