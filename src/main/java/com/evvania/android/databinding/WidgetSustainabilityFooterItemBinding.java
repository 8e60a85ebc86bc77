/*
 * Binds an already inflated sustainability footer item whose root must be a LinearLayout, exposing
 * its learn-more and title text views. Only bind creates it, from a view the caller has already
 * inflated.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetSustainabilityFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView learnMoreTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetSustainabilityFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView learnMoreTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.learnMoreTextView = learnMoreTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSustainabilityFooterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.learnMoreTextView;
      TextView learnMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a root that is
      // not a LinearLayout, which would fail here with a ClassCastException.
      return new WidgetSustainabilityFooterItemBinding((LinearLayout) rootView, learnMoreTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
