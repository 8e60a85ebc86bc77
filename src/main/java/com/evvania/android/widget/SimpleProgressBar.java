/*
 * Horizontal progress bar that draws itself as a rounded background, a rounded fill from the left
 * edge and optional delimiter gaps. The stock progress drawable is replaced with a transparent
 * one, so only this class's drawing is visible. onSizeChanged must run before a useful draw,
 * because it sets the rectangle bounds that onDraw and its helpers read. animateProgressTo moves
 * the bar through intermediate integer values and reports each one to an optional listener.
 */
package com.evvania.android.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.evvania.android.R;
import com.evvania.android.util.ColorUtils;

public class SimpleProgressBar extends ProgressBar {
    private int quizDelimiterWidth;
    private int cornerRadius;
    private boolean drawDelimiters;

    private final RectF bgBounds = new RectF();
    private final RectF progressBounds = new RectF();
    private final Rect delimiterRect = new Rect();

    private final Paint progressColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleProgressBar(Context context, AttributeSet attrs) {
        // Passes the platform horizontal style as the default style attribute so the bar behaves
        // as determinate and horizontal.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleProgressBar);
        init(a);
        a.recycle();
    }

    /**
     * Called internally to initialize the view. Perform any object instantiation, and configure
     * any style attributes.
     *
     * @param a  Style attributes to use for initialization.
     */
    public void init(TypedArray a) {
        // The platform drawable is made transparent so that the built-in rendering in super.onDraw
        // adds nothing visible over the custom shapes.
        setProgressDrawable(getResources().getDrawable(android.R.color.transparent));

        this.setIndeterminate(false);
        // The maximum is 100 by default. With this value, drawDelimiters computes one segment and
        // therefore draws no delimiters.
        this.setMax(100);

        this.cornerRadius = a.getDimensionPixelSize(
                2,
                getResources().getDimensionPixelSize(R.dimen.progress_corner_radius)
        );

        this.quizDelimiterWidth = getResources().getDimensionPixelSize(R.dimen.quiz_delimiter_width);

        int themeColor = ColorUtils.themeColor(getContext(), R.attr.colorPrimary);

        this.progressColorPaint.setColor(a.getColor(1, themeColor));
        this.progressColorPaint.setStyle(Paint.Style.FILL);

        // If no background colour is set in XML, it is derived from the theme's primary colour
        // through ColorUtils.modifyAlpha with 0.1.
        this.backgroundColorPaint.setColor(a.getColor(0, ColorUtils.modifyAlpha(themeColor, 0.1f)));
        this.backgroundColorPaint.setStyle(Paint.Style.FILL);

        this.drawDelimiters = a.getBoolean(3, true);
    }

    public void setProgressColor(int progressColor) {
        this.progressColorPaint.setColor(progressColor);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The background is drawn first, then the fill, then the delimiters. The delimiters use
        // the background paint, so they look like gaps cut into the fill.
        canvas.drawRoundRect(bgBounds, cornerRadius, cornerRadius, backgroundColorPaint);
        drawProgress(canvas);
        if (drawDelimiters) drawDelimiters(canvas);
        super.onDraw(canvas);
    }

    /**
     * Draw the progress rectangle.
     *
     * @param canvas Canvas to use for drawing.
     */
    private void drawProgress(Canvas canvas) {
        // Draw the progress
        if (getMax() > 0) progressBounds.right = getWidth() * getProgress() / getMax();
        // The right edge is computed in integer arithmetic: a width of 200, progress of 50 and max
        // of 100 give 10000 / 100 = 100. When max is 0, the division is skipped and the right edge
        // keeps its previous value.
        canvas.drawRoundRect(progressBounds, cornerRadius, cornerRadius, progressColorPaint);
    }

    private void drawDelimiters(Canvas canvas) {
        // Each 100 units of max forms one segment, and a delimiter is drawn at each inner segment
        // boundary. Example: max 300, width 300 and a delimiter width of 4 draw bars at x 96–100
        // and 196–200. Index 0 is skipped because it would fall at the left edge.
        int size = getMax() / 100;
        for (int i = 0; i < size; i++) {
            if (i == 0) continue;

            delimiterRect.left = getWidth() * i / size - quizDelimiterWidth;
            delimiterRect.right = delimiterRect.left + quizDelimiterWidth;
            canvas.drawRect(delimiterRect, backgroundColorPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // All bounds are rebuilt from the new size. The fill starts at zero width until
        // drawProgress sets its right edge. The delimiter rectangle keeps this top and bottom, and
        // the loop only moves it sideways.
        bgBounds.set(0, 0, getWidth(), getHeight());
        progressBounds.set(0 ,0 ,0, getHeight());
        delimiterRect.set(0, 0, quizDelimiterWidth, getHeight());
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Forces a redraw, because the fill width is recalculated only in onDraw.
        invalidate();
    }

    public void animateProgressTo(int newProgress) {
        animateProgressTo(newProgress, null);
    }

    public void animateProgressTo(int newProgress, ProgressAnimationListener listener) {
        // Animates a float from the current progress to newProgress with linear timing and the
        // default animator duration. The update listener below applies each value to the bar.
        final ObjectAnimator progressAnimation = ObjectAnimator.ofFloat(this, "animateProgress", getProgress(), newProgress);
        progressAnimation.setInterpolator(new LinearInterpolator());

        progressAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the exact target at the end so the bar lands on newProgress even if
                // intermediate frames were truncated or skipped.
                setProgress(newProgress);
            }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });

        progressAnimation.addUpdateListener(animation -> {
            int animatedValue = ((Float) animation.getAnimatedValue()).intValue();
            // Truncating to int maps many frames to the same value, so repeated values are skipped
            // to avoid redundant redraws and duplicate listener calls.
            if (animatedValue == getProgress()) return;

            setProgress(animatedValue);
            if (listener != null) listener.onAnimationProgress(animatedValue);
        });

        progressAnimation.start();
    }

    public interface ProgressAnimationListener {
        void onAnimationProgress(int progress);
    }
}
