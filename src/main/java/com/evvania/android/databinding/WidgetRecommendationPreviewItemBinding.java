/*
 * Binds a recommendation preview item whose root is itself a RelativeLayout. The only entry point
 * is bind: the caller supplies the already-inflated root, bind finds the close icon and the image
 * beneath it, and the root also serves as contentLayout.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetRecommendationPreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  private WidgetRecommendationPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The narrowed return type lets callers use the root as a RelativeLayout without casting it.
    return rootView;
  }

  @NonNull
  public static WidgetRecommendationPreviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Not looked up by id, because contentLayout is the root itself. A root of any other class
      // fails here with ClassCastException rather than the missing-view error, but only after
      // closeIcon has been found.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootView and contentLayout refer to the same object, so a change made through either field
      // affects the same view.
      return new WidgetRecommendationPreviewItemBinding((RelativeLayout) rootView, closeIcon,
          contentLayout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
