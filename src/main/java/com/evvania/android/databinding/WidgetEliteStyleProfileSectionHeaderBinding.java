/*
 * Wraps a style-profile section-header layout whose root is a LinearLayout, exposing only its
 * title text view through bind and getRoot.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetEliteStyleProfileSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  private WidgetEliteStyleProfileSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With only one child to find, the ID is used directly instead of through a tracked variable and
   * a labeled block. The root is cast to LinearLayout only after titleTextView is found.
   */
  @NonNull
  public static WidgetEliteStyleProfileSectionHeaderBinding bind(@NonNull View rootView) {
    TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
    if (titleTextView == null) {
      // Names R.id.titleTextView directly, since it is the only lookup that can fail here.
      String missingId = rootView.getResources().getResourceName(R.id.titleTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WidgetEliteStyleProfileSectionHeaderBinding((LinearLayout) rootView, titleTextView);
  }
}
