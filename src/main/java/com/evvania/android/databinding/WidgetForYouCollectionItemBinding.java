/*
 * Binds a collection card whose LinearLayout root is also exposed as contentLayout and holds an
 * AspectRatioImageView and a title TextView. bind finds the image first and the title second. It
 * returns the wrapper only when both exist; otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;

public final class WidgetForYouCollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView titleTextView;

  private WidgetForYouCollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AspectRatioImageView imageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetForYouCollectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root up front means a wrong root type throws ClassCastException before any
      // child lookup; contentLayout and the root are the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetForYouCollectionItemBinding((LinearLayout) rootView, contentLayout,
          imageView, titleTextView);
    }
    // This is reached only through a break; the resource name of id, in package:type/entry form,
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
