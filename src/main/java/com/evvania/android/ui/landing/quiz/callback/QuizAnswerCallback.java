/*
 * Reports that the answer with the given number was toggled on or off.
 */
package com.evvania.android.ui.landing.quiz.callback;

public interface QuizAnswerCallback {
    void onAnswerSelected(int answerNo);

    void onAnswerUnselected(int answerNo);
}
