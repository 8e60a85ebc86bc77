package com.evvania.android.ui.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvania.android.AppHost;
import com.evvania.android.R;
import com.google.android.material.textfield.TextInputLayout;

/** What a finger and an eye do on the screens of these tests. */
public final class Views {
    private Views() {}

    public static void type(Activity a, int field, String text) {
        ((TextInputLayout) a.findViewById(field)).getEditText().setText(text);
    }

    /** Picks the entry with that label from a drop-down, as a tap on it in the open list does. */
    public static void choose(View dropDown, String label) {
        AutoCompleteTextView list = dropDown instanceof AutoCompleteTextView ? (AutoCompleteTextView) dropDown
                : dropDown.findViewById(R.id.autoCompleteTextView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.getOnItemClickListener().onItemClick(null, list, i, i);
                return;
            }
        }
        throw new AssertionError("no " + label + " to choose");
    }

    /** The text of the dialog or sheet in front, then of the screen in front. */
    public static String shown(AppHost host) {
        return AppHost.text(host.frontView()) + AppHost.text(host.top().getWindow().getDecorView());
    }

    /** Taps the row that shows the text, as a finger on it would. */
    public static void tap(View root, String text) {
        View v = find(root, text, false);
        if (v == null) throw new AssertionError("no \"" + text + "\" in\n" + AppHost.text(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The first text view that shows exactly this text. */
    public static View find(View view, String text) {
        return find(view, text, true);
    }

    private static View find(View view, String text, boolean exact) {
        if (view instanceof TextView && (exact ? text.contentEquals(((TextView) view).getText())
                : ((TextView) view).getText().toString().contains(text))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The window of the sheet of that type shown over the screen in front. */
    public static View sheet(AppHost host, Class<? extends DialogFragment> type) {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return ((DialogFragment) f).requireDialog().getWindow().getDecorView();
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
