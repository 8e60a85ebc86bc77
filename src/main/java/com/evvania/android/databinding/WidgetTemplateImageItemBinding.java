/*
 * Wraps a FrameLayout root and its single AspectRatioImageView child so item code can reach the
 * image without searching by ID. There is no inflate method, so the caller must pass an already
 * inflated view to bind.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;

public final class WidgetTemplateImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView imageView;

  private WidgetTemplateImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The image is looked up before the root is cast. A root that lacks the image is therefore
   * reported as a missing ID even if it is not a FrameLayout, while a root that has the image but
   * is not a FrameLayout fails with a ClassCastException.
   */
  @NonNull
  public static WidgetTemplateImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new WidgetTemplateImageItemBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
