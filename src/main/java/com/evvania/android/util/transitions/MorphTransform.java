package com.evvania.android.util.transitions;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.transition.ChangeBounds;
import android.view.View;

/**
 * Morphs the opening view into the target, which ends as a rounded card of the given colour.
 */
public class MorphTransform {

    public static void setup(Activity activity, View target, int endColor, int endCornerRadius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(endColor);
        background.setCornerRadius(endCornerRadius);
        target.setBackground(background);

        activity.getWindow().setSharedElementEnterTransition(new ChangeBounds());
        activity.getWindow().setSharedElementReturnTransition(new ChangeBounds());
    }
}
