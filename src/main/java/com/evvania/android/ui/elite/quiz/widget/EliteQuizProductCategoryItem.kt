/*
 * Binds one quiz question to a list row with an image, a title and two answer views. A tap only
 * reports the question and answer codes to the listener. The checked state shown comes from the
 * question at bind time, so it changes only when the item is rebound.
 */
package com.evvania.android.ui.elite.quiz.widget

import com.evvania.android.R
import com.evvania.android.data.elite.quiz.EliteQuizQuestion
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_elite_quiz_product_category.*

class EliteQuizProductCategoryItem(
    private val question: EliteQuizQuestion,
    private val listener: EliteQuizItemClickListener
) : Item() {

    init {
        extras["inset_type"] = "inset"
    }

    override fun getLayout() = R.layout.widget_elite_quiz_product_category

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val context = viewHolder.imageView.context

        Glide.with(context)
            .load(question.image)
            .placeholder(ColorUtils.themeColor(context, android.R.attr.colorBackground))
            .fitCenter()
            .into(viewHolder.imageView)

        viewHolder.titleTextView.text = question.title

        val answers = listOf(
            viewHolder.answer1,
            viewHolder.answer2
        )
        // Answer i fills view i, so the question must have at most two answers; views without an
        // answer are not touched here.
        question.answers.forEachIndexed { index, answerBinding ->
            val answer = answers[index]
            answer.setTitle(answerBinding.title)
            answer.setOnClickListener { listener.onQuestionAnswered(question.code, answerBinding.code) }
            answer.isChecked = question.hasSelectedAnswer(answerBinding.code)
        }
    }

    // Derived from the question code's hash, so the same question keeps its id across rebinds.
    override fun getId() = question.code.hashCode().toLong()
}
