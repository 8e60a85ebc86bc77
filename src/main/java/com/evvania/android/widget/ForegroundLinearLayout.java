/*
 * A LinearLayout that draws the light_gray_bg drawable over its children across its whole size.
 * The drawable takes its state from the view's drawable state and its hotspot from touches, so
 * press effects show on top of the content.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.evvania.android.R;

public class ForegroundLinearLayout extends LinearLayout {
    /**
     * This runs after the superclass constructor, so getResources() works here.
     */
    private Drawable foregroundDrawable = getResources().getDrawable(R.drawable.light_gray_bg);

    public ForegroundLinearLayout(Context context) {
        this(context, null);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the callback set and verifyDrawable accepting the drawable, invalidateSelf and
        // animation steps of the drawable redraw this view.
        foregroundDrawable.setCallback(this);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        foregroundDrawable.setBounds(0, 0, w, h);
    }

    @Override public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        foregroundDrawable.jumpToCurrentState();
    }

    @Override protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || (who == foregroundDrawable);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The foreground is drawn after the children, so it covers them.
        foregroundDrawable.draw(canvas);
    }

    @Override protected void drawableStateChanged() {
        super.drawableStateChanged();
        foregroundDrawable.setState(getDrawableState());
        invalidate();
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && foregroundDrawable != null) {
                // The hotspot is set only on ACTION_DOWN and only on Lollipop and later.
                foregroundDrawable.setHotspot(event.getX(), event.getY());
            }
        }
        return super.onTouchEvent(event);
    }

    @Override public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (foregroundDrawable != null) {
            foregroundDrawable.setHotspot(x, y);
        }
    }
}
