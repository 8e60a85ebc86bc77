/*
 * Supplies the quiz pager with its pages: every position except the last shows a question page and
 * the last shows the personal-info page, each built fresh and given the same answer callback.
 */
package com.evvania.android.ui.landing.quiz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.evvania.android.data.quiz.QuizModel;
import com.evvania.android.data.quiz.QuizQuestionModel;
import com.evvania.android.ui.landing.quiz.callback.QuizCallback;
import com.evvania.android.ui.landing.quiz.widget.QuizPageView;
import com.evvania.android.ui.landing.quiz.widget.QuizPersonalInfoView;

public class QuizAdapter extends PagerAdapter {

    private Context context;
    private QuizModel quiz;
    private QuizCallback listener;

    public QuizAdapter(Context context, QuizModel quiz, QuizCallback listener) {
        this.context = context;
        this.quiz = quiz;
        this.listener = listener;
    }

    @Override public View instantiateItem(ViewGroup container, int position) {
        // Example: if getCount returns 4, positions 0 to 2 show questions.get(0) to
        // questions.get(2) and position 3 shows the personal-info page.
        if (position < getCount() - 1) {
            QuizQuestionModel question = quiz.questions.get(position);
            QuizPageView pageView = new QuizPageView(context);

            container.addView(pageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            pageView.setDetails(question, listener);

            return pageView;
        } else {
            QuizPersonalInfoView infoView = new QuizPersonalInfoView(context);

            container.addView(infoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            infoView.setDetails(quiz.personal_info, listener);

            return infoView;
        }
    }

    /**
     * instantiateItem returns the added view itself as the page key, so that object can be removed
     * from the container directly.
     */
    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Positions before the last index into questions, so this count can be at most one more than
     * the size of the question list.
     */
    @Override public int getCount() {
        return quiz.getNumberOfQuestions();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
