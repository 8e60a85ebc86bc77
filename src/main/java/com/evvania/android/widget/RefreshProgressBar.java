/*
 * Draws a looping refresh animation of coloured circles growing from the centre over a changing
 * background, and a single circle for pull progress. show stores a start time, and onDraw works
 * out each frame from the time since then, calling invalidate for the next frame. hide stores a
 * finish time, after which frames go on for one second inside a faint layer clipped to a band
 * around the centre. The colours, both times, the running flag and the trigger fraction are shared
 * with onDraw.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.evvania.android.R;
import com.evvania.android.util.BakedBezierInterpolator;

public class RefreshProgressBar extends View
{
    private static final Interpolator INTERPOLATOR = BakedBezierInterpolator.getInstance();
    private final Paint mPaint = new Paint();
    private final RectF mClipRect = new RectF();
    private Rect mBounds = new Rect();

    private int mColor1;
    private int mColor2;
    private int mColor3;
    private int mColor4;

    private boolean mRunning;
    private long mStartTime;
    private long mFinishTime;
    private float mTriggerPercentage;

    public RefreshProgressBar(Context context) {
        this(context, null);
    }

    public RefreshProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColor1 = getResources().getColor(android.R.color.white);
        mColor2 = getResources().getColor(R.color.colorPrimary);
        mColor3 = getResources().getColor(android.R.color.white);
        mColor4 = getResources().getColor(R.color.colorPrimary);
    }

    public void setColorScheme(int color1, int color2, int color3, int color4) {
        mColor1 = color1;
        mColor2 = color2;
        mColor3 = color3;
        mColor4 = color4;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final Rect bounds = mBounds;
        final int width = bounds.width();
        final int height = bounds.height();
        final int cx = width / 2;
        final int cy = height / 2;

        boolean drawTriggerDistance = false;
        int restoreTo = canvas.save();
        canvas.clipRect(bounds);

        if (mRunning || mFinishTime > 0) {
            final long now = AnimationUtils.currentAnimationTimeMillis();
            final long swirlDuration = 2000;
            // One cycle lasts 2000 ms. animationTime is the offset into the cycle, animationTime2
            // counts the whole cycles done, and the percent runs from 0 to under 100. At 2500 ms
            // elapsed these are 500, 1 and 25.
            final long animationTime = (now - mStartTime) % swirlDuration;
            final long animationTime2 = (now - mStartTime) / swirlDuration;
            final float animationTimePercent = (animationTime / (swirlDuration / 100f));

            if (!mRunning) {
                // check to see if the shrink animation is finished
                if (now - mFinishTime >= 1000) {
                    // One second after hide, the finish time is cleared, so later draws take the
                    // idle branch.
                    mFinishTime = 0;
                    return;
                }

                final long shrinkTime = (now - mFinishTime) % 1000;
                // shrinkTime / 1000 gives a 0 to 1 fraction. The clip band reaches cx times its
                // interpolated value on each side of the centre, and the layer is composited at
                // alpha 0x1f of 255.
                float scaleTime = (shrinkTime / 10f) / 100f;
                final float interpolatedTime = INTERPOLATOR.getInterpolation(scaleTime);

                final float translate = cx * interpolatedTime;
                mClipRect.set(cx - translate, 0, cx + translate, height);
                canvas.saveLayerAlpha(mClipRect, 0, 0x1f);
                drawTriggerDistance = true;
            }

            //==================================================
            // Draw the background colors
            // Decide where to transition back to the background color
            // Each section takes 25% of the animation
            if (animationTime2 == 0) {
                // In the first cycle the background stays mColor1. After that, each quarter fills
                // with the colour of the circle that reached full size at the start of that
                // quarter.
                canvas.drawColor(mColor1);
            } else {
                if (animationTimePercent >= 0f && animationTimePercent < 25f) {
                    canvas.drawColor(mColor4);
                } else if (animationTimePercent >= 25f && animationTimePercent < 50f) {
                    canvas.drawColor(mColor1);
                } else if (animationTimePercent >= 50f && animationTimePercent < 75f) {
                    canvas.drawColor(mColor2);
                } else {
                    canvas.drawColor(mColor3);
                }
            }

            //==================================================
            // Draw the swirly circles!
            // Each section takes 25% of the animation...
            if (animationTimePercent >= 0 && animationTimePercent <= 25) {
                // Each fraction rises 0.02 per percent, and later circles paint over earlier ones.
                // This mColor1 circle goes on from 0.5, the value the one drawn from 75 to 100
                // reaches at the end of the cycle. At 40 percent, mColor2 is at 0.8 with mColor3
                // at 0.3 on top.
                drawCircle(canvas, cx, cy, mColor1, ((animationTimePercent + 25) * 2f) / 100f);
            }

            if (animationTimePercent >= 0 && animationTimePercent <= 50) {
                drawCircle(canvas, cx, cy, mColor2, (animationTimePercent * 2) / 100f);
            }

            if (animationTimePercent >= 25 && animationTimePercent <= 75) {
                drawCircle(canvas, cx, cy, mColor3, ((animationTimePercent - 25) * 2) / 100f);
            }

            if (animationTimePercent >= 50 && animationTimePercent <= 100) {
                drawCircle(canvas, cx, cy, mColor4, ((animationTimePercent - 50) * 2) / 100f);
            }

            if (animationTimePercent >= 75 && animationTimePercent <= 100) {
                drawCircle(canvas, cx, cy, mColor1, ((animationTimePercent - 75) * 2) / 100f);
            }

            if (mTriggerPercentage > 0 && drawTriggerDistance) {
                // The finishing layer is dropped first, so the trigger circle is drawn at full
                // opacity inside the original clip.
                canvas.restoreToCount(restoreTo);
                restoreTo = canvas.save();
                canvas.clipRect(bounds);
                drawTrigger(canvas, cx, cy);
            }

            invalidate();
        } else if (mTriggerPercentage > 0 && mTriggerPercentage <= 1.0f) {
            // When idle, a trigger fraction in (0, 1] draws one mColor1 circle. With width 400, cx
            // is 200, so 0.5 gives radius 100.
            drawTrigger(canvas, cx, cy);
        }

        canvas.restoreToCount(restoreTo);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds start empty, so nothing shows until the first size change sets them to the
        // full view.
        mBounds.left = 0;
        mBounds.top = 0;
        mBounds.right = getWidth();
        mBounds.bottom = getHeight();
    }

    void setTriggerPercentage(float percent) {
        mTriggerPercentage = percent;
        mStartTime = 0;
        invalidate();
    }

    public void show() {
        // Calls while running are ignored, so the cycle phase is not restarted. postInvalidate
        // lets this be called from any thread.
        if (!mRunning) {
            mTriggerPercentage = 0;
            mStartTime = AnimationUtils.currentAnimationTimeMillis();
            mRunning = true;
            postInvalidate();
        }
    }

    public void hide() {
        if (mRunning) {
            mTriggerPercentage = 0;
            mFinishTime = AnimationUtils.currentAnimationTimeMillis();
            mRunning = false;
            postInvalidate();
        }
    }

    /**
     * Draw the trigger
     */
    private void drawTrigger(Canvas canvas, int cx, int cy) {
        mPaint.setColor(mColor1);
        canvas.drawCircle(cx, cy, mTriggerPercentage * (cx), mPaint);
    }

    private void drawCircle(Canvas canvas, float cx, float cy, int color, float alpha) {
        final Paint paint = mPaint;
        paint.setColor(color);
        canvas.save();
        canvas.translate(cx, cy);
        // Despite its name, alpha is only the 0 to 1 input to the interpolator. The result scales
        // a circle of radius cx, and save and restore keep the translate and scale from affecting
        // later drawing.
        final float radius = INTERPOLATOR.getInterpolation(alpha);
        canvas.scale(radius, radius);
        canvas.drawCircle(0, 0, cx, paint);
        canvas.restore();
    }

    public void display(boolean show) {
        if (show) {
            show();
        } else {
            hide();
        }
    }
}
