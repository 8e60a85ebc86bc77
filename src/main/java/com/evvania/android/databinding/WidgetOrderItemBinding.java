/*
 * Holds typed references to the views of an order item row whose top view is a RelativeLayout. The
 * static bind method looks up each required child by resource id in a fixed order and stops at the
 * first one it cannot find. It then throws a NullPointerException that names that id. On success
 * the private constructor stores every reference in a final field, so a binding never changes
 * after creation. The root is exposed twice: as contentView and through getRoot.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.base.tag.TagWidget;

public final class WidgetOrderItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Not a separate child view: bind casts the root once and passes that same object here and as
     * rootView.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout contentView;
    @androidx.annotation.NonNull
    public final TextView extraInfoTextView;
    @androidx.annotation.NonNull
    public final AspectRatioImageView imageView;
    @androidx.annotation.NonNull
    public final TextView nameTextView;
    @androidx.annotation.NonNull
    public final TextView priceTextView;
    @androidx.annotation.NonNull
    public final LinearLayout returnContentLayout;
    @androidx.annotation.NonNull
    public final TextView returnReasonTextView;
    @androidx.annotation.NonNull
    public final TagWidget returnTagWidget;
    @androidx.annotation.NonNull
    public final TextView sizesTextView;
    @androidx.annotation.NonNull
    public final TextView statusTextView;
    /**
     * Returned by getRoot; it is the very view handed to bind, so the caller owns its inflation
     * and attachment.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    private WidgetOrderItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                   @androidx.annotation.NonNull RelativeLayout contentView, @androidx.annotation.NonNull TextView extraInfoTextView,
                                   @androidx.annotation.NonNull AspectRatioImageView imageView,
                                   @androidx.annotation.NonNull TextView nameTextView, @androidx.annotation.NonNull TextView priceTextView,
                                   @androidx.annotation.NonNull LinearLayout returnContentLayout,
                                   @androidx.annotation.NonNull TextView returnReasonTextView,
                                   @androidx.annotation.NonNull TagWidget returnTagWidget,
                                   @androidx.annotation.NonNull TextView sizesTextView, @androidx.annotation.NonNull TextView statusTextView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.extraInfoTextView = extraInfoTextView;
        this.imageView = imageView;
        this.nameTextView = nameTextView;
        this.priceTextView = priceTextView;
        this.returnContentLayout = returnContentLayout;
        this.returnReasonTextView = returnReasonTextView;
        this.returnTagWidget = returnTagWidget;
        this.sizesTextView = sizesTextView;
        this.statusTextView = statusTextView;
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WidgetOrderItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException rather than the missing-view exception.
        RelativeLayout contentView = (RelativeLayout) rootView;
        // Set before each lookup so that after a break it still holds the id that came back null,
        // which the message below needs.
        int id;
        // Any null lookup breaks out of this labeled block, skipping the constructor and falling
        // through to the throw. Lookups run in field order, so if both imageView and
        // statusTextView are absent the message names imageView.
        missingId:
        {
            id = R.id.extraInfoTextView;
            // findChildViewById searches the root's descendants, not the root itself. The result
            // type comes from the assigned variable, so a view of another class under this id
            // throws ClassCastException here.
            TextView extraInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (extraInfoTextView == null) {
                break missingId;
            }
            id = R.id.imageView;
            AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }
            id = R.id.priceTextView;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }
            id = R.id.returnContentLayout;
            LinearLayout returnContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (returnContentLayout == null) {
                break missingId;
            }
            id = R.id.returnReasonTextView;
            TextView returnReasonTextView = ViewBindings.findChildViewById(rootView, id);
            if (returnReasonTextView == null) {
                break missingId;
            }
            id = R.id.returnTagWidget;
            TagWidget returnTagWidget = ViewBindings.findChildViewById(rootView, id);
            if (returnTagWidget == null) {
                break missingId;
            }
            id = R.id.sizesTextView;
            TextView sizesTextView = ViewBindings.findChildViewById(rootView, id);
            if (sizesTextView == null) {
                break missingId;
            }
            id = R.id.statusTextView;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view.
            return new WidgetOrderItemBinding((RelativeLayout) rootView, contentView, extraInfoTextView,
                    imageView, nameTextView, priceTextView, returnContentLayout, returnReasonTextView,
                    returnTagWidget, sizesTextView, statusTextView);
        }

        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
