/*
 * A horizontal ProgressBar that hides its stock drawable and paints its own filled rectangle in
 * the primary color, from the left edge out to the share of the width given by progress over max.
 * onSizeChanged resets the rectangle to full height and zero width, and each draw sets only its
 * right edge. animateProgressTo runs a linear ObjectAnimator from the current to the target
 * progress, calls setProgress on each whole-number change, and sets the exact target at the end.
 */
package com.evvania.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.evvania.android.R;

public class AnimatedProgressBar extends ProgressBar {

    private final Paint progressColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF progressBounds = new RectF();

    public AnimatedProgressBar(Context context) {
        this(context, null);
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        init(attrs);
    }

    /**
     * Hides the default progress drawable and sets up the fill paint.
     */
    public void init(AttributeSet attrs) {
        // A transparent progress drawable hides the built-in bar, so only the rectangle drawn in
        // drawProgress shows.
        setProgressDrawable(getResources().getDrawable(android.R.color.transparent));
        setIndeterminate(false);

        progressColorPaint.setColor(getResources().getColor(R.color.colorPrimary));
        progressColorPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The fill is painted first, so anything super draws appears on top of it.
        drawProgress(canvas);
        super.onDraw(canvas);
    }

    private void drawProgress(Canvas canvas) {
        // Integer math with the multiplication done first; for example, width 400, progress 30 and
        // max 100 give 12000 / 100 = 120 pixels.
        progressBounds.right = getWidth() * getProgress() / getMax();
        canvas.drawRect(progressBounds, progressColorPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the height is fixed here; the right edge is recomputed on every draw.
        progressBounds.set(0, 0, 0, getHeight()); // left, top, right, bottom
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Redrawing is forced so the custom rectangle follows every progress change.
        invalidate();
    }

    public void animateProgressTo(int progress) {
        // Animating to the current value does nothing.
        if (progress == getProgress()) {
            return;
        }

        ObjectAnimator animation = ObjectAnimator.ofFloat(this, "animateProgress", getProgress(), progress);
        animation.setInterpolator(new LinearInterpolator());
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The end listener makes sure the exact target is set once the animation finishes.
                setProgress(progress);
            }
        });
        animation.addUpdateListener(valueAnimator -> {
            // The animated float is cut down to an int, and setProgress runs only when that whole
            // number changes.
            final int val = (int) ((float) valueAnimator.getAnimatedValue());
            if (val != getProgress()) {
                setProgress(val);
            }
        });
        animation.start();
    }
}
