/*
 * Feeds a ViewPager one page per SurveyQuestion, building a question view whose kind depends on
 * the question's type string. Answers from each page go to a single SurveyPagerListener together
 * with the question they answer. The pager owns the page views: instantiateItem adds a view to the
 * container and returns that same view as the page key, destroyItem removes it, and
 * isViewFromObject matches the two by identity.
 */
package com.evvania.android.ui.survey.collection.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.evvania.android.data.survey.generic.SurveyQuestion;

import java.util.ArrayList;
import java.util.List;

public class SurveyPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<SurveyQuestion> questions;
    private SurveyPagerListener listener;

    public interface SurveyPagerListener {
        void onQuestionAnswered(SurveyQuestion question, List<String> answers);
    }

    public SurveyPagerAdapter(Context context, ArrayList<SurveyQuestion> questions, SurveyPagerListener listener) {
        this.context = context;
        this.questions = questions;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public View instantiateItem(final ViewGroup container, int position) {
        final SurveyQuestion question = questions.get(position);

        // A fresh view is built on every call; views are not reused across positions.
        AbstractQuestionView questionView = getQuestionView(question.type);
        questionView.setQuestion(question);
        // The lambda captures this page's question, so answers arrive at the listener tagged with
        // the right question even when several pages are alive.
        questionView.listener = answers -> listener.onQuestionAnswered(question, answers);

        container.addView(questionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return questionView;
    }

    private AbstractQuestionView getQuestionView(String type) {
        // A null type throws NullPointerException in the switch; any other unmatched string falls
        // through to the rating view.
        switch (type) {
            case "single-choice":
                return new SingleChoiceQuestionView(context);
            case "multiple-choice":
                return new MultipleChoiceQuestionView(context);
            default:
                return new RatingQuestionView(context);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
