/*
 * Wraps a layout whose root is itself the item-count TextView, so no child search is done and both
 * fields refer to the same view.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class WidgetWishlistCountItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemsCountTextView;

  private WidgetWishlistCountItemBinding(@NonNull TextView rootView,
      @NonNull TextView itemsCountTextView) {
    this.rootView = rootView;
    this.itemsCountTextView = itemsCountTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWishlistCountItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root that is not a TextView fails with
    // a ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");
    TextView itemsCountTextView = (TextView) rootView;

    return new WidgetWishlistCountItemBinding((TextView) rootView, itemsCountTextView);
  }
}
