/*
 * Binds an image item layout whose root is a FrameLayout holding an AspectRatioImageView. bind
 * takes the root itself as contentLayout and looks up only the image view by ID, so root and
 * contentLayout are always the same object.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;

public final class WidgetImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  private WidgetImageItemBinding(@NonNull FrameLayout rootView,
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
  public static WidgetImageItemBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root of the wrong type fails with
    // ClassCastException even if the image view exists.
    FrameLayout frameLayout = (FrameLayout) rootView;
    AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    if (imageView == null) {
      // With a single required child there is no labelled block; the ID is used directly for the
      // error text.
      String missingId = rootView.getResources().getResourceName(R.id.imageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WidgetImageItemBinding((FrameLayout) rootView, frameLayout, imageView);
  }
}
