/*
 * Inflates or binds the empty points row and exposes its root LinearLayout with one title text
 * view. Each inflate path ends in bind, which requires that title view and throws with its
 * resource name if it is absent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

/**
 * Views of the empty points history row.
 */
public final class WidgetLoyaltyPointsEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  private WidgetLoyaltyPointsEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoyaltyPointsEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoyaltyPointsEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row's own root, not parent, and a given parent only
    // supplies LayoutParams; addView below attaches it when requested.
    View root = inflater.inflate(R.layout.widget_loyalty_points_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoyaltyPointsEmptyItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; with any other root it throws
      // ClassCastException rather than the missing-view exception.
      return new WidgetLoyaltyPointsEmptyItemBinding((LinearLayout) rootView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
