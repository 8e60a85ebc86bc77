/*
 * Runs doClick at most once per 400 ms window; because enabled is static, a click through any
 * subclass blocks all of them until the runnable posted to the clicked view resets it.
 */
package com.evvania.android.util;

import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.postDelayed(ENABLE_AGAIN, 400);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
