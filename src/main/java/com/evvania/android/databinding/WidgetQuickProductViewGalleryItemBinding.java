/*
 * Gives typed access to a gallery item made of a FrameLayout root, an aspect-ratio image and a
 * badge image. bind takes an already inflated view and requires both image ids beneath it.
 * contentLayout is not looked up, because it is the root view itself.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;

public final class WidgetQuickProductViewGalleryItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final AspectRatioImageView imageView;

    @NonNull
    public final ImageView sustainableBadge;

    private WidgetQuickProductViewGalleryItemBinding(@NonNull FrameLayout rootView,
                                                     @NonNull FrameLayout contentLayout, @NonNull AspectRatioImageView imageView,
                                                     @NonNull ImageView sustainableBadge) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.sustainableBadge = sustainableBadge;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetQuickProductViewGalleryItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The child search never matches rootView, so the root is cast instead of looked up. A
            // root that is not a FrameLayout fails here with ClassCastException before any id is
            // checked.
            FrameLayout contentLayout = (FrameLayout) rootView;

            id = R.id.imageView;
            AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.sustainableBadge;
            ImageView sustainableBadge = ViewBindings.findChildViewById(rootView, id);
            if (sustainableBadge == null) {
                break missingId;
            }

            // The same root object is passed twice, as rootView and as contentLayout, so both
            // fields refer to one view.
            return new WidgetQuickProductViewGalleryItemBinding((FrameLayout) rootView, contentLayout,
                    imageView, sustainableBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
