/*
 * Tints a text cell's text and its right-side caret drawable with the alert color while the cell
 * has errors. It can also draw a rounded outline over the content, and the outline follows the
 * same error state. setHasErrors updates the colors and redraws; drawBg only sets the flag that
 * dispatchDraw reads.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvania.android.R;

/**
 * Spinner-like text cell whose text and caret are tinted when an error is
 * present, with an optional rounded outline.
 */

public class SimpleSpinnerCell extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean hasErrors;
    private boolean drawBg;
    /**
     * Index 2 of getCompoundDrawables is the right drawable. This initializer runs after the
     * superclass constructor has applied the XML attributes, so the drawable is set by then. The
     * cell must have one, because the constructor calls mutate on it.
     */
    private Drawable arrowDrawable = getCompoundDrawables()[2];
    private int cornerRadius;

    public SimpleSpinnerCell(Context context) {
        this(context, null);
    }

    public SimpleSpinnerCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mutate gives this cell its own drawable state, so the color filter does not tint other
        // views that share the same resource.
        arrowDrawable.mutate();
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.spinner_corner_radius);
    }

    public void setHasErrors(boolean hasErrors) {
        this.hasErrors = hasErrors;

        if (hasErrors) {
            setTextColor(getResources().getColor(R.color.alert_color));
            arrowDrawable.setColorFilter(getResources().getColor(R.color.alert_color), PorterDuff.Mode.SRC_ATOP);
        } else {
            setTextColor(getResources().getColor(R.color.body_color_primary));
            arrowDrawable.clearColorFilter();
        }

        invalidate();
    }

    public void drawBg(boolean drawBg) {
        this.drawBg = drawBg;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The outline is drawn after the content, so it appears on top of the text.
        super.dispatchDraw(canvas);

        if (drawBg) {
            drawRoundRect(canvas);
        }
    }

    private void drawRoundRect(Canvas canvas) {
        int inset = getResources().getDimensionPixelSize(R.dimen.divider_height);
        // The stroke width equals the inset, and a stroke is centered on its path, so the outline
        // stays inside the view. For example, a width of 200 with an inset of 2 gives a rect from
        // 2 to 198.
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(getResources().getColor(hasErrors ? R.color.alert_color : R.color.input_stroke_color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.divider_height));
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }
}
