/*
 * Draws a shadow strip along the top edge and a white fill below it, then draws the children on
 * top, so the children sit on a white panel under a top shadow. The strip height comes from the
 * margin_xxs dimension, which both sizes the drawable and sets where the white rectangle starts.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.evvania.android.R;

public class TopShadowRelativeLayout extends RelativeLayout {
    private final Paint bgPaintColor;
    private Drawable shadowDrawable;

    public TopShadowRelativeLayout(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public TopShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        shadowDrawable = getResources().getDrawable(R.drawable.above_shadow);

        bgPaintColor = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaintColor.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds cover the full width and margin_xxs in height, and are reset on every size
        // change so the strip keeps the current width.
        shadowDrawable.setBounds(0, 0, getWidth(), getResources().getDimensionPixelSize(R.dimen.margin_xxs));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The order matters: shadow first, then the white rectangle starting just below the strip,
        // then the children through super, so the children paint over both.
        shadowDrawable.draw(canvas);

        canvas.drawRect(0,
                getResources().getDimensionPixelSize(R.dimen.margin_xxs),
                getWidth(),
                getHeight(),
                bgPaintColor);

        super.dispatchDraw(canvas);
    }
}
