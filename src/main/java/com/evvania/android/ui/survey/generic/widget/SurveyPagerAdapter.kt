/*
 * Builds one question view per pager page from a fixed list of survey questions, choosing the view
 * class by the question's type string, and forwards each answer the view reports to the listener
 * together with its question. Pages are added to and removed from the container directly, and the
 * view itself is the page key that isViewFromObject matches.
 */
package com.evvania.android.ui.survey.generic.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.evvania.android.data.survey.generic.SurveyQuestion

/**
 * Adapter for the survey question pager
 */
class SurveyPagerAdapter(
    private val context: Context,
    private val questions: List<SurveyQuestion>,
    private val listener: SurveyPagerListener
) : PagerAdapter() {

    override fun getCount(): Int = questions.size

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): View {
        val question = questions[position]
        val type = question.type

        // Any type other than the three named strings, including an empty one, falls back to a
        // rating view.
        val questionView = getQuestionView(type)
        // The lambda captures this page's question, so each answer list reaches the listener
        // paired with it.
        questionView.setQuestion(question) {
            listener.onQuestionAnswered(question, it)
        }
        container.addView(
            questionView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        return questionView
    }

    private fun getQuestionView(type: String): AbstractQuestionView {
        return when (type) {
            "multiple-choice" -> MultipleChoiceQuestionView(context)
            "single-choice" -> SingleChoiceQuestionView(context)
            "text" -> TextQuestionView(context)
            else -> RatingQuestionView(context)
        }
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        item: Any
    ) {
        // The cast holds because instantiateItem returns the view itself as the page key.
        container.removeView(item as View)
    }

    override fun isViewFromObject(
        view: View,
        item: Any
    ) = view === item

    interface SurveyPagerListener {
        fun onQuestionAnswered(
            question: SurveyQuestion,
            answers: List<String>
        )
    }
}
