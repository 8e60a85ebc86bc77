/*
 * Binds a three-step order progress indicator to typed references. These are an active and a
 * background progress view, their container, and for each step a frame layout, an image and a
 * text. inflate adds the layout's views to a given parent and then binds that parent, so getRoot
 * returns the parent. bind resolves twelve children by id in a fixed order. At the first one not
 * found it throws a NullPointerException naming that id. The root is kept as a plain View without
 * a cast, and each step's three references are held in parallel fields numbered 1 to 3.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetOrderStatusProgressBinding implements ViewBinding {
    /**
     * A plain View because only its bounds and drawing matter to callers; lookups cast to View, so
     * any view class with this id fits.
     */
    @NonNull
    public final View progressActiveView;
    @NonNull
    public final View progressBgView;
    @NonNull
    public final RelativeLayout progressContainer;
    /**
     * Steps 1 to 3 each have a content layout, an image and a text; the three groups are looked up
     * in step order.
     */
    @NonNull
    public final FrameLayout progressStep1ContentLayout;
    @NonNull
    public final ImageView progressStep1ImageView;
    @NonNull
    public final TextView progressStep1TextView;
    @NonNull
    public final FrameLayout progressStep2ContentLayout;
    @NonNull
    public final ImageView progressStep2ImageView;
    @NonNull
    public final TextView progressStep2TextView;
    @NonNull
    public final FrameLayout progressStep3ContentLayout;
    @NonNull
    public final ImageView progressStep3ImageView;
    @NonNull
    public final TextView progressStep3TextView;
    /**
     * Typed View because bind does not cast it; after inflate this is the caller's parent.
     */
    @NonNull
    private final View rootView;

    private WidgetOrderStatusProgressBinding(@NonNull View rootView,
                                             @NonNull View progressActiveView,
                                             @NonNull View progressBgView,
                                             @NonNull RelativeLayout progressContainer,
                                             @NonNull FrameLayout progressStep1ContentLayout,
                                             @NonNull ImageView progressStep1ImageView,
                                             @NonNull TextView progressStep1TextView,
                                             @NonNull FrameLayout progressStep2ContentLayout,
                                             @NonNull ImageView progressStep2ImageView,
                                             @NonNull TextView progressStep2TextView,
                                             @NonNull FrameLayout progressStep3ContentLayout,
                                             @NonNull ImageView progressStep3ImageView,
                                             @NonNull TextView progressStep3TextView) {
        this.rootView = rootView;
        this.progressActiveView = progressActiveView;
        this.progressBgView = progressBgView;
        this.progressContainer = progressContainer;
        this.progressStep1ContentLayout = progressStep1ContentLayout;
        this.progressStep1ImageView = progressStep1ImageView;
        this.progressStep1TextView = progressStep1TextView;
        this.progressStep2ContentLayout = progressStep2ContentLayout;
        this.progressStep2ImageView = progressStep2ImageView;
        this.progressStep2TextView = progressStep2TextView;
        this.progressStep3ContentLayout = progressStep3ContentLayout;
        this.progressStep3ImageView = progressStep3ImageView;
        this.progressStep3TextView = progressStep3TextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates into parent and binds parent, so the binding's root is the parent, not a new view.
     */
    @NonNull
    public static WidgetOrderStatusProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime; this check fails with an exception named parent
        // before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // This inflate overload attaches the inflated views to parent. Its return value is dropped
        // because bind searches parent's descendants directly.
        inflater.inflate(R.layout.widget_order_status_progress, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetOrderStatusProgressBinding bind(@NonNull View rootView) {
        // Kept outside the block so that after a break it still names the lookup that failed.
        int id;
        // A null lookup breaks out of this labeled block to the throw. The first missing view in
        // check order is the one reported. For example, if only progressStep3TextView is absent,
        // eleven lookups succeed and the message names progressStep3TextView.
        missingId:
        {
            id = R.id.progressActiveView;
            // findChildViewById searches the root's descendants, not the root itself; for typed
            // targets below, a view of another class under the id throws ClassCastException at
            // assignment.
            View progressActiveView = ViewBindings.findChildViewById(rootView, id);
            if (progressActiveView == null) {
                break missingId;
            }

            id = R.id.progressBgView;
            View progressBgView = ViewBindings.findChildViewById(rootView, id);
            if (progressBgView == null) {
                break missingId;
            }

            id = R.id.progressContainer;
            RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.progressStep1ContentLayout;
            FrameLayout progressStep1ContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressStep1ContentLayout == null) {
                break missingId;
            }

            id = R.id.progressStep1ImageView;
            ImageView progressStep1ImageView = ViewBindings.findChildViewById(rootView, id);
            if (progressStep1ImageView == null) {
                break missingId;
            }

            id = R.id.progressStep1TextView;
            TextView progressStep1TextView = ViewBindings.findChildViewById(rootView, id);
            if (progressStep1TextView == null) {
                break missingId;
            }

            id = R.id.progressStep2ContentLayout;
            FrameLayout progressStep2ContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressStep2ContentLayout == null) {
                break missingId;
            }

            id = R.id.progressStep2ImageView;
            ImageView progressStep2ImageView = ViewBindings.findChildViewById(rootView, id);
            if (progressStep2ImageView == null) {
                break missingId;
            }

            id = R.id.progressStep2TextView;
            TextView progressStep2TextView = ViewBindings.findChildViewById(rootView, id);
            if (progressStep2TextView == null) {
                break missingId;
            }

            id = R.id.progressStep3ContentLayout;
            FrameLayout progressStep3ContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressStep3ContentLayout == null) {
                break missingId;
            }

            id = R.id.progressStep3ImageView;
            ImageView progressStep3ImageView = ViewBindings.findChildViewById(rootView, id);
            if (progressStep3ImageView == null) {
                break missingId;
            }

            id = R.id.progressStep3TextView;
            TextView progressStep3TextView = ViewBindings.findChildViewById(rootView, id);
            if (progressStep3TextView == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view; the root is stored as received.
            return new WidgetOrderStatusProgressBinding(rootView, progressActiveView, progressBgView,
                    progressContainer, progressStep1ContentLayout, progressStep1ImageView,
                    progressStep1TextView, progressStep2ContentLayout, progressStep2ImageView,
                    progressStep2TextView, progressStep3ContentLayout, progressStep3ImageView,
                    progressStep3TextView);
        }

        // getResourceName converts the numeric id into its package:type/name form so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
