/*
 * View that fills its whole height with the separator colour, inset horizontally by its left and
 * right padding. The paint colour and width are read from resources once, when the view is
 * created.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evvania.android.R;

public class ExpandableSeparator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ExpandableSeparator(Context context) {
        this(context, null);
    }

    public ExpandableSeparator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.separator_color));
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.divider_height));
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(getPaddingLeft(), 0, getWidth() - getPaddingRight(), getHeight(), paint);
    }
}
