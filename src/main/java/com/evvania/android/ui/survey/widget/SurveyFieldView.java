/*
 * Base card for one survey question. It inflates a shared frame holding a title, a content area
 * and a bottom divider. It reads the question id, title and divider flag from XML attributes, and
 * places a subclass's content view below the title. Subclasses supply the answer, type and
 * listener wiring, and may take a scroll view or extend resetAndHide and clearFocus.
 */
package com.evvania.android.ui.survey.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.survey.SurveyAnswer;

public abstract class SurveyFieldView extends LinearLayout {
    TextView titleTextView;
    RelativeLayout containerLayout;
    View bottomCardDivider;

    protected int questionId;

    public SurveyFieldView(Context context) {
        this(context, null);
    }

    public SurveyFieldView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(R.layout.view_survey_widget_field, this);
        setOrientation(LinearLayout.VERTICAL);

        titleTextView = findViewById(R.id.field_title_text_view);
        containerLayout = findViewById(R.id.container_layout);
        bottomCardDivider = findViewById(R.id.bottom_card_divider);

        // Attributes are read by index: questionId falls back to 0, a missing title leaves the
        // layout's text untouched, and the divider stays shown unless it is turned off.
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.SurveyFieldView);
        questionId = a.getInteger(1, 0);
        setTitle(a.getString(2));
        displayBottomDivider(a.getBoolean(0, true));
        // The TypedArray must not be read after it is recycled.
        a.recycle();
    }

    private void displayBottomDivider(boolean visible) {
        bottomCardDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) return;
        // The title is parsed as HTML, so any markup in the attribute is rendered as styled text.
        titleTextView.setText(Html.fromHtml(title));
    }

    protected void setContentView(View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchoring the content below the title keeps the two from overlapping inside the
        // RelativeLayout.
        params.addRule(RelativeLayout.BELOW, R.id.field_title_text_view);
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.margin_s);
        containerLayout.addView(view, params);

        // Binding after the content joins the tree fills the subclass's fields, so a subclass must
        // call this before it uses them.
        ButterKnife.bind(this);
    }

    public abstract SurveyAnswer getAnswer();
    public abstract void setUserActionListener(UserActionListener listener);
    public abstract String getType();

    public void attachScrollView(ScrollView scrollView) {
        // Override to consume the scroll view object.
    }

    public void resetAndHide() {
        // The base version only hides the card; subclasses add clearing of their own input.
        setVisibility(GONE);
    }

    @Override
    public void clearFocus() {
        // Subclasses clear the focus of their own inputs.
    }

    public interface UserActionListener {
        /**
         * isAnswered lets a field report that an answer was withdrawn as well as given.
         */
        void onQuestionAnswered(int questionId, boolean isAnswered);
    }
}
