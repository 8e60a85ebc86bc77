package com.evvania.android.util;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * One shared ease-in-out curve.
 */
public class BakedBezierInterpolator extends AccelerateDecelerateInterpolator {

    private static final BakedBezierInterpolator INSTANCE = new BakedBezierInterpolator();

    public static BakedBezierInterpolator getInstance() {
        return INSTANCE;
    }
}
