/*
 * Binds an expandable navigation row: a RelativeLayout root holding a divider, an expand icon and
 * a label. bind requires three ids beneath the root and exposes the root a second time as
 * contentLayout. Lookups run in field order, with the root cast placed between the first and
 * second lookups.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetSecondaryExpandableNavigationItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView expandImageView;

    @NonNull
    public final TextView textView;

    private WidgetSecondaryExpandableNavigationItemBinding(@NonNull RelativeLayout rootView,
                                                           @NonNull View bottomDivider, @NonNull RelativeLayout contentLayout,
                                                           @NonNull ImageView expandImageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.contentLayout = contentLayout;
        this.expandImageView = expandImageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSecondaryExpandableNavigationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomDivider;
            // Held as a plain View, so a view of any type with this id satisfies the lookup.
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The cast sits between lookups. A missing bottomDivider is reported as a missing view
            // even when the root has the wrong type. A wrong root type with the divider present
            // fails here with ClassCastException before expandImageView or textView is checked.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.expandImageView;
            ImageView expandImageView = ViewBindings.findChildViewById(rootView, id);
            if (expandImageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new WidgetSecondaryExpandableNavigationItemBinding((RelativeLayout) rootView,
                    bottomDivider, contentLayout, expandImageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
