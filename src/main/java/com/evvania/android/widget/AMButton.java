/*
 * A Button that can shrink under the finger with a spring animation, draw its left compound icon
 * centered together with the text, and draw a divider along its bottom edge. The constructor reads
 * these switches and the divider color from styled attributes and prepares the stroke paint.
 * Attaching to a window creates the spring and detaching destroys it. Touch events only move the
 * spring's target between 0 and 1, while a spring listener turns its current value into the view's
 * scale.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;

import com.evvania.android.R;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

public class AMButton extends Button {

    /**
     * Stroke paint for the bottom divider: the width comes from divider_height and the color is
     * set in setupPaint.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private SpringSystem springSystem = SpringSystem.create();
    /**
     * Created in setupBounceAnimation on each attach, so it is null until the view is first
     * attached; the touch handler checks for that.
     */
    private Spring spring;

    private boolean drawCenteredIcon;
    private boolean drawBottomDivider;
    private int dividerColor;
    private boolean shouldBounce;

    public AMButton(Context context) {
        this(context, null);
    }

    public AMButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AMTextView);
        drawCenteredIcon = styledAttributes.getBoolean(5, false);
        drawBottomDivider = styledAttributes.getBoolean(4, false);
        // A result of 0 means no color was given, and setupPaint then uses the divider color
        // resource; a fully transparent color also reads as 0.
        dividerColor = styledAttributes.getColor(2, 0);
        shouldBounce = styledAttributes.getBoolean(1, true);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.divider_height));
        styledAttributes.recycle();

        setupPaint();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupBounceAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the button is disabled or bouncing is off, touches get plain handling with no
        // scaling.
        if (!isEnabled() || !shouldBounce) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (spring != null) {
                    // Pressing drives the spring toward 1, which shrinks the button; release or
                    // cancel sends it back to 0, which is full size. Both paths still reach super,
                    // so clicks keep working.
                    spring.setEndValue(1.0d);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (spring != null) {
                    spring.setEndValue(0.0d);
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    private void setupPaint() {
        if (this.dividerColor == 0) {
            this.paint.setColor(getResources().getColor(R.color.divider));
        } else {
            this.paint.setColor(dividerColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();

        if (drawables != null && drawCenteredIcon) {
            // Left gravity places the text right after the icon; the canvas shift below then moves
            // icon, padding and text together into the middle.
            setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            Drawable leftDrawable = drawables[0];

            if (leftDrawable != null) {
                float textWidth = this.getPaint().measureText(this.getText().toString());

                int drawablePadding = this.getCompoundDrawablePadding();
                int drawableWidth = leftDrawable != null ? leftDrawable.getIntrinsicWidth() : 0;

                float bodyWidth = (textWidth + drawableWidth + drawablePadding);

                // Example: a width of 300, text 100, icon 24 and padding 8 give a bodyWidth of
                // 132, so the shift is (300 - 132) / 2 - 8 = 76 pixels.
                canvas.translate((int) ((getMeasuredWidth() - bodyWidth) / 2) - drawablePadding, 0);
            }
        }

        // super draws after the translation, so the icon and the text are drawn at the shifted
        // position.
        super.onDraw(canvas);

        if (drawBottomDivider) {
            // The line runs along y = getHeight(), so half of the stroke width lies below the
            // view's bottom edge.
            canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);
        }
    }

    private void setupBounceAnimation() {
        // A new spring is made on every attach, while the same SpringSystem is kept for the life
        // of the view.
        spring = springSystem.createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring s) {
                final float val = (float) s.getCurrentValue();
                // A spring value of 0 gives scale 1.0 and a value of 1 gives 0.93, so a full press
                // shrinks the button by 7 percent.
                final float scale = 1.0f - (val * 0.07f);
                setScaleX(scale);
                setScaleY(scale);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spring.destroy();
    }
}
