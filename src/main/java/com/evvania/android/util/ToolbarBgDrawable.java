/*
 * Toolbar background in the theme background color that starts fully transparent until
 * setAlphaBasedOnOffset raises its alpha.
 */
package com.evvania.android.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

public class ToolbarBgDrawable extends ColorDrawable {

    public ToolbarBgDrawable(Context context) {
        setup(context);
    }

    private void setup(Context context) {
        setColor(ColorUtils.themeColor(context, android.R.attr.colorBackground));
        setAlpha(0);
    }

    public void setAlphaBasedOnOffset(int verticalOffset) {
        // Alpha is half the offset clamped to 0..255: offset 100 gives 50, and 510 or more gives
        // 255.
        int alpha = Math.min(255, Math.max(0, (int) (verticalOffset / 2.0F)));
        setAlpha(alpha);
    }

}
