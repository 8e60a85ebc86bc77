/*
 * Wraps a layout whose root is itself the only view of interest. bind rejects a null root with a
 * NullPointerException, casts the root to ImageView, and stores it twice, as rootView and as
 * imageView. So getRoot() and imageView are the same object.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetEliteOnboardingProductItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private WidgetEliteOnboardingProductItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteOnboardingProductItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageView = (ImageView) rootView;

    return new WidgetEliteOnboardingProductItemBinding((ImageView) rootView, imageView);
  }
}
