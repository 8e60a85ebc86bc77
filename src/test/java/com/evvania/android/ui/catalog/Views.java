package com.evvania.android.ui.catalog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvania.android.AppHost;

/** Taps as a person does: on the row or button that shows a text. */
public final class Views {
    private Views() {
    }

    public static void tap(View root, String text) {
        View shown = find(root, text);
        if (shown == null) throw new AssertionError("\"" + text + "\" is not on screen:\n" + AppHost.text(root));
        View target = shown;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
