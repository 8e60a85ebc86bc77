/*
 * An aspect-ratio image view that loads a drawable as a small bitmap, blurs a mutable copy and
 * shows the result. It can also paint a gradient shadow over the lower two thirds or a translucent
 * overlay, chosen by two flags from the AspectRatioImageView styleable. onSizeChanged rebuilds the
 * shared paint's shader for the current height, and onDraw paints with it. onMeasure reuses the
 * size captured after the first layout, so later image changes do not resize the view.
 */
package com.evvania.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.evvania.android.R;
import com.evvania.android.util.blur.BlurTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * A custom AspectRatioImageView that displays a blurred image. Optionally it can draw a gradient
 * shadow.
 */
public class BlurImageView extends AspectRatioImageView {
    /**
     * Full-view bounds, reset on every size change and used by the overlay.
     */
    private final Rect rect = new Rect();
    /**
     * Shared by shadow and overlay. Its colour is set at construction; when drawShadow is on,
     * onSizeChanged also sets alpha 130 and the gradient shader.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // The view's size, captured once it has been laid out
    private int width, height;

    private LinearGradient shadowGradient;
    private boolean drawShadow;
    private boolean drawOverlay;

    public BlurImageView(Context context) {
        this(context, null);
    }

    public BlurImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);

        paint.setColor(getResources().getColor(R.color.light_translucent));

        // Deferred through the message queue so the size is read after layout. If either value is
        // still 0, onMeasure stays on the normal path.
        post(() -> {
            width = getWidth();
            height = getHeight();
        });

        drawShadow = a.getBoolean(2, false);
        drawOverlay = a.getBoolean(1, false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, getWidth(), getHeight());

        if (drawShadow) {
            // Vertical gradient from a third of the height down to the bottom, going transparent,
            // then translucent, then black. For a 300 px view it starts at y=100. CLAMP holds the
            // end colours outside that span.
            shadowGradient = new LinearGradient(0, getHeight() / 3, 0, getHeight(), new int[]{
                getResources().getColor(android.R.color.transparent),
                getResources().getColor(R.color.translucent),
                getResources().getColor(android.R.color.black)
            }, null, Shader.TileMode.CLAMP);

            paint.setAlpha(130);
            paint.setShader(shadowGradient);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If we already know the view's width/height, use that as size.
        if (width != 0 && height != 0) {
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void loadImage(int drawableId) {
        // Skips the load when the context is an Activity that is finishing, so no request starts
        // for a closing screen.
        if (!isContextValid()) return;

        Glide.with(getContext())
            .load(drawableId)
            .asBitmap()
            .centerCrop()
            .override(80, 142)
            .into(new SimpleTarget<Bitmap>(80, 142) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                    applyBlur(resource);
                }
            });
    }

    public void applyBlur(Bitmap originalBitmap) {
        // The old image is cleared at once; the blurred one appears only when the BlurTask
        // listener fires.
        setImageDrawable(null);

        // Copying with mutable set to true gives the blur a bitmap it can write into, separate
        // from the one Glide delivered.
        final Bitmap blurBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
        new BlurTask(getContext(), new BlurTask.Listener() {
            @Override
            public void onBlurOperationFinished() {
                setImageBitmap(blurBitmap);
            }
        }, blurBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawShadow) {
            // Integer division: for a height of 100 the shadow starts at y=33.
            canvas.drawRect(0f, getHeight() / 3, getWidth(), getHeight(), paint);
        }

        if (drawOverlay) {
            // Draws the rect with the shared paint, then washes the whole canvas with the light
            // translucent colour.
            canvas.drawRect(rect, paint);
            canvas.drawColor(getResources().getColor(R.color.light_translucent));
        }
    }

    private boolean isContextValid() {
        return !(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing();
    }
}
