/*
 * Binds the views of an order status card to typed references: a content layout, title,
 * description, delivery label and estimate, two images and a more-details text. inflate adds the
 * layout's views to a given parent and then binds that parent. As a result, getRoot returns the
 * parent rather than a view created by the inflation. bind resolves nine children by id in a fixed
 * order and throws a NullPointerException naming the first one missing. The root is kept as a
 * plain View, with no cast, so any view type is accepted as root.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;

public final class WidgetOrderStatusBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;
    @androidx.annotation.NonNull
    public final TextView deliveryLabelTextView;
    @androidx.annotation.NonNull
    public final TextView descriptionTextView;
    @androidx.annotation.NonNull
    public final LinearLayout estimatedDeliveryContentLayout;
    @androidx.annotation.NonNull
    public final TextView estimatedDeliveryTextView;
    @androidx.annotation.NonNull
    public final AspectRatioImageView imageView;
    @androidx.annotation.NonNull
    public final TextView moreDetailsTextView;
    @androidx.annotation.NonNull
    public final AspectRatioImageView multipleItemsBgImage;
    @androidx.annotation.NonNull
    public final TextView titleTextView;
    /**
     * Typed View rather than a layout class because bind never casts it; with inflate this is the
     * caller's parent.
     */
    @androidx.annotation.NonNull
    private final View rootView;

    private WidgetOrderStatusBinding(@androidx.annotation.NonNull View rootView,
                                     @androidx.annotation.NonNull RelativeLayout contentLayout,
                                     @androidx.annotation.NonNull TextView deliveryLabelTextView,
                                     @androidx.annotation.NonNull TextView descriptionTextView,
                                     @androidx.annotation.NonNull LinearLayout estimatedDeliveryContentLayout,
                                     @androidx.annotation.NonNull TextView estimatedDeliveryTextView,
                                     @androidx.annotation.NonNull AspectRatioImageView imageView,
                                     @androidx.annotation.NonNull TextView moreDetailsTextView,
                                     @androidx.annotation.NonNull AspectRatioImageView multipleItemsBgImage,
                                     @androidx.annotation.NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.deliveryLabelTextView = deliveryLabelTextView;
        this.descriptionTextView = descriptionTextView;
        this.estimatedDeliveryContentLayout = estimatedDeliveryContentLayout;
        this.estimatedDeliveryTextView = estimatedDeliveryTextView;
        this.imageView = imageView;
        this.moreDetailsTextView = moreDetailsTextView;
        this.multipleItemsBgImage = multipleItemsBgImage;
        this.titleTextView = titleTextView;
    }

    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates into parent and binds parent, so the returned binding's root is the parent itself.
     */
    @androidx.annotation.NonNull
    public static WidgetOrderStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                   @androidx.annotation.NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime; this check turns a null parent into an exception
        // named parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null parent, this inflate overload attaches the inflated views to it. The
        // returned view is ignored because bind works on parent and finds them among its
        // descendants.
        inflater.inflate(R.layout.widget_order_status, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static WidgetOrderStatusBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the current lookup's id so that, after a break, the message can name the missing
        // view.
        int id;
        // A null lookup breaks out of this labeled block to the throw below. The order matters for
        // the message: if contentLayout and titleTextView are both absent, contentLayout is
        // reported.
        missingId:
        {
            id = R.id.contentLayout;
            // findChildViewById searches the root's descendants, not the root; the target
            // variable's type is applied as a cast, so a different view class under this id throws
            // ClassCastException.
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.deliveryLabelTextView;
            TextView deliveryLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryLabelTextView == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.estimatedDeliveryContentLayout;
            LinearLayout estimatedDeliveryContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (estimatedDeliveryContentLayout == null) {
                break missingId;
            }

            id = R.id.estimatedDeliveryTextView;
            TextView estimatedDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
            if (estimatedDeliveryTextView == null) {
                break missingId;
            }

            id = R.id.imageView;
            AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.moreDetailsTextView;
            TextView moreDetailsTextView = ViewBindings.findChildViewById(rootView, id);
            if (moreDetailsTextView == null) {
                break missingId;
            }

            id = R.id.multipleItemsBgImage;
            AspectRatioImageView multipleItemsBgImage = ViewBindings.findChildViewById(rootView, id);
            if (multipleItemsBgImage == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root is stored exactly as
            // received.
            return new WidgetOrderStatusBinding(rootView, contentLayout, deliveryLabelTextView,
                    descriptionTextView, estimatedDeliveryContentLayout, estimatedDeliveryTextView,
                    imageView, moreDetailsTextView, multipleItemsBgImage, titleTextView);
        }

        // getResourceName converts the numeric id to its package:type/name form for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
