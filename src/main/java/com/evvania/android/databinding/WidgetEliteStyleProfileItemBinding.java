/*
 * Wraps a style-profile item layout whose root is a LinearLayout, exposing its title and subtitle
 * text views. The static bind method looks up both by ID and passes them, with the root, to the
 * private constructor.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetEliteStyleProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetEliteStyleProfileItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Finds subtitleTextView and then titleTextView, stopping at the first that is missing. After
   * both are found, the root is cast to LinearLayout, so a wrongly typed root fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static WidgetEliteStyleProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new WidgetEliteStyleProfileItemBinding((LinearLayout) rootView, subtitleTextView,
          titleTextView);
    }
    // id holds whichever of the two IDs was being looked up when the search broke off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
