package com.evvania.android.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable helpers for the screens.
 */
public class DrawableUtils {

    /**
     * A copy of the drawable tinted with the colour; the drawable itself, shared by the other users
     * of its resource, is left as it was. Null gives null.
     */
    public static Drawable getTintedDrawable(Drawable drawable, @ColorInt int color) {
        if (drawable == null) return null;
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }
}
