/*
 * Shows one multiple-choice question as a radio group of reasons loaded from a string array. The
 * reasons appear in shuffled order, with an "other" option always last. Choosing "other" reveals a
 * text field whose content becomes the answer, while any other choice hides and unfocuses that
 * field. When the field gains focus and a scroll view has been attached, the view scrolls so the
 * field can be seen.
 */
package com.evvania.android.ui.survey.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.evvania.android.R;
import com.evvania.android.data.survey.SurveyAnswer;
import com.evvania.android.util.ResourceUtils;
import com.evvania.android.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SurveyMultipleChoiceView extends SurveyFieldView implements View.OnFocusChangeListener {
    LinearLayout answersContainer;
    RadioGroup radioGroup;
    EditText editText;

    private UserActionListener listener;
    private ScrollView scrollView;

    public SurveyMultipleChoiceView(Context context) {
        this(context, null);
    }

    public SurveyMultipleChoiceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        final View contentView = LayoutInflater.from(context).inflate(R.layout.view_survey_widget_multiple_choice, this, false);
        // setContentView also binds answersContainer, radioGroup and editText, which the rest of
        // the constructor uses.
        setContentView(contentView);

        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.SurveyMultipleChoiceView);
        // Without a configured array, the default reason labels are used.
        String[] options = getContext().getResources().getStringArray(a.getResourceId(1, R.array.survey_reason_labels));
        // When this flag is set, child changes in answersContainer, such as the text field
        // appearing, are animated.
        boolean animateChanges = a.getBoolean(0, false);

        a.recycle();

        populateRadioGroup(mixReasons(options));
        editText.setOnFocusChangeListener(this);

        if (animateChanges) {
            answersContainer.setLayoutTransition(new LayoutTransition());
        }
    }

    private List<String> mixReasons(String[] reasonsArray) {
        // Copying into an ArrayList lets the list be shuffled and extended; the fixed-size list
        // from Arrays.asList would reject add.
        List<String> reasons = new ArrayList<>(Arrays.asList(reasonsArray));
        Collections.shuffle(reasons);
        // Appended after shuffling, so "other" is always last; for example, A, B, C may appear as
        // C, A, B, Other.
        reasons.add(getContext().getString(R.string.survey_other_reason));

        return reasons;
    }

    private void populateRadioGroup(List<String> reasons) {
        for (String reason : reasons) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_radio_button, radioGroup, false);
            // Each button needs its own id for RadioGroup to track which one is checked; the tag
            // holds the label for the "other" comparison.
            radioButton.setId(ResourceUtils.generateId());
            radioButton.setTag(reason);
            radioButton.setText(reason);

            radioGroup.addView(radioButton);
        }

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton checkedButton = findViewById(group.getCheckedRadioButtonId());
            // The listener is used here without a null check, so setUserActionListener must be
            // called before the user can pick a reason.
            listener.onQuestionAnswered(getId(), true);

            // Comparing the tag with the same string that mixReasons appended identifies the
            // "other" button.
            if (getContext().getString(R.string.survey_other_reason).equals(checkedButton.getTag())) {
                editText.setVisibility(VISIBLE);
            } else {
                editText.setVisibility(GONE);
                // Clearing focus keeps the hidden field from keeping input focus.
                editText.clearFocus();
            }
        });
    }

    @Override
    public void setUserActionListener(UserActionListener listener) {
        this.listener = listener;
    }

    @Override
    public SurveyAnswer getAnswer() {
        // A visible text field means "other" is checked; empty text falls back to the "other"
        // label itself, so the answer is never blank.
        if (editText.getVisibility() == VISIBLE) {
            String answerText = TextUtils.isEmpty(editText.getText().toString())
                    ? getContext().getString(R.string.survey_other_reason)
                    : editText.getText().toString();

            return new SurveyAnswer(questionId, answerText);
        } else {
            RadioButton radioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
            // With nothing checked, the answer text is an empty string rather than null.
            String answerText = radioButton != null ? radioButton.getText().toString() : "";

            return new SurveyAnswer(questionId, answerText);
        }
    }

    @Override
    public String getType() {
        return getContext().getString(R.string.question_type_multiple_choice);
    }

    @Override
    public void attachScrollView(ScrollView scrollView) {
        super.attachScrollView(scrollView);

        // Holds a reference to the parent's scrollview
        // so we can scroll to the edit text when it has the focus.
        this.scrollView = scrollView;
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        // editText is cleared explicitly, because the base class leaves each subclass to clear its
        // own inputs.
        editText.clearFocus();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Scroll to the edit text when it gets the focus
        // so it's easier for the user to see what is going on.
        if (hasFocus && scrollView != null) {
            // Adds the parent's top to this card's bottom edge; a parent top of 400 and a card
            // bottom of 250 give a scroll target of 650.
            int position = ((View) this.getParent()).getTop() + this.getBottom();
            ViewUtils.smoothScrollToPosition(scrollView, position);
        }
    }
}
