/*
 * Delegates every interpolation to one cubic bezier path, built once and shared through a single
 * instance.
 */
package com.evvania.android.util;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * One shared ease-out bezier curve (0.4, 0, 0.2, 1) for the refresh progress bar.
 */
public final class BakedBezierInterpolator implements Interpolator {
    private static final BakedBezierInterpolator INSTANCE = new BakedBezierInterpolator();

    /**
     * Control points (0.4, 0) and (0.2, 1); the curve runs from (0, 0) to (1, 1).
     */
    private final Interpolator curve = PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f);

    public static BakedBezierInterpolator getInstance() {
        return INSTANCE;
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
