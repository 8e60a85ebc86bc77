/*
 * Presents a free-text survey question whose answer is the EditText content paired with
 * questionId. While the view is attached, each edit tells the listener whether the text is
 * non-empty. Gaining focus scrolls an attached ScrollView to this question. resetAndHide empties
 * the text, drops focus and reports the question unanswered.
 */
package com.evvania.android.ui.survey.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.evvania.android.R;
import com.evvania.android.data.survey.SurveyAnswer;
import com.evvania.android.util.ViewUtils;

public class SurveyShortTextView extends SurveyFieldView implements View.OnFocusChangeListener {
    EditText editText;
    private ScrollView scrollView;
    /**
     * Optional; every use checks it for null.
     */
    private UserActionListener listener;

    public SurveyShortTextView(Context context) {
        this(context, null);
    }

    public SurveyShortTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_survey_widget_short_text, this, false);
        setContentView(rootView);

        // editText must already be bound once setContentView returns, or this call throws
        // NullPointerException.
        editText.setOnFocusChangeListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so a reattached view does not carry two watchers
        // and report each edit twice.
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        editText.removeTextChangedListener(textWatcher);
    }

    @Override
    public SurveyAnswer getAnswer() {
        return new SurveyAnswer(questionId, editText.getText().toString());
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (listener != null) {
                // Answered means at least one character: typing "a" reports true, and deleting it
                // reports false.
                listener.onQuestionAnswered(getId(), !TextUtils.isEmpty(charSequence));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void setUserActionListener(UserActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void attachScrollView(ScrollView scrollView) {
        super.attachScrollView(scrollView);
        this.scrollView = scrollView;
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        editText.clearFocus();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Scroll down to view if it's being focused
        if (hasFocus && scrollView != null) {
            // The target offset is the parent's top plus this view's top within it; for example,
            // 40 and 600 scroll to 640.
            int questionViewPosition = ((View) getParent()).getTop() + getTop();
            ViewUtils.smoothScrollToPosition(scrollView, questionViewPosition);
        }
    }

    @Override
    public void resetAndHide() {
        super.resetAndHide();

        // While attached, setText("") already fires the watcher with false; the explicit report
        // below also covers the detached case, where no watcher is registered.
        editText.setText("");
        clearFocus();

        if (listener != null) {
            listener.onQuestionAnswered(getId(), false);
        }
    }

    @Override
    public String getType() {
        return getContext().getString(R.string.question_type_short_text);
    }
}
