/*
 * Binds a related-product item whose root is a LinearLayout. It exposes the root, an aspect-ratio
 * image, a price label and a card container. bind takes an existing root view and reuses that root
 * as contentLayout. It then finds the other three children by id and throws an exception naming
 * the first id it cannot find.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.google.android.material.card.MaterialCardView;

public final class WidgetRelatedProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final MaterialCardView thumbnailContentLayout;

  private WidgetRelatedProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AspectRatioImageView imageView,
      @NonNull TextView priceTextView, @NonNull MaterialCardView thumbnailContentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.priceTextView = priceTextView;
    this.thumbnailContentLayout = thumbnailContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRelatedProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException here. Any break must come after id is set, because the throw below
      // reads id, and Java would reject a path that leaves it unassigned.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.thumbnailContentLayout;
      // The card container is checked last, so it is reported as missing only when the image and
      // price views were both found.
      MaterialCardView thumbnailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContentLayout == null) {
        break missingId;
      }

      // The root is passed twice on purpose, once as the binding's root and once as contentLayout.
      // Both fields therefore point to the same LinearLayout.
      return new WidgetRelatedProductItemBinding((LinearLayout) rootView, contentLayout, imageView,
          priceTextView, thumbnailContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
