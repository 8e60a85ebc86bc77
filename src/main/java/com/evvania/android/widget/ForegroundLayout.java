/*
 * A RelativeLayout that draws the light_gray_bg drawable over its children across the whole view.
 * The drawable follows the view's pressed state and touch point, and it can invalidate and animate
 * itself through the view.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evvania.android.R;

public class ForegroundLayout extends RelativeLayout {
    /**
     * This field is set after the superclass constructor has run, so getResources() is already
     * available here.
     */
    private Drawable foregroundDrawable = getResources().getDrawable(R.drawable.light_gray_bg);

    public ForegroundLayout(Context context) {
        this(context, null);
    }

    public ForegroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting the callback, together with verifyDrawable, lets the drawable redraw and
        // schedule its own animation through this view.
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

    @Override protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The drawable is drawn after the children, so it appears on top of them.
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
                // From Lollipop on, the press point is passed on so that effects centred on the
                // touch start where the finger went down.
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
