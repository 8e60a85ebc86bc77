/*
 * Groupie grid row that shows one quiz question's title and, below it, the titles of its selected
 * answers joined by commas.
 */
package com.evvania.android.ui.elite.personalize.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.data.elite.quiz.EliteQuizQuestion
import com.evvania.android.databinding.WidgetEliteStyleProfileItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class EliteStyleProfileItem(private val question: EliteQuizQuestion) :
    BindableItem<WidgetEliteStyleProfileItemBinding>() {
    init {
        // Tags the item with an inset type in its extras
        extras["inset_type"] = "inset"
    }

    override fun getLayout(): Int = R.layout.widget_elite_style_profile_item

    /**
     * The id comes from the question code's hash, so a question keeps the same row identity across
     * list updates.
     */
    override fun getId(): Long = question.code.hashCode().toLong()

    override fun bind(viewBinding: WidgetEliteStyleProfileItemBinding, position: Int) {
        viewBinding.titleTextView.text = question.title
        // Answers stay in their own order, selected codes with no matching answer are ignored, and
        // no selection gives an empty subtitle.
        viewBinding.subtitleTextView.text = question.answers
            .filter { question.selectedAnswers.contains(it.code) }.joinToString(", ") { it.title }
    }

    override fun initializeViewBinding(view: View) = WidgetEliteStyleProfileItemBinding.bind(view)

    override fun getSpanSize(spanCount: Int, position: Int): Int = 1
}
