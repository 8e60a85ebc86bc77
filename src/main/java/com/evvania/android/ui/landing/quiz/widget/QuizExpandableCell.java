/*
 * Shows one personal-info question as a header row that expands to reveal its choices as radio
 * buttons. Tapping the header toggles expand and collapse. Picking a choice stores its position in
 * the model's answerIndex, rewrites the label, turns the answer button into a white check, tells
 * the listener and collapses an expanded cell. The expand icon is not a child view: it is placed
 * in onSizeChanged and drawn over the children in dispatchDraw.
 */
package com.evvania.android.ui.landing.quiz.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvania.android.R;
import com.evvania.android.data.quiz.QuizPersonalInfoModel;
import com.evvania.android.util.ExpandAnimation;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;

/**
 * This class has two independent animations - a spring animation that rotates the expand icon when a cell is
 * expanded or collapsed and an `ExpandAnimation` that expands/collapses the answers container.
 */
public class QuizExpandableCell extends LinearLayout implements View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {
    /**
     * 12 dp converted to pixels with the system density; at density 2.0 the icon is 24 px square.
     */
    private static final int EXPAND_ICON_SIZE =
        (int) (Resources.getSystem().getDisplayMetrics().density * 12.0f);
    /**
     * The platform's short animation time, shared by the expand and collapse animations and the
     * answer-button transition.
     */
    private static final int ANIMATION_DURATION =
        Resources.getSystem().getInteger(android.R.integer.config_shortAnimTime);

    private LayerDrawable rightIcon;
    /**
     * Layer 1 of rightIcon; its level sets the rotation, so that layer must be a RotateDrawable or
     * the cast fails.
     */
    private RotateDrawable animatedMinus;

    /**
     * The expand and collapse callbacks pass this cell; onQuizAnswered follows every radio
     * selection, including one restored by setDetails.
     */
    public interface QuizExpandableCellInterface {
        void onCellExpanded(View view);

        void onCellCollapsed(View clickedCell);

        void onQuizAnswered();
    }

    private TextView labelTextView;
    private ImageButton answerImageButton;
    private TransitionDrawable answerBgDrawable;
    private RelativeLayout cellHeader;
    private View answersContainer;
    private RadioGroup answersRadioGroup;

    private boolean isExpanded;
    private int cellHeight;
    private QuizExpandableCellInterface listener;
    private QuizPersonalInfoModel personalInfo;
    private Spring spring;

    private final Rect rect = new Rect();

    public QuizExpandableCell(Context context) {
        this(context, null);
    }

