/*
 * Binds a media content item layout made of a FrameLayout root and one required
 * AspectRatioImageView found by ID; the root is reused as contentLayout. bind follows the same
 * steps as the other single-image bindings here and fails fast when the image view is missing.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;

public final class WidgetImageMediaContentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  private WidgetImageMediaContentItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull AspectRatioImageView imageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImageMediaContentItemBinding bind(@NonNull View rootView) {
    // contentLayout needs no child lookup: the root view is cast once here, and that same object
    // fills both the root and contentLayout slots.
    FrameLayout frameLayout = (FrameLayout) rootView;
    AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WidgetImageMediaContentItemBinding((FrameLayout) rootView, frameLayout, imageView);
  }
}
