/*
 * Binds the widget_product_skeleton layout. Its root must be a LinearLayout holding a child with
 * R.id.imageView of type AspectRatioImageView. Only bind is offered, so callers pass an already
 * inflated view.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;

public final class WidgetProductSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView imageView;

  private WidgetProductSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast comes after the imageView lookup, so a missing child is reported first. A root
      // that is not a LinearLayout throws ClassCastException.
      return new WidgetProductSkeletonBinding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
