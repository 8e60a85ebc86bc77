/*
 * A radio button that centres its single compound drawable and its text as one group. Setting the
 * compound drawables records the drawable's side and size. Each onLayout measures the current text
 * and converts the group's offset from centre into view padding and a negative drawable gap. Flags
 * read from the CenteredIconButton styleable add a white background behind the content and a
 * divider line along the top edge.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.evvania.android.R;

/**
 * Custom AppCompatRadioButton that centers its compound drawable together with the text in the
 * button.
 */
public class CenteredIconRadioButton extends AppCompatRadioButton {

    /**
     * A single side is tracked: left takes priority over right, right over top, and a bottom
     * drawable is not considered.
     */
    private enum DrawablePositions {NONE, LEFT, RIGHT, TOP}

    protected DrawablePositions drawablePosition;
    protected int drawableWidth;
    protected int drawableHeight;
    protected int iconPadding;

    Rect bounds;
    private boolean drawTopDivider;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dividerColor;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBg;

    public CenteredIconRadioButton(Context context) {
        this(context, null);
        bounds = new Rect();
    }

    public CenteredIconRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        bounds = new Rect();

        applyAttributes(attrs);
    }

    protected void applyAttributes(AttributeSet attrs) {
        // Makes sure bounds exists before onLayout measures text into it.
        if (bounds == null) bounds = new Rect();

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CenteredIconButton);
        // Styleable indices 0, 1 and 6 supply the background flag, the icon padding (0 when
        // absent) and the divider flag.
        drawBg = a.getBoolean(0, false);
        setIconPadding(a.getDimensionPixelSize(1, 0));
        drawTopDivider = a.getBoolean(6, false);
        paint.setStyle(Paint.Style.FILL);

        // Recycled only once every value needed has been read.
        a.recycle();

        setupPaint();
    }

    private void setupPaint() {
        // 0 means no divider colour was set, so light gray is used, and a colour value of exactly
        // 0 cannot be selected.
        if (dividerColor == 0) {
            paint.setColor(getResources().getColor(R.color.light_gray));
        } else {
            paint.setColor(dividerColor);
        }

        bgPaint.setColor(getResources().getColor(android.R.color.white));
    }

    public void setIconPadding(int padding) {
        this.iconPadding = padding;
        // The padding changes the centring result, so layout must run again.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        Paint textPaint = getPaint();
        String text = getText().toString();

        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int textWidth = bounds.width();
        int textHeight = bounds.height();

        // Example: a 20 px icon, 10 px padding and 50 px of text give a total of 80. In a 160 px
        // wide view, x = 80 - 40 = 40.
        int totalWidth = drawableWidth + iconPadding + textWidth;
        int totalHeight = drawableHeight + iconPadding + textHeight;

        int x = (int) ((getWidth() / 2D) - (totalWidth / 2D));
        int y = (int) ((getHeight() / 2D) - (totalHeight / 2D));

        // Left padding x plus a drawable gap of -x + iconPadding puts the text area's start at
        // drawableWidth + iconPadding, unchanged, while the drawable shifts in to x. In the
        // example, with centred text, the icon covers 40–60 and the text covers 70–120.
        setCompoundDrawablePadding(-x + iconPadding);

        // Relies on drawablePosition having been set by setCompoundDrawablesWithIntrinsicBounds
        // before layout runs.
        switch (drawablePosition) {
            case LEFT:
                setPadding(x, 0, 0, 0);
                break;
            case RIGHT:
                setPadding(0, 0, x, 0);
                break;
            case TOP:
                // For a top drawable the vertical offset y takes over the gap and shifts the
                // content down.
                setCompoundDrawablePadding(-y + iconPadding);
                setPadding(0, y, 0, 0);
                break;
            case NONE:
                // With no drawable, padding is reset and the text's own gravity places it.
                setPadding(0, 0, 0, 0);
                break;
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

        // Records only the dimension along the drawable's axis; the other keeps whatever value it
        // had before.
        if (left != null) {
            drawableWidth = left.getIntrinsicWidth();
            drawablePosition = DrawablePositions.LEFT;
        } else if (right != null) {
            drawableWidth = right.getIntrinsicWidth();
            drawablePosition = DrawablePositions.RIGHT;
        } else if (top != null) {
            drawableHeight = top.getIntrinsicHeight();
            drawablePosition = DrawablePositions.TOP;
        } else {
            drawablePosition = DrawablePositions.NONE;
        }

        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // White fill goes under everything the radio button draws itself.
        if (drawBg) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
        }

        super.onDraw(canvas);

        if (drawTopDivider) {
            // The top divider is painted last, over the content, as tall as the divider_height
            // dimension.
            canvas.drawRect(0, 0, getWidth(), getResources().getDimensionPixelSize(R.dimen.divider_height), paint);
        }
    }
}
