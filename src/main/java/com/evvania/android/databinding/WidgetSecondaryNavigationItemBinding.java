/*
 * Binds a RelativeLayout-rooted navigation row to its one label. The root is exposed both through
 * getRoot and as contentLayout, and bind throws when textView cannot be found beneath it.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetSecondaryNavigationItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView textView;

    private WidgetSecondaryNavigationItemBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull RelativeLayout contentLayout, @NonNull TextView textView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSecondaryNavigationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // contentLayout is the root view itself, so a root that is not a RelativeLayout fails
            // with ClassCastException before textView is looked up.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new WidgetSecondaryNavigationItemBinding((RelativeLayout) rootView, contentLayout,
                    textView);
        }
        // There is only one lookup, so id can only hold R.id.textView here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
