/*
 * Binds a placeholder media item whose root is a MaterialCardView, with a handle view and an
 * aspect ratio image. bind looks up the two children by id, casts the root for contentLayout, and
 * throws a message naming the first child that is missing.
 */
package com.evvania.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.google.android.material.card.MaterialCardView;

public final class WidgetCreatorMediaSkeletonItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as a plain View, so bind requires no particular class for the handle.
   */
  @NonNull
  public final View contentHandle;

  /**
   * The root card itself, not a child.
   */
  @NonNull
  public final MaterialCardView contentLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  private WidgetCreatorMediaSkeletonItemBinding(@NonNull MaterialCardView rootView,
      @NonNull View contentHandle, @NonNull MaterialCardView contentLayout,
      @NonNull AspectRatioImageView imageView) {
    this.rootView = rootView;
    this.contentHandle = contentHandle;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreatorMediaSkeletonItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentHandle;
      View contentHandle = ViewBindings.findChildViewById(rootView, id);
      if (contentHandle == null) {
        break missingId;
      }

      // The cast comes after the contentHandle lookup, so a missing handle is reported before a
      // wrong root type is detected.
      MaterialCardView contentLayout = (MaterialCardView) rootView;

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new WidgetCreatorMediaSkeletonItemBinding((MaterialCardView) rootView, contentHandle,
          contentLayout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
