/*
 * Pairs a question id with the answer text given for it.
 */
package com.evvania.android.data.survey;

import android.text.TextUtils;

import com.google.firebase.firestore.Exclude;

public class SurveyAnswer {
    public int questionId;
    public String answer;

    public SurveyAnswer(int questionId, String answer) {
        this.questionId = questionId;
        this.answer = answer;
    }

    /**
     * Firestore's Exclude keeps this method out of stored data; an answer is valid only when
     * non-null and non-empty, so "" fails.
     */
    @Exclude
    public boolean isValid() {
        return !TextUtils.isEmpty(answer);
    }

    @Override
    public String toString() {
        return "SurveyAnswer{"
                + "questionId=" + questionId
                + ", answer='" + answer + '\'' +
                '}';
    }
}
