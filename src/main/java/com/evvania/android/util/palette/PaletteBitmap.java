/*
 * Holds a Bitmap and a Palette together in two final fields, so callers can pass or return both as
 * one value.
 */
package com.evvania.android.util.palette;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

public class PaletteBitmap {
    public final Bitmap bitmap;
    public final Palette palette;

    public PaletteBitmap(Bitmap bitmap, Palette palette) {
        this.bitmap = bitmap;
        this.palette = palette;
    }
}
