/*
 * Models the elite style quiz: a question set loaded from elite_quiz.json, plus birthday and
 * comment text. Answers are routed by question code through findQuestion to the matching
 * EliteQuizQuestion, which keeps its own selection and required-answer status. validate and
 * isValid cover only the sizes, padding and panty coverage questions. fromStyleProfile rebuilds a
 * filled-in quiz from a saved EliteStyleProfile by replaying each stored answer through
 * updateAnswer.
 */
package com.evvania.android.data.elite.quiz;

import com.evvania.android.util.StringUtils;

import java.util.List;

public class EliteQuiz {

    public List<EliteQuizQuestion> sizes;
    public EliteQuizQuestion padding;
    public EliteQuizQuestion panty_coverage;
    public EliteQuizQuestion colors_to_avoid;
    public List<EliteQuizQuestion> themes;
    public EliteQuizQuestion interested_categories;
    public List<EliteQuizQuestion> budgets;

    private String birthday;
    private String comment;

    /**
     * Creates the quiz definition from elite_quiz.json through StringUtils.fromJson and casts the
     * result to EliteQuiz.
     */
    public static EliteQuiz build() {
        return (EliteQuiz) StringUtils.fromJson("elite_quiz.json", EliteQuiz.class);
    }

    public void updateAnswer(String questionCode, String answerCode) {
        findQuestion(questionCode).updateAnswer(answerCode);
    }

    /**
     * Searches in a fixed order: sizes, padding, panty coverage, colors to avoid, themes,
     * interested categories, then budgets. The first question whose code matches wins, and null
     * means no question matched.
     */
    EliteQuizQuestion findQuestion(String code) {
        if (findQuestionInList(code, sizes) != null) return findQuestionInList(code, sizes);
        if (code.equals(padding.code)) return padding;
        if (code.equals(panty_coverage.code)) return panty_coverage;
        if (code.equals(colors_to_avoid.code)) return colors_to_avoid;
        if (findQuestionInList(code, themes) != null) return findQuestionInList(code, themes);
        if (code.equals(interested_categories.code)) return interested_categories;
        if (findQuestionInList(code, budgets) != null) return findQuestionInList(code, budgets);

        return null;
    }

    EliteQuizQuestion findQuestionInList(String code, List<EliteQuizQuestion> questions) {
        for (EliteQuizQuestion question : questions) if (code.equals(question.code))
            return question;

        return null;
    }

    /**
     * Marks each unanswered mandatory question among sizes, padding and panty coverage as
     * requiring an answer, so callers can read that flag through requiresAnswer.
     */
    public void validate() {
        for (EliteQuizQuestion question : sizes) question.validate();
        padding.validate();
        panty_coverage.validate();
    }

    /**
     * Because && short-circuits, questionsAreAnswered stops at the first unanswered size, and
     * padding and panty coverage are checked only once every size is answered.
     */
    public boolean isValid() {
        return questionsAreAnswered(sizes) &&
               padding.isAnswered() &&
               panty_coverage.isAnswered();
    }

    public boolean sizesQuestionIsAnswered() {
        for (EliteQuizQuestion question : sizes) if (!question.isAnswered()) return false;
        return true;
    }

    public boolean braPaddingQuestionIsAnswered() {
        return padding.isAnswered();
    }

    public boolean pantyCoverageQuestionIsAnswered() {
        return panty_coverage.isAnswered();
    }

    /**
     * Each question is revalidated before it is tested, so the first unanswered one also gets its
     * status refreshed; the questions after it are left untouched.
     */
    private boolean questionsAreAnswered(List<EliteQuizQuestion> questions) {
        for (EliteQuizQuestion question : questions) {
            question.validate();
            if (!question.isAnswered()) return false;
        }
        return true;
    }

    public static EliteQuiz fromStyleProfile(EliteStyleProfile styleProfile) {
        EliteQuiz quiz = EliteQuiz.build();

        // Sizes
        for (EliteQuizQuestion sizeQuestion : quiz.sizes) {
            // For list questions the profile maps a question code to one answer code; updateAnswer
            // drops any code that is not among the question's answers.
            sizeQuestion.updateAnswer(styleProfile.getSizes().get(sizeQuestion.code));
        }

        // Padding
        for (EliteQuizAnswer answer : quiz.padding.answers) {
            // For option questions the profile maps each answer code to "true" or to another
            // value, and each "true" answer is selected in turn. On a single-choice question a
            // later "true" replaces an earlier one; on a multiple-choice question each one is
            // toggled into the selection.
            if ("true".equals(styleProfile.getPadding().get(answer.code))) {
                quiz.padding.updateAnswer(answer.code);
            }
        }

        // Panty coverage
        for (EliteQuizAnswer answer : quiz.panty_coverage.answers) {
            if ("true".equals(styleProfile.getPantyCoverage().get(answer.code))) {
                quiz.panty_coverage.updateAnswer(answer.code);
            }
        }

        // Colors to avoid
        for (EliteQuizAnswer answer : quiz.colors_to_avoid.answers) {
            if ("true".equals(styleProfile.getColorsToAvoid().get(answer.code))) {
                quiz.colors_to_avoid.updateAnswer(answer.code);
            }
        }

        // Themes
        for (EliteQuizQuestion theme : quiz.themes) {
            theme.updateAnswer(styleProfile.getThemes().get(theme.code));
        }

        // Categories
        for (EliteQuizAnswer answer : quiz.interested_categories.answers) {
            if ("true".equals(styleProfile.getInterestedCategories().get(answer.code))) {
                quiz.interested_categories.updateAnswer(answer.code);
            }
        }

        // Budgets
        for (EliteQuizQuestion budget : quiz.budgets) {
            budget.updateAnswer(styleProfile.getBudgets().get(budget.code));
        }

        // Birthday and comment are copied as stored; their getters turn empty values into "".
        quiz.birthday = styleProfile.getBirthday();
        quiz.comment = styleProfile.getComment();

        return quiz;
    }

    public String getBirthday() {
        return StringUtils.isEmpty(birthday) ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getComment() {
        return StringUtils.isEmpty(comment) ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
