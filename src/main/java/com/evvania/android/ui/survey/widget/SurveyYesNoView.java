/*
 * Presents a yes/no survey question as a radio group and turns the checked button into the answer
 * "1" for yes, "0" for no, or "" when neither is checked.
 */
package com.evvania.android.ui.survey.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.evvania.android.R;
import com.evvania.android.data.survey.SurveyAnswer;

public class SurveyYesNoView extends SurveyFieldView {
    RadioGroup radioGroup;

    public SurveyYesNoView(Context context) {
        this(context, null);
    }

    public SurveyYesNoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_survey_widget_yes_no, this, false);
        setContentView(rootView);
    }

    @Override
    public void setUserActionListener(final UserActionListener listener) {
        // Replaces any earlier listener on the group. Each check change, on either button, reports
        // the question as answered, and the listener passed in must be non-null.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                listener.onQuestionAnswered(getId(), true);
            }
        });
    }

    @Override
    public SurveyAnswer getAnswer() {
        String selectedAnswerValue = "";
        // getCheckedRadioButtonId returns -1 when nothing is checked; that matches neither case
        // and leaves the empty string.
        int checkedId = radioGroup.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.radioOptionNo:
                selectedAnswerValue = "0";
                break;
            case R.id.radioOptionYes:
                selectedAnswerValue = "1";
                break;
        }

        return new SurveyAnswer(questionId, selectedAnswerValue);
    }

    @Override
    public String getType() {
        return getContext().getString(R.string.question_type_yes_no);
    }
}
