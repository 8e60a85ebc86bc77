/*
 * Hosts a five-step survey in a scroll view, revealing questions one after another and scrolling
 * each new one into sight. Every question reports back through onQuestionAnswered. Question 3's
 * answer chooses which of two fourth questions appears, and the other variant is reset. Answered
 * question ids are kept in validAnswers, and their count goes to the SurveyInterface listener
 * against a fixed total of five. getAnswers collects one answer from every child of
 * questionsContainer, shown or hidden.
 */
package com.evvania.android.ui.survey.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.survey.SurveyAnswer;
import com.evvania.android.util.ViewUtils;

import java.util.ArrayList;

public class SurveyView extends ScrollView implements SurveyFieldView.UserActionListener {
    /**
     * Holds only true entries keyed by question view id, so size() equals the number of questions
     * currently answered.
     */
    private SparseBooleanArray validAnswers = new SparseBooleanArray();
    /**
     * Must be set through setListener before the first answer report, because updateSurveyProgress
     * calls it without a null check.
     */
    private SurveyInterface listener;

    LinearLayout questionsContainer;
    SurveyFieldView question1View;
    SurveyFieldView question2View;
    SurveyFieldView question3View;
    SurveyFieldView question4View_happyCustomer;
    SurveyFieldView question4View_unhappyCustomer;
    SurveyFieldView question5View;

    public SurveyView(Context context) {
        this(context, null);
    }

    public SurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_survey_widget, this);
        ButterKnife.bind(this);

        question1View.setUserActionListener(this);
        question2View.setUserActionListener(this);
        // Only question 2, the unhappy fourth question and question 5 get the scroll view, so only
        // those can scroll themselves into view.
        question2View.attachScrollView(this);
        question3View.setUserActionListener(this);
        question4View_happyCustomer.setUserActionListener(this);
        question4View_unhappyCustomer.setUserActionListener(this);
        question4View_unhappyCustomer.attachScrollView(this);
        question5View.setUserActionListener(this);
        question5View.attachScrollView(this);
    }

    public void setListener(SurveyInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onQuestionAnswered(int questionViewId, boolean isAnswered) {
        switch (questionViewId) {
            // Questions 1 and 2 reveal the next question on any report, even one with isAnswered
            // false.
            case R.id.questionView_1:
                question2View.setVisibility(VISIBLE);
                scrollToView(this, question2View);
                break;

            case R.id.questionView_2:
                question3View.setVisibility(VISIBLE);
                scrollToView(this, question3View);
                break;

            case R.id.questionView_3:
                // Show the fourth question matching the answer and reset the other variant
                if ("0".equals(question3View.getAnswer().answer)) {
                    question4View_unhappyCustomer.setVisibility(VISIBLE);
                    // An answer of "0" picks the unhappy variant, and any other value, including
                    // an empty one, picks the happy one. Resetting the other variant drops its
                    // entry from progress when that view reports itself unanswered, as
                    // SurveyShortTextView.resetAndHide does.
                    question4View_happyCustomer.resetAndHide();

                    question5View.clearFocus();
                    question5View.setVisibility(VISIBLE);
                    scrollToView(this, question4View_unhappyCustomer);
                } else {
                    question4View_happyCustomer.setVisibility(VISIBLE);
                    question4View_unhappyCustomer.resetAndHide();

                    question5View.setVisibility(VISIBLE);
                    scrollToView(this, question4View_happyCustomer);
                }
                break;
        }

        updateSurveyProgress(questionViewId, isAnswered);
    }

    private void updateSurveyProgress(int questionViewId, boolean isAnswered) {
        if (isAnswered) {
            // Example: answering questions 1, 2 and 3 stores three ids, so the listener gets (3,
            // 5); clearing a text answer then deletes its id and the next call gives (2, 5).
            validAnswers.put(questionViewId, true);
        } else {
            validAnswers.delete(questionViewId);
        }

        listener.onProgressUpdate(validAnswers.size(), 5);
    }

    public ArrayList<SurveyAnswer> getAnswers() {
        ArrayList<SurveyAnswer> answers = new ArrayList<>();
        // Every child is cast to SurveyFieldView, so questionsContainer must hold nothing else;
        // answers follow child order and include hidden questions.
        for (int i = 0; i < questionsContainer.getChildCount(); i++) {
            SurveyFieldView questionView = (SurveyFieldView) questionsContainer.getChildAt(i);
            answers.add(questionView.getAnswer());
        }

        return answers;
    }

    private void scrollToView(final ScrollView scrollView, final View questionViewToScrollTo) {
        // The 200 ms delay lets a layout pass run after the target was made visible, so its getTop
        // is current when read.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Compute the scroll position for the user to see the direct sub-view of the parent view container at the root
                int scrollToPosition = ((View) getParent()).getTop() + questionViewToScrollTo.getTop();
                // Adds the ScrollView's own parent top to the question's top inside its container;
                // tops of 0 and 1200 scroll to 1200.
                ViewUtils.smoothScrollToPosition(scrollView, scrollToPosition);
            }
        }, 200L);
    }

    public interface SurveyInterface {
        void onProgressUpdate(int completedQuestions, int totalQuestions);
    }

    public void hide() {
        // Fades out over 400 ms and only then sets GONE; ViewPropertyAnimator starts on its own
        // without a start call.
        animate()
                .alpha(0f)
                .setDuration(400L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setVisibility(GONE);
                    }
                });
    }
}
