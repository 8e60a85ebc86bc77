/*
 * Text view that can draw a filled background and thin divider bars along its bottom and top edges
 * around the normal text rendering. The constructor reads the flags and divider colour from XML
 * attributes, and setupPaint resolves the final colours. onDraw then layers the background, the
 * text and the dividers in that order. drawBottomDivider and drawBottomDividerWithColor change the
 * bottom divider at runtime and trigger a redraw.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvania.android.R;
import com.evvania.android.util.ColorUtils;

public class AMTextView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean drawBottomDivider;
    private boolean drawTopDivider;
    private boolean addPaddingForDivider;
    private int dividerColor;
    private boolean drawBg;

    public AMTextView(Context context) {
        this(context, null);
    }

    public AMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by raw index into the AMTextView styleable array, so each number
        // must match the position of its attribute in that declaration.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AMTextView);
        this.drawBottomDivider = a.getBoolean(4, false);
        this.drawTopDivider = a.getBoolean(6, false);
        this.addPaddingForDivider = a.getBoolean(0, false);
        // A default of 0 marks the colour as unset, and setupPaint then falls back to the theme
        // divider colour. This also means a colour value of exactly 0 can never be chosen through
        // XML.
        this.dividerColor = a.getColor(2, 0);
        this.drawBg = a.getBoolean(3, false);
        this.paint.setStyle(Paint.Style.FILL);
        a.recycle();

        setupPaint();
    }

    public void drawBottomDivider(boolean draw) {
        this.drawBottomDivider = draw;
        invalidate();
    }

    public void drawBottomDividerWithColor(boolean draw, int color) {
        // Overwrites the colour that setupPaint picked at construction; the same paint is used for
        // the top divider, so both dividers change colour.
        this.paint.setColor(color);
        drawBottomDivider(draw);
    }

    private void setupPaint() {
        if (this.dividerColor == 0) {
            paint.setColor(ColorUtils.themeColor(getContext(), R.attr.colorDivider));
        } else {
            paint.setColor(this.dividerColor);
        }

        bgPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is painted before the text so the text stays visible over it, and the
        // dividers are painted after the text so they sit on top.
        drawBgOnCanvas(canvas);
        super.onDraw(canvas);
        drawBottomDividerOnCanvas(canvas);
        drawTopDividerOnCanvas(canvas);
    }

    private void drawBgOnCanvas(Canvas canvas) {
        if (!drawBg) return;
        canvas.drawRect(0, 0, getWidth(), getHeight(), this.bgPaint);
    }

    private void drawBottomDividerOnCanvas(Canvas canvas) {
        if (!drawBottomDivider) return;
        // Example: with height 48 and a divider_height of 2 px, the bar covers y 46 to 48. With
        // padding enabled, a width of 300 and side paddings of 16, it covers x 16 to 284;
        // otherwise it spans the full width.
        int padding = getResources().getDimensionPixelSize(R.dimen.divider_height);
        int leftPadding = addPaddingForDivider ? getPaddingLeft() : 0;
        int rightPadding = addPaddingForDivider ? getPaddingRight() : 0;
        canvas.drawRect(leftPadding, getHeight() - padding, getWidth() - rightPadding, getHeight(), this.paint);
    }

    private void drawTopDividerOnCanvas(Canvas canvas) {
        if (!drawTopDivider) return;
        int padding = getResources().getDimensionPixelSize(R.dimen.divider_height);
        // Unlike the bottom divider, the top divider ignores addPaddingForDivider and always spans
        // the full width.
        canvas.drawRect(0, 0, getWidth(), padding, this.paint);
    }
}
