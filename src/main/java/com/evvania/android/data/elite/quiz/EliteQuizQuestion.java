/*
 * Holds one quiz question, its answer options and the codes picked so far, plus a status that
 * validate sets when a mandatory question has no selection.
 */
package com.evvania.android.data.elite.quiz;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class EliteQuizQuestion {

    public String code;

    public String title;

    public String subtitle;

    public String image;

    public boolean multiple_choice;

    public boolean mandatory;

    public List<EliteQuizAnswer> answers;

    public List<String> selectedAnswers = new ArrayList<>();

    private QuestionStatus status = QuestionStatus.none;

    /**
     * Example, multiple choice with selection [a]: updateAnswer("a") removes it and leaves [], and
     * validate then sets requires_answer if the question is mandatory; updateAnswer("b") would
     * give [a, b].
     */
    public void updateAnswer(String answer) {
        if (answerIsInvalid(answer)) return;

        // Single choice replaces the selection, revalidates and returns.
        if (!multiple_choice) {
            selectedAnswers.clear();
            selectedAnswers.add(answer);
            validate();
            return;
        } else {
            if (selectedAnswers.contains(answer))
                selectedAnswers.remove(answer);
            else
                selectedAnswers.add(answer);
        }
        validate();
    }

    /**
     * With an empty answers list any code is accepted; otherwise only codes listed in answers
     * pass.
     */
    private boolean answerIsInvalid(String answer) {
        if (CollectionUtils.isEmpty(answers)) return false;

        List<String> answerCodes = new ArrayList<>();
        for(EliteQuizAnswer a : answers) answerCodes.add(a.code);
        return !answerCodes.contains(answer);
    }

    public boolean hasSelectedAnswer(String answerCode) {
        return selectedAnswers.contains(answerCode);
    }

    boolean isAnswered() {
        return !selectedAnswers.isEmpty();
    }

    /**
     * Stays false until validate runs, because status starts as none.
     */
    public boolean requiresAnswer() {
        return this.status == QuestionStatus.requires_answer;
    }

    private enum QuestionStatus { none, requires_answer }

    public void validate() {
        this.status = QuestionStatus.none;
        if (mandatory && selectedAnswers.isEmpty()) this.status = QuestionStatus.requires_answer;
    }
}
