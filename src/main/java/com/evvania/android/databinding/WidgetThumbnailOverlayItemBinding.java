/*
 * Binds a thumbnail overlay item whose root is a FrameLayout holding an aspect-ratio image view
 * and an overlay text view. bind receives a view the caller has already inflated and finds both
 * children by id.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;

public final class WidgetThumbnailOverlayItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView overlayTextView;

  private WidgetThumbnailOverlayItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull AspectRatioImageView imageView,
      @NonNull TextView overlayTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.overlayTextView = overlayTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetThumbnailOverlayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the content layout.
      FrameLayout contentLayout = (FrameLayout) rootView;
      // The FrameLayout cast above runs before any lookup, so a root of another type throws
      // ClassCastException even when both children exist.
      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.overlayTextView;
      TextView overlayTextView = ViewBindings.findChildViewById(rootView, id);
      if (overlayTextView == null) {
        break missingId;
      }

      // contentLayout is passed both as the root and as the content field, so rootView and
      // contentLayout are one object and getRoot returns the same view as contentLayout.
      return new WidgetThumbnailOverlayItemBinding(contentLayout, contentLayout, imageView,
          overlayTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
