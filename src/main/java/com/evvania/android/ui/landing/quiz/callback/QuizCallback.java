/*
 * Notifies that a question was answered, identified by the given string.
 */
package com.evvania.android.ui.landing.quiz.callback;

public interface QuizCallback {
    void onQuestionAnswered(String question);
}
