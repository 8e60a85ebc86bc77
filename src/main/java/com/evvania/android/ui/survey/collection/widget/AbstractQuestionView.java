/*
 * Base for a survey question view: a LinearLayout that shows one SurveyQuestion and reports the
 * chosen answers as a list of strings through a listener.
 */
package com.evvania.android.ui.survey.collection.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evvania.android.data.survey.generic.SurveyQuestion;

import java.util.List;

public abstract class AbstractQuestionView extends LinearLayout {

    /**
     * Package-private so SurveyPagerAdapter can assign it after building the view; it stays null
     * until then.
     */
    AbstractQuestionListener listener;

    public AbstractQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setQuestion(SurveyQuestion question);

    interface AbstractQuestionListener {
        void onQuestionAnswered(List<String> answers);
    }
}
