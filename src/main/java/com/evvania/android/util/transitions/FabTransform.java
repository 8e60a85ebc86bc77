package com.evvania.android.util.transitions;

import android.app.Activity;
import android.transition.ChangeBounds;
import android.view.View;

/**
 * Grows a screen out of the floating action button that opened it.
 */
public class FabTransform {

    /**
     * False when the screen was not opened from a button (its intent carries no "fab_color"), and
     * nothing is set up.
     */
    public static boolean setup(Activity activity, View target) {
        if (!activity.getIntent().hasExtra("fab_color")) return false;

        activity.getWindow().setSharedElementEnterTransition(new ChangeBounds());
        activity.getWindow().setSharedElementReturnTransition(new ChangeBounds());
        return true;
    }
}
