/*
 * Binds an offer card: a MaterialCardView root, also exposed as contentLayout, holding a single
 * ImageView. bind returns the wrapper when that image is found and otherwise throws a
 * NullPointerException naming its id.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetForYouExclusiveOfferItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView contentLayout;

  @NonNull
  public final ImageView imageView;

  private WidgetForYouExclusiveOfferItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contentLayout, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetForYouExclusiveOfferItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a MaterialCardView throws
      // ClassCastException instead of the missing-view error.
      MaterialCardView contentLayout = (MaterialCardView) rootView;

      id = R.id.imageView;
      // This is the only child searched. If no view under the root has R.id.imageView, control
      // leaves the block with id already set to that id.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new WidgetForYouExclusiveOfferItemBinding((MaterialCardView) rootView, contentLayout,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
