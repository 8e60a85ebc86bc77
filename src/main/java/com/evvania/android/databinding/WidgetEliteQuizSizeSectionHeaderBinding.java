/*
 * Wraps a size section-header layout whose root is a LinearLayout, exposing a size-guide
 * MaterialButton and title and subtitle text views. The static bind method looks up the three
 * children in order and passes them, with the root, to the private constructor.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class WidgetEliteQuizSizeSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own MaterialButton widget class, not the Material Components button, so the
   * view under R.id.sizeGuideButton must be of that class.
   */
  @NonNull
  public final MaterialButton sizeGuideButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetEliteQuizSizeSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton sizeGuideButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.sizeGuideButton = sizeGuideButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up sizeGuideButton, subtitleTextView and titleTextView in that order; the first missing
   * one stops the search. If all three are present, the root is cast to LinearLayout, and a root
   * of another type then fails with ClassCastException.
   */
  @NonNull
  public static WidgetEliteQuizSizeSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sizeGuideButton;
      MaterialButton sizeGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (sizeGuideButton == null) {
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

      return new WidgetEliteQuizSizeSectionHeaderBinding((LinearLayout) rootView, sizeGuideButton,
          subtitleTextView, titleTextView);
    }
    // id names the lookup that failed; the message reads "Missing required view with ID: "
    // followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