    public QuizExpandableCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_quiz_expandable_cell, this);
        setOrientation(VERTICAL);

        labelTextView = findViewById(R.id.labelTextView);
        answerImageButton = findViewById(R.id.answerButton);
        answerImageButton.setColorFilter(getResources().getColor(R.color.colorPrimary));
        cellHeader = findViewById(R.id.cellHeader);
        answersContainer = findViewById(R.id.answersContainer);
        // start collapsed
        answersContainer.startAnimation(new ExpandAnimation(answersContainer, 1));
        answersRadioGroup = findViewById(R.id.answersRadioGroup);
        answersRadioGroup.setOnCheckedChangeListener(this);

        cellHeader.setOnClickListener(this);
        cellHeight = getResources().getDimensionPixelSize(R.dimen.quiz_expandable_cell_height);

        // mutate keeps the white color filter from changing other users of the same drawable
        // resource.
        rightIcon = (LayerDrawable) getResources().getDrawable(R.drawable.expand_cell_right_icon).mutate();
        rightIcon.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        animatedMinus = (RotateDrawable) rightIcon.getDrawable(1);

        setupSpringAnimation();
        setupAnswerBgDrawable();
    }

    public void setDetails(QuizPersonalInfoModel model) {
        this.personalInfo = model;

        labelTextView.setText(model.label);

        // Clears earlier buttons so that binding again doesn't append a second set.
        answersRadioGroup.removeAllViews();
        for (int i = 0; i < model.getValues().size(); i++) {
            String value = model.getValues().get(i);
            addRadioButton(value);
        }

        // Checking a fresh button fires onCheckedChanged, which updates the label and notifies the
        // listener if one is already set; answerIndex must be below the number of values, since
        // getChildAt returns null past the end.
        if (model.answerIndex >= 0) {
            ((RadioButton) answersRadioGroup.getChildAt(model.answerIndex)).setChecked(true);
        }
    }

    private void addRadioButton(String value) {
        RadioButton answerButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_quiz_answer_button, answersRadioGroup, false);
        // Both sides use quiz_radio_button_width, giving square buttons with a left margin,
        // centered vertically.
        RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.quiz_radio_button_width), getResources().getDimensionPixelSize(R.dimen.quiz_radio_button_width));

        answerButton.setText(value);
        radioParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.margin_m);
        radioParams.gravity = Gravity.CENTER_VERTICAL;

        answersRadioGroup.addView(answerButton, radioParams);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Centers the icon in a square of side cellHeight at the header's right edge. Example:
        // width 1000, cellHeight 100 and icon 24 give left 938, top 38, right 962 and bottom 62.
        int left = getWidth() - cellHeight + cellHeight / 2 - EXPAND_ICON_SIZE / 2;
        int top = cellHeight / 2 - EXPAND_ICON_SIZE / 2;
        int right = getWidth() - cellHeight + cellHeight / 2 + EXPAND_ICON_SIZE / 2;
        int bottom = cellHeight / 2 + EXPAND_ICON_SIZE / 2;

        rightIcon.setBounds(left, top, right, bottom);
        rect.set(left, top, right, bottom);
    }

    public void setExpandableListener(QuizExpandableCellInterface listener) {
        this.listener = listener;
    }

    /**
     * Valid only after setDetails, since personalInfo is null before then.
     */
    public boolean hasAnsweredQuestion() {
        return personalInfo.answerIndex >= 0;
    }

    @Override public void onClick(View view) {
        // expand and collapse also set the flag, so callers can use them directly without going
        // through this toggle.
        isExpanded = !isExpanded;

        if (isExpanded) {
            expand();
        } else {
            collapse();
        }
    }

    public void expand() {
        isExpanded = true;

        answersContainer.clearAnimation();
        Animation a = new ExpandAnimation(answersContainer, 0);
        a.setDuration(ANIMATION_DURATION);
        answersContainer.startAnimation(a);

        if (listener != null) {
            listener.onCellExpanded(this);
        }

        if (spring != null) {
            // setCurrentValue jumps the spring to the expanded position instead of animating
            // toward it.
            spring.setCurrentValue(0);
        }
    }

    public void collapse() {
        isExpanded = false;

        answersContainer.clearAnimation();
        Animation a = new ExpandAnimation(answersContainer, 1);
        a.setDuration(ANIMATION_DURATION);

        // Here the listener hears of the collapse before the animation starts, whereas expand
        // starts its animation first.
        if (listener != null) {
            listener.onCellCollapsed(this);
        }

        answersContainer.startAnimation(a);

        if (spring != null) {
            spring.setCurrentValue(1);
        }
    }

    private void setupAnswerBgDrawable() {
        Drawable[] layers = new Drawable[2];

        Drawable d1 = getResources().getDrawable(R.drawable.round_disc_white);
        Drawable d2 = getResources().getDrawable(R.drawable.round_disc_burgundy);

        layers[0] = d1;
        layers[1] = d2;

        answerBgDrawable = new TransitionDrawable(layers);

        answerImageButton.setBackgroundDrawable(answerBgDrawable);
    }

    @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
        View checkedButton = radioGroup.findViewById(i);
        // The group reports a view id, but the model and setCurrentSelection use the child
        // position, so the id is converted.
        int index = radioGroup.indexOfChild(checkedButton);

        setCurrentSelection(index);

        if (listener != null) {
            listener.onQuizAnswered();
        }

        // Picking a choice folds an open cell; a selection restored while the cell is collapsed
        // leaves it collapsed.
        if (isExpanded()) {
            collapse();
        }
    }

    private void setCurrentSelection(int checkedId) {
        // Position 0 of a mandatory question shows the bare label; any other position appends the
        // value in bold, so a label Height with the value 170 becomes Height : 170 with 170 bold.
        if (checkedId == 0 && personalInfo.mandatory) {
            labelTextView.setText(Html.fromHtml(personalInfo.label));
        } else {
            labelTextView.setText(Html.fromHtml(personalInfo.label + " : <b>" + personalInfo.getValues().get(checkedId) + "</b>"));
        }

        answerImageButton.setImageResource(R.drawable.checkmark_white);
        answerImageButton.setColorFilter(getResources().getColor(android.R.color.white));

        if (answerBgDrawable.getLevel() == 0) {
            answerBgDrawable.startTransition(ANIMATION_DURATION);
        }

        // Written last, so the model still holds the previous answer while the label is built.
        personalInfo.answerIndex = checkedId;
    }

    @Override protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Drawn after the children so the icon sits on top of the header.
        rightIcon.draw(canvas);
    }

    public boolean isExpanded() {
        return this.isExpanded;
    }

    private void setupSpringAnimation() {
        SpringSystem springSystem = SpringSystem.create();
        Spring spring = springSystem.createSpring();
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40, 4));
        spring.addListener(new SimpleSpringListener() {
            @Override public void onSpringUpdate(Spring spring) {
                // Maps spring value 0 to level 5000 and value 1 to level 0, linearly, so 0.5 gives
                // 2500; RotateDrawable spreads levels 0 to 10000 across its angle range, so 5000
                // is halfway.
                float value = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 5000, 0);
                animatedMinus.setLevel((int) value);
            }
        });

        this.spring = spring;
        if (this.spring != null) {
            // Starts at the collapsed position, since isExpanded is false during construction.
            this.spring.setCurrentValue(isExpanded ? 0.0 : 1.0);
        }
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Neither the transition drawable nor the spring is rebuilt on reattach; the null checks
        // in expand and collapse keep those methods usable afterwards.
        answerBgDrawable.setCallback(null);
        answerBgDrawable = null;

        if (spring != null) {
            spring.destroy();
            spring = null;
        }
    }
}
