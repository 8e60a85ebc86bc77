/*
 * Pairs a question id with its answer text; isValid accepts any answer that is neither null nor
 * empty, so a single space counts as valid.
 */
package com.evvania.android.data.survey.experience;

import android.text.TextUtils;

public class SurveyAnswer {
    public int questionId;
    public String answer;

    public SurveyAnswer(int questionId, String answer) {
        this.questionId = questionId;
        this.answer = answer;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(this.answer);
    }

    @Override
    public String toString() {
        return "SurveyAnswer{" +
                "questionId=" + questionId +
                ", answer='" + answer + '\'' +
                '}';
    }
}
