/*
 * Wraps an empty-state layout whose root is a LinearLayout, exposing an image view and title and
 * subtitle text views. The static bind method finds the three children in order and passes them,
 * with the root, to the private constructor, which only stores them.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain ImageView, so any ImageView subclass under R.id.imageView satisfies the lookup.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up imageView, subtitleTextView and titleTextView in that order; for example, a layout
   * lacking only the subtitle breaks with id set to R.id.subtitleTextView. The root is cast to
   * LinearLayout only after all three are found.
   */
  @NonNull
  public static WidgetEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetEmptyStateBinding((LinearLayout) rootView, imageView, subtitleTextView,
          titleTextView);
    }
    // Reached only after a break; the message carries the resource name of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
