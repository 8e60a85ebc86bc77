/*
 * Binds a LinearLayout-rooted view to its two text views, topTextView and centerTextView. bind
 * takes an inflated view, looks both ids up beneath it, and throws naming the first one missing.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetReferralBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView centerTextView;

    @NonNull
    public final TextView topTextView;

    private WidgetReferralBinding(@NonNull LinearLayout rootView, @NonNull TextView centerTextView,
                                  @NonNull TextView topTextView) {
        this.rootView = rootView;
        this.centerTextView = centerTextView;
        this.topTextView = topTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetReferralBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // centerTextView is checked before topTextView, so when both are missing the exception
            // names centerTextView.
            id = R.id.centerTextView;
            TextView centerTextView = ViewBindings.findChildViewById(rootView, id);
            if (centerTextView == null) {
                break missingId;
            }

            id = R.id.topTextView;
            TextView topTextView = ViewBindings.findChildViewById(rootView, id);
            if (topTextView == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after both lookups succeed. A root of another
            // type then fails with ClassCastException instead of the missing-view error.
            return new WidgetReferralBinding((LinearLayout) rootView, centerTextView, topTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
