/*
 * Binds one row of an order total summary, with a title, a subtitle and an amount text, to typed
 * references. inflate adds the row's views to a given parent and binds the parent, so getRoot
 * returns that parent. bind looks up the three texts by id in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetOrderTotalSummaryItemBinding implements ViewBinding {
    @NonNull
    public final TextView amountTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView titleTextView;
    /**
     * Typed View because bind stores it uncast; after inflate this is the caller's parent.
     */
    @NonNull
    private final View rootView;

    private WidgetOrderTotalSummaryItemBinding(@NonNull View rootView, @NonNull TextView amountTextView,
                                               @NonNull TextView subtitleTextView, @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.amountTextView = amountTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetOrderTotalSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime; this fails with an exception named parent before
        // inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the inflated views to parent; the return value is unused because
        // bind searches parent's descendants.
        inflater.inflate(R.layout.widget_order_total_summary_item, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetOrderTotalSummaryItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null lookup breaks out to the throw with id naming that view. With both amountTextView
        // and titleTextView absent, amountTextView is reported because it is checked first.
        missingId:
        {
            id = R.id.amountTextView;
            // findChildViewById searches the root's descendants, not the root itself; a
            // non-TextView under this id throws ClassCastException here.
            TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
            if (amountTextView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new WidgetOrderTotalSummaryItemBinding(rootView, amountTextView, subtitleTextView,
                    titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // concat yields the same text as string concatenation here, since getResourceName returns
        // a name or throws rather than returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
