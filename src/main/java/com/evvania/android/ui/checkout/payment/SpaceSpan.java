/*
 * Draws a span's text followed by one space and reports the text's width plus one space. This
 * pushes the following characters right without adding a character to the underlying text.
 */
package com.evvania.android.ui.checkout.payment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class SpaceSpan extends ReplacementSpan {
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        return (int)(paint.measureText(" ", 0, 1)
                + paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        canvas.drawText(text.subSequence(start, end) + " ", x,
                y, paint);

    }
}
