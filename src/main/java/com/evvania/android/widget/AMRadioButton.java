/*
 * A RadioButton that shrinks slightly while pressed, driven by a spring whose value from 0 to 1
 * maps to a scale from 1.0 down to 0.93. Bouncing is off unless the styled attribute turns it on.
 * The spring is created when the view attaches to a window and destroyed when it detaches; touches
 * that come before the first attach find it null and are only passed on.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;

import com.evvania.android.R;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

public class AMRadioButton extends RadioButton {

    private SpringSystem springSystem = SpringSystem.create();
    private Spring spring;

    private boolean shouldBounce;

    public AMRadioButton(Context context) {
        this(context, null);
    }

    public AMRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AMTextView);
        // The default here is false, so a radio button does not bounce unless the layout asks for
        // it.
        shouldBounce = styledAttributes.getBoolean(1, false);
        styledAttributes.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupBounceAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !shouldBounce) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (spring != null) {
                    // Pressing targets 1 and releasing or cancelling targets 0; the event still
                    // reaches super, so checking the button works as usual.
                    spring.setEndValue(1.0d);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (spring != null) {
                    spring.setEndValue(0.0d);
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    private void setupBounceAnimation() {
        spring = springSystem.createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring s) {
                final float val = (float) s.getCurrentValue();
                // Example: a spring value of 0.5 gives 1.0 - 0.035 = 0.965.
                final float scale = 1.0f - (val * 0.07f);
                setScaleX(scale);
                setScaleY(scale);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spring.destroy();
    }
}
