/*
 * Draws an hours, minutes and seconds countdown as centered text, and redraws it from a one-second
 * CountDownTimer. start() cancels any running timer and schedules a new one. Its onTick splits the
 * remaining milliseconds into the hours, minutes and seconds fields and calls invalidate(). onDraw
 * then reads those fields through drawTimeBoxes, which lays out three square boxes left to right
 * with a colon between each pair. The timer is cancelled by stop() and when the view is detached
 * from its window, so ticks stop invalidating a view that is gone.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.evvania.android.R;
import com.evvania.android.util.ResourceUtils;

import java.util.concurrent.TimeUnit;

public class CountDownView extends View {

    private final TextPaint textPaint = new TextPaint();
    private final Rect rect = new Rect();
    /**
     * Side length in pixels of each square time box. It is read from a dimension resource in the
     * constructor, before anything is drawn.
     */
    private int timeBoxWidth;

    /**
     * Written by onTick and read by onDraw. All three start at zero, so the view shows 00h 00m 00s
     * until the first tick.
     */
    private long hours;
    private long minutes;
    private long seconds;

    private CountDownTimer countDownTimer;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        timeBoxWidth = getResources().getDimensionPixelSize(R.dimen.promo_cell_width);
        handleDefaultAttributes(attrs);
    }

    private void handleDefaultAttributes(AttributeSet attrs) {
        // Index 0 is the first attribute of the CountDownView styleable, and the title color
        // resource is used when it is absent. The TypedArray is recycled at the end because it is
        // a pooled object.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownView);
        int textColor = a.getColor(0, getResources().getColor(R.color.title_color));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_size_m));
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        ResourceUtils.setTypeface(getContext(), textPaint, R.font.montserrat);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        drawTimeBoxes(canvas);
    }

    private void drawBorder(Canvas canvas) {
        // Borders are not drawn.
    }

    /**
     * Each box is timeBoxWidth square and starts at the top. The next box begins margin_s past the
     * previous right edge, and the colon sits margin_xxs past that edge, centered there by the
     * CENTER text alignment. %02d pads to at least two digits but does not cap them, so 100 hours
     * shows as 100h.
     */
    private void drawTimeBoxes(Canvas canvas) {
        rect.left = 0;
        rect.top = 0;
        rect.right = timeBoxWidth;
        rect.bottom = timeBoxWidth;
        drawTimeBox(canvas, rect, String.format("%02dh", hours));

        drawDelimiter(canvas, rect.right + getResources().getDimensionPixelSize(R.dimen.margin_xxs), rect.centerY());

        rect.left = rect.right + getResources().getDimensionPixelSize(R.dimen.margin_s);
        rect.right = rect.left + timeBoxWidth;
        drawTimeBox(canvas, rect, String.format("%02dm", minutes));


        drawDelimiter(canvas, rect.right + getResources().getDimensionPixelSize(R.dimen.margin_xxs), rect.centerY());

        rect.left = rect.right + getResources().getDimensionPixelSize(R.dimen.margin_s);
        rect.right = rect.left + timeBoxWidth;
        drawTimeBox(canvas, rect, String.format("%02ds", seconds));
    }

    private void drawDelimiter(Canvas canvas, float x, int y) {
        float textYPos = y + ((textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent());
        canvas.drawText(":", x, textYPos, textPaint);
    }

    private void drawTimeBox(Canvas canvas, Rect rect, String text) {
        // Baseline offset that centers a line of text vertically on a point. Ascent is negative,
        // so with ascent -30 and descent 10 the offset is (10+30)/2-10 = 10, which puts the glyphs
        // from 20 above the center to 20 below it.
        float textYPos = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();
        float textXPos = rect.centerX();
        canvas.drawText(text, textXPos, rect.centerY() + textYPos, textPaint);
    }

    public void start(long seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Any earlier timer is cancelled first, so two timers never write the same fields. The
        // argument becomes the timer's total duration, and ticks arrive every 1000 ms.
        countDownTimer = new CountDownTimer(seconds, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole units by subtracting each larger unit. For
                // 3,725,000 ms this gives 1 hour, leaving 125,000 ms, then 2 minutes, leaving
                // 5,000 ms, then 5 seconds, drawn as 01h 02m 05s.
                hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                // Qualified with CountDownView.this because start's parameter named seconds
                // shadows the field inside the anonymous class.
                CountDownView.this.seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                invalidate();
            }

            public void onFinish() {
            }
        };

        countDownTimer.start();
    }

    public void stop() {
        // Does nothing before start(). The reference is kept, so a later start() cancels this
        // timer again, which has no further effect.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
