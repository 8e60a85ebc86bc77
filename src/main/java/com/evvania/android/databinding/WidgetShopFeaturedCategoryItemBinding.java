/*
 * Binds a featured-category item: a LinearLayout root that holds a card-shaped badge, a highlight
 * label, an image and a title. bind takes an inflated view and looks up the four children in
 * order. It reuses the root as contentLayout, and any absent id ends the binding with an exception
 * naming that id.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetShopFeaturedCategoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView badgeContentLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView highlightTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleTextView;

    private WidgetShopFeaturedCategoryItemBinding(@NonNull LinearLayout rootView,
                                                  @NonNull MaterialCardView badgeContentLayout,
                                                  @NonNull LinearLayout contentLayout, @NonNull TextView highlightTextView,
                                                  @NonNull ImageView imageView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.badgeContentLayout = badgeContentLayout;
        this.contentLayout = contentLayout;
        this.highlightTextView = highlightTextView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetShopFeaturedCategoryItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.badgeContentLayout;
            // The generic lookup returns whatever view carries the id, and assigning it to
            // MaterialCardView inserts a cast. A view of another type under this id fails with
            // ClassCastException rather than with the missing-view error.
            MaterialCardView badgeContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeContentLayout == null) {
                break missingId;
            }

            // contentLayout is the root itself. The cast comes after badgeContentLayout is found,
            // so lookup order decides which error a malformed layout produces.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.highlightTextView;
            TextView highlightTextView = ViewBindings.findChildViewById(rootView, id);
            if (highlightTextView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // contentLayout and the root are the same LinearLayout object, exposed under two
            // names.
            return new WidgetShopFeaturedCategoryItemBinding((LinearLayout) rootView,
                    badgeContentLayout, contentLayout, highlightTextView, imageView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
