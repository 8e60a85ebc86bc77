/*
 * Shows one selectable answer tile as a picture or icon cell and toggles it on tap. setType must
 * run first because it inflates the layout and looks up the child views; setDetails then binds the
 * answer model and listener. A tap flips the model's selected flag, fades the check mark and
 * overlay, and reports the answer number, while a spring shrinks the tile during a press.
 */
package com.evvania.android.ui.landing.quiz.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvania.android.R;
import com.evvania.android.data.quiz.QuizAnswerModel;
import com.evvania.android.ui.landing.quiz.callback.QuizAnswerCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

public class QuizAnswerCell extends RelativeLayout implements View.OnClickListener {

    private ImageView imageView;
    private TextView labelTextView;
    private ImageView checkImageView;
    private View translucentView;

    private int answerNo;

    private QuizAnswerModel answer;
    private QuizAnswerCallback listener;

    /**
     * The springs are created in onAttachedToWindow and destroyed on detach, so both fields are
     * null before the first attach.
     */
    private SpringSystem springSystem = SpringSystem.create();
    private Spring spring;
    private Spring selectionSpring;

    public QuizAnswerCell(Context context) {
        super(context);
    }

    public void setType(String answerType) {
        if ("picture".equals(answerType)) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_answer_image_cell, this);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.view_answer_icon_cell, this);
        }

        imageView = findViewById(R.id.imageView);
        labelTextView = findViewById(R.id.labelTextView);
        checkImageView = findViewById(R.id.checkImageView);
        translucentView = findViewById(R.id.translucentView);

        setOnClickListener(this);
    }

    public void setDetails(int answerNo, QuizAnswerModel answer, QuizAnswerCallback listener) {
        this.answerNo = answerNo;
        this.listener = listener;
        this.answer = answer;

        // Loaded center-cropped and without disk caching; an empty image leaves the image view as
        // it was inflated.
        if (!TextUtils.isEmpty(answer.image)) {
            Glide.with(getContext()).load(answer.image).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(imageView);
        }

        if (!TextUtils.isEmpty(answer.title)) {
            // findViewById returns null when the inflated layout lacks this id, and the title is
            // then skipped.
            if (labelTextView != null) {
                labelTextView.setText(answer.title);
            }
        }

        // Shows the selection already stored in the model, so a tile rebuilt for the same answer
        // shows the earlier choice.
        setAnswerState(answer.selected);
    }

    /**
     * Clears only the visuals; answer.selected keeps its value.
     */
    public void reset() {
        setAnswerState(false);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        setupBounceAnimation();
        setupSelectionSpringAnimation();
    }

    @Override public void onClick(View v) {
        // Toggles the shared model object, so the choice outlives this view; setDetails must have
        // set listener before any tap reaches here.
        answer.selected = !answer.selected;

        setAnswerState(answer.selected);

        if (answer.selected) {
            listener.onAnswerSelected(answerNo);
        } else {
            listener.onAnswerUnselected(answerNo);
        }
    }

    public void setAnswerState(boolean enabled) {
        // Selected fades the check fully in and the overlay to 0.9 alpha over 200 ms; unselected
        // fades both to 0 over the same time.
        checkImageView.clearAnimation();

        if (enabled) {
            checkImageView.animate().alpha(1).setDuration(200).start();
            translucentView.animate().alpha(0.9f).setDuration(200).start();
        } else {
            checkImageView.animate().alpha(0).setDuration(200).start();
            translucentView.animate().alpha(0).setDuration(200).start();
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled tile skips the press scaling but keeps the default touch handling.
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (spring != null) {
                    spring.setEndValue(0);
                }
                break;

            case MotionEvent.ACTION_DOWN:
                if (spring != null) {
                    spring.setEndValue(1);
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    private void setupBounceAnimation() {
        spring = springSystem.createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override public void onSpringUpdate(Spring spring) {
                // A press sets the end value to 1, so scale falls from 1 and the clamp stops it at
                // 0.8: value 0.1 gives 0.9, value 0.5 gives 0.8. Release sets the end value to 0,
                // and since only the lower bound is clamped, a value below 0 would give a scale
                // above 1.
                float scale = 1f - (float) spring.getCurrentValue() * 1f;
                scale = Math.max(scale, 0.8f);
                QuizAnswerCell.this.setScaleX(scale);
                QuizAnswerCell.this.setScaleY(scale);
            }
        });
    }

    private void setupSelectionSpringAnimation() {
        selectionSpring = springSystem.createSpring();
        selectionSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float scale = 1f - (float) spring.getCurrentValue() * 0.1f;
                QuizAnswerCell.this.setScaleX(scale);
                QuizAnswerCell.this.setScaleY(scale);
            }
        });
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Both springs are rebuilt on the next attach by onAttachedToWindow.
        spring.destroy();
        selectionSpring.destroy();
    }
}
