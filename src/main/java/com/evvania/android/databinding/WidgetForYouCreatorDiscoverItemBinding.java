/*
 * Binds a discover card whose MaterialCardView root is also exposed as contentLayout and holds an
 * image, a right-arrow icon and a title. bind looks these three children up in that order and
 * returns a wrapper once all are found. Otherwise it throws a NullPointerException naming the
 * first missing one. getRoot returns the card.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.google.android.material.card.MaterialCardView;

public final class WidgetForYouCreatorDiscoverItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView contentLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final TextView titleTextView;

  private WidgetForYouCreatorDiscoverItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contentLayout, @NonNull AspectRatioImageView imageView,
      @NonNull ImageView rightArrowIcon, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.rightArrowIcon = rightArrowIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetForYouCreatorDiscoverItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a MaterialCardView fails this cast with ClassCastException before any
      // child is searched.
      MaterialCardView contentLayout = (MaterialCardView) rootView;

      // Lookups run image, then arrow, then title. For example, if the image exists but
      // rightArrowIcon does not, id is left at R.id.rightArrowIcon and titleTextView is never
      // checked.
      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rightArrowIcon;
      // The icon is typed as a plain ImageView, so any ImageView subclass with this id satisfies
      // the lookup.
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetForYouCreatorDiscoverItemBinding((MaterialCardView) rootView, contentLayout,
          imageView, rightArrowIcon, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
