/*
 * Image button that signals its enabled state: enabling starts a horizontal bounce and fades the
 * background from translucent white to burgundy, and disabling stops the bounce and restores the
 * translucent disc. Across a detach and reattach it remembers whether it was bouncing and resumes
 * if it is still enabled.
 */
package com.evvania.android.ui.landing.quiz.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.evvania.android.R;

public class QuizButton extends AppCompatImageButton {

    private TransitionDrawable bgDrawable;
    private ObjectAnimator objectAnimator;
    /**
     * Set on detach from the animator's running state and cleared on each attach.
     */
    private boolean bouncingBeforeDetach;

    public QuizButton(Context context) {
        this(context, null);
    }

    public QuizButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupBgDrawable();
        setupBounceAnimator();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (bouncingBeforeDetach && isEnabled()) {
            startBouncing();
        }
        bouncingBeforeDetach = false;
    }

    @Override public void setEnabled(boolean enabled) {
        // Calls that don't change the state return early, so a button that starts enabled only
        // bounces after a change from false to true.
        if (isEnabled() == enabled) {
            return;
        }

        super.setEnabled(enabled);

        if (enabled) {
            enableButton();
        } else {
            disableButton();
        }
    }

    private void setupBounceAnimator() {
        // Moves from 0 to minus margin_s pixels and back, without end, 500 ms each way; with a
        // margin_s of 8 px that is a 1 s cycle from 0 to -8 and back.
        objectAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, -getResources().getDimensionPixelSize(R.dimen.margin_s));
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.setDuration(500);
    }

    private void enableButton() {
        startBouncing();

        // bgDrawable is cleared on detach and not rebuilt, so after a reattach enabling only
        // starts the bounce.
        if (bgDrawable != null) {
            setBackgroundDrawable(bgDrawable);
            bgDrawable.startTransition(200);
        }
    }

    private void disableButton() {
        stopBouncing();
        setBackgroundResource(R.drawable.round_disc_white_translucent);
    }

    private void startBouncing() {
        objectAnimator.start();
    }

    private void stopBouncing() {
        objectAnimator.cancel();
    }

    private void setupBgDrawable() {
        Drawable[] layers = new Drawable[2];

        Drawable d1 = getResources().getDrawable(R.drawable.round_disc_white_translucent);
        Drawable d2 = getResources().getDrawable(R.drawable.round_disc_burgundy);

        layers[0] = d1;
        layers[1] = d2;

        bgDrawable = new TransitionDrawable(layers);

        setBackgroundDrawable(bgDrawable);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        bgDrawable.setCallback(null);
        bgDrawable = null;

        bouncingBeforeDetach = objectAnimator.isStarted();
        stopBouncing();

        clearAnimation();
    }
}
