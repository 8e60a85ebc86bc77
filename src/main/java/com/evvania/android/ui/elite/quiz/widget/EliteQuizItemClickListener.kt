/*
 * Callback through which answer cards and dropdowns report a chosen answer code for a question.
 */
package com.evvania.android.ui.elite.quiz.widget

interface EliteQuizItemClickListener {
    fun onQuestionAnswered(questionCode: String, answerCode: String)
}
