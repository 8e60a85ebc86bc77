/*
 * Binds a feedback block made of a LinearLayout root with a MaterialButton and a title TextView.
 * bind finds the button first, then the title, and builds the wrapper only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class WidgetForYouFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton feedbackButton;

  @NonNull
  public final TextView titleTextView;

  private WidgetForYouFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton feedbackButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.feedbackButton = feedbackButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetForYouFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedbackButton;
      // The type is the MaterialButton imported from com.evvania.android.widget, so a view of
      // another class under this id fails the cast on assignment.
      MaterialButton feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a wrong root type
      // shows up as a ClassCastException at this point.
      return new WidgetForYouFeedbackBinding((LinearLayout) rootView, feedbackButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
