/*
 * Wraps a quiz section-header layout whose root is a LinearLayout, exposing its title and subtitle
 * text views. The static bind method finds both children by ID and passes them, with the root, to
 * the private constructor, which only stores them.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetEliteQuizSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetEliteQuizSectionHeaderBinding(@NonNull LinearLayout rootView,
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
   * Searches for subtitleTextView and then titleTextView; the first one not found ends the search
   * and is named in the exception. The root is cast to LinearLayout only after both are found, so
   * a wrongly typed root with both children present fails with ClassCastException instead.
   */
  @NonNull
  public static WidgetEliteQuizSectionHeaderBinding bind(@NonNull View rootView) {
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

      return new WidgetEliteQuizSectionHeaderBinding((LinearLayout) rootView, subtitleTextView,
          titleTextView);
    }
    // id is the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
