/*
 * Draws a card shadow drawable across the view's full width, anchored at the top, at a fixed
 * height taken from card_shadow_height, whatever the view's own height.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.evvania.android.R;

public class CardDivider extends View
{
    private final Drawable shadowDrawable;

    public CardDivider(Context context)
    {
        this(context, null);
    }

    public CardDivider(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        shadowDrawable = getResources().getDrawable(R.drawable.card_shadow);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds are set only here, so the drawable has empty bounds and draws nothing until the
        // view gets its first size.
        shadowDrawable.setBounds(0, 0, getWidth(), getResources().getDimensionPixelSize(R.dimen.card_shadow_height));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        shadowDrawable.draw(canvas);
    }
}
