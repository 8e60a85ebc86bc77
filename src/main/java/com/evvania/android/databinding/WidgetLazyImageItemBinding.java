/*
 * Wraps a layout made of a single AspectRatioImageView, which is both the root and the imageView
 * field. bind only checks for null and casts; it does no child lookup.
 */
package com.evvania.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvania.android.widget.AspectRatioImageView;

public final class WidgetLazyImageItemBinding implements ViewBinding {
  @NonNull
  private final AspectRatioImageView rootView;

  @NonNull
  public final AspectRatioImageView imageView;

  private WidgetLazyImageItemBinding(@NonNull AspectRatioImageView rootView,
      @NonNull AspectRatioImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AspectRatioImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLazyImageItemBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException naming the parameter before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AspectRatioImageView imageView = (AspectRatioImageView) rootView;
    return new WidgetLazyImageItemBinding((AspectRatioImageView) rootView, imageView);
  }
}
