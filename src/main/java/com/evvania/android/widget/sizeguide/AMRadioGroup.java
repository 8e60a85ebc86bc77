/*
 * Draws a vertical line at the right edge of each child except the last. The paint and an extra
 * inset are set up once in the constructor from the divider colour, divider height and a small
 * margin.
 */
package com.evvania.android.widget.sizeguide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.evvania.android.R;

/**
 * Wrapper for a {@link RadioGroup} that adds a custom divider between the elements
 */
public class AMRadioGroup extends RadioGroup {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This inset is taken off both ends of each line, beyond the view's own top and bottom
     * padding.
     */
    private int extraPadding;

    public AMRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDivider();
    }

    public AMRadioGroup(Context context) {
        this(context, null);
    }

    private void setupDivider() {
        paint.setColor(getResources().getColor(R.color.divider));
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.divider_height));
        extraPadding = getResources().getDimensionPixelSize(R.dimen.margin_s);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The loop stops one short of the child count so that no line follows the last child. With
        // zero or one children, nothing is drawn.
        for (int i = 0; i < getChildCount() - 1; i++) {
            drawDivider(canvas, getChildAt(i).getRight());
        }

        // Super runs after the loop, so the children paint on top of the dividers.
        super.dispatchDraw(canvas);
    }

    private void drawDivider(Canvas canvas, int offset) {
        canvas.drawLine(
                offset,
                getPaddingTop() + extraPadding,
                offset,
                getHeight() - getPaddingBottom() - extraPadding,
                paint
        );
    }

}
