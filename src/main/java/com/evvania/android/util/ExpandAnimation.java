/*
 * Animates a view's layout height between zero and its measured natural height.
 */
package com.evvania.android.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Expands (type 0) a view to its own height or collapses it (type 1) to a height of 0, by
 * animating its layout height.
 */
public class ExpandAnimation extends Animation {

    private final View view;
    private final int type;
    private final int targetHeight;

    public ExpandAnimation(View view, int type) {
        this.view = view;
        this.type = type;
        // Measured unconstrained once here, so later content changes are not seen.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        targetHeight = view.getMeasuredHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Type 0 grows with time and any other type shrinks, so at interpolatedTime 0.25 a
        // 200-pixel view is 50 tall when expanding or 150 tall when collapsing.
        float fraction = type == 0 ? interpolatedTime : 1 - interpolatedTime;
        // An expand ends at WRAP_CONTENT, so the view follows its content afterwards.
        view.getLayoutParams().height = type == 0 && interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * fraction);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
