/*
 * A button that keeps its one compound drawable and its text centred together as a group.
 * setCompoundDrawablesWithIntrinsicBounds records which side holds the drawable and its size. Each
 * onLayout measures the text and turns the group's offset from centre into view padding plus a
 * negative drawable padding. Flags from the CenteredIconButton styleable add a white background
 * under the content and a divider line across the top.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.evvania.android.R;

/**
 * Custom AMButton that centers its compound drawable together with the text in the button.
 */
public class CenteredIconButton extends AMButton {

    /**
     * Only one side is tracked: left wins over right, right wins over top, and a bottom drawable
     * is ignored.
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

    public CenteredIconButton(Context context) {
        this(context, null);
        bounds = new Rect();
    }

    public CenteredIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        bounds = new Rect();

        applyAttributes(attrs);
    }

    protected void applyAttributes(AttributeSet attrs) {
        // Creates bounds if it is not yet set, so the text measuring in onLayout has a Rect to
        // write into.
        if (bounds == null) bounds = new Rect();

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CenteredIconButton);
        // Indices 0, 1 and 6 of the styleable give the background flag, the icon padding (0 if
        // absent) and the divider flag.
        drawBg = a.getBoolean(0, false);
        setIconPadding(a.getDimensionPixelSize(1, 0));
        drawTopDivider = a.getBoolean(6, false);
        paint.setStyle(Paint.Style.FILL);

        // The TypedArray goes back to the pool only after all three values have been read.
        a.recycle();

        setupPaint();
    }

    private void setupPaint() {
        // A dividerColor of 0 counts as unset and falls back to light gray, so fully transparent
        // black can never be chosen.
        if (dividerColor == 0) {
            paint.setColor(getResources().getColor(R.color.light_gray));
        } else {
            paint.setColor(dividerColor);
        }

        bgPaint.setColor(getResources().getColor(android.R.color.white));
    }

    public void setIconPadding(int padding) {
        this.iconPadding = padding;
        // iconPadding feeds the centring sums in onLayout, so a new layout pass is requested.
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

        // Example: a 24 px drawable, 8 px padding and 60 px of text give totalWidth 92. In a 200
        // px button, x = 100 - 46 = 54.
        int totalWidth = drawableWidth + iconPadding + textWidth;
        int totalHeight = drawableHeight + iconPadding + textHeight;

        int x = (int) ((getWidth() / 2D) - (totalWidth / 2D));
        int y = (int) ((getHeight() / 2D) - (totalHeight / 2D));

        // With left padding x, the text area starts at x + drawableWidth + (-x + iconPadding),
        // which is drawableWidth + iconPadding, as if there were no padding. Only the drawable
        // moves in to x. In the example, with centred text, the drawable spans 54–78 and the text
        // spans 86–146.
        setCompoundDrawablePadding(-x + iconPadding);

        // drawablePosition is set only by setCompoundDrawablesWithIntrinsicBounds, so that call
        // must come before the first layout.
        switch (drawablePosition) {
            case LEFT:
                setPadding(x, 0, 0, 0);
                break;
            case RIGHT:
                setPadding(0, 0, x, 0);
                break;
            case TOP:
                // A top drawable uses the vertical offset y in the same way, and this replaces the
                // gap set above.
                setCompoundDrawablePadding(-y + iconPadding);
                setPadding(0, y, 0, 0);
                break;
            case NONE:
                // With no drawable all padding is cleared, and the text is placed by its own
                // gravity.
                setPadding(0, 0, 0, 0);
                break;
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

        // Only the size along the drawable's axis is recorded; the other dimension keeps its last
        // value.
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
        // The background is painted first so the button's own drawing lands on top of it.
        if (drawBg) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
        }

        super.onDraw(canvas);

        if (drawTopDivider) {
            // The divider is drawn after the content, along the top edge, with a height taken from
            // the divider_height dimension.
            canvas.drawRect(0, 0, getWidth(), getResources().getDimensionPixelSize(R.dimen.divider_height), paint);
        }
    }
}
