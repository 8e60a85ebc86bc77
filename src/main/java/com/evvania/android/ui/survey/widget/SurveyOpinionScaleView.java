/*
 * Shows one rating question as a row of numbered radio buttons, with optional left, center and
 * right captions beneath. The number of options and the first value come from XML attributes. The
 * answer is the label of the checked button. Any check reports the question as answered, while
 * resetAndHide clears the check and reports it as unanswered.
 */
package com.evvania.android.ui.survey.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evvania.android.R;
import com.evvania.android.data.survey.SurveyAnswer;

public class SurveyOpinionScaleView extends SurveyFieldView {
    RadioGroup optionsRadioGroup;
    TextView leftTextView;
    TextView rightTextView;
    TextView centerTextView;

    private UserActionListener listener;

    public SurveyOpinionScaleView(Context context) {
        this(context, null);
    }

    public SurveyOpinionScaleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_survey_widget_opinion_scale, this, false);
        setContentView(contentView);

        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.SurveyOpinionScaleView);
        // Captions are read by attribute index, and an absent caption leaves the layout's own
        // text.
        setupBottomLabels(a.getString(1), a.getString(0), a.getString(3));
        // The defaults give five options starting at 0; for example, a scale of 5 starting from 1
        // yields buttons labelled 1 to 5.
        setupScale(a.getInt(2, 5), a.getInt(4, 0));
        a.recycle();
    }

    private void setupBottomLabels(String leftLabel, String centerLabel, String rightLabel) {
        if (!TextUtils.isEmpty(leftLabel)) leftTextView.setText(leftLabel);
        if (!TextUtils.isEmpty(centerLabel)) centerTextView.setText(centerLabel);
        if (!TextUtils.isEmpty(rightLabel)) rightTextView.setText(rightLabel);
    }

    private void setupScale(int scale, int startingFrom) {
        for (int i = 0; i < scale; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_survey_option, optionsRadioGroup, false);
            radioButton.setText(String.valueOf(startingFrom + i));

            // Zero width with weight 1 splits the row evenly among all the buttons.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            optionsRadioGroup.addView(radioButton, params);
        }
    }

    @Override
    public void setUserActionListener(UserActionListener listener) {
        this.listener = listener;
        // The check listener is attached only here, so choices go unreported until this method has
        // been called.
        optionsRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                listener.onQuestionAnswered(getId(), true);
            }
        });
    }

    @Override
    public SurveyAnswer getAnswer() {
        // Buttons get no explicit id, so this relies on the ids RadioGroup assigns as children are
        // added; with nothing checked the id is -1 and the answer is empty.
        String answer = optionsRadioGroup.getCheckedRadioButtonId() > 0
                ? ((RadioButton) findViewById(optionsRadioGroup.getCheckedRadioButtonId())).getText().toString()
                : "";

        return new SurveyAnswer(questionId, answer);
    }

    @Override
    public void resetAndHide() {
        super.resetAndHide();
        // clearCheck fires the check listener, which reports the question as answered; the call
        // after it leaves the final state as unanswered.
        optionsRadioGroup.clearCheck();

        if (listener != null) listener.onQuestionAnswered(getId(), false);
    }

    @Override
    public String getType() {
        return getContext().getString(R.string.question_type_opinion_scale);
    }
}
