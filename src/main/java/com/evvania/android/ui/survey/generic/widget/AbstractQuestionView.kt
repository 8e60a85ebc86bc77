package com.evvania.android.ui.survey.generic.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.evvania.android.data.survey.generic.SurveyQuestion

/**
 * Base for one survey page. Subclasses render a question and report its answers, as a list of
 * strings, to the listener given with the question.
 */
abstract class AbstractQuestionView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    abstract fun setQuestion(question: SurveyQuestion, listener: AbstractQuestionListener)

    fun interface AbstractQuestionListener {
        fun onQuestionAnswered(answers: List<String>)
    }
}
