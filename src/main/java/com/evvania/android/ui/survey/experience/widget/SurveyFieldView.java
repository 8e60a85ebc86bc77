/*
 * An abstract base for one survey question widget. The constructor inflates a shared layout of
 * title, content area and bottom separator, then reads the question id, title and separator
 * visibility from the view's XML attributes. Subclasses add their input view through
 * setContentView, which places it under the title. They report their type and answer through the
 * abstract methods, and tell a UserActionListener when the question's answered state changes.
 */
package com.evvania.android.ui.survey.experience.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvania.android.R;
import com.evvania.android.data.survey.experience.SurveyAnswer;

public abstract class SurveyFieldView extends LinearLayout {
    
    protected String title;
    protected int questionId;
    TextView titleTextView;
    RelativeLayout contentLayout;
    View separator;

    public abstract String getType();
    public abstract SurveyAnswer getAnswer();
    public abstract void setUserActionListener(UserActionListener listener);

    public SurveyFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_survey_field, this);

        setOrientation(VERTICAL);

        titleTextView = findViewById(R.id.titleTextView);
        contentLayout = findViewById(R.id.contentLayout);
        separator = findViewById(R.id.separator);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SurveyFieldView);

        // Styleable values are read by position: 0 is the separator flag, 1 the question id and 2
        // the title. A missing id falls back to 0, and a missing flag shows the separator.
        questionId = attributes.getInteger(1, 0);
        setTitle(attributes.getString(2));
        displayBottomSeparator(attributes.getBoolean(0, true));
        // The TypedArray goes back to the pool here, so it must not be read after this line.
        attributes.recycle();
    }

    private void displayBottomSeparator(boolean show) {
        separator.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        // A null or empty title is ignored, so an earlier title stays both in the field and on
        // screen.
        if (TextUtils.isEmpty(title)) return;
        this.title = title;
        // The title is parsed as HTML, so tags in it render as styling rather than as literal
        // text.
        titleTextView.setText(Html.fromHtml(title));
    }

    protected void setContentView(View child) {
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Each call adds another child to contentLayout, anchored below the title with a small top
        // margin. It never replaces an earlier child.
        contentLayoutParams.addRule(RelativeLayout.BELOW, R.id.titleTextView);
        contentLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.spacing_sm);

        contentLayout.addView(child, contentLayoutParams);
    }

    /**
     * The base class only hides the view; it keeps any answer state.
     */
    public void resetAndHide() {
        setVisibility(GONE);
    }

    public void attachScrollView(ScrollView scrollView) {}

    /**
     * Overridden with an empty body, so calls to clear focus on this view do nothing.
     */
    @Override
    public void clearFocus() {}

    public interface UserActionListener {
        void onQuestionAnswered(int questionId, boolean isAnswered);
    }
}
