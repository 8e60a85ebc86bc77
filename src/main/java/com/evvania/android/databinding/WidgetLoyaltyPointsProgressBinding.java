package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.SimpleProgressBar;

/**
 * Views of the loyalty points progress: current and maximum points, the bar between them and
 * the points left to the next coupon.
 */
public final class WidgetLoyaltyPointsProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView currentPointsTextView;

  @NonNull
  public final TextView maxPointsTextView;

  @NonNull
  public final SimpleProgressBar progressBar;

  @NonNull
  public final TextView progressionPointsTextView;

  private WidgetLoyaltyPointsProgressBinding(@NonNull View rootView,
      @NonNull TextView currentPointsTextView, @NonNull TextView maxPointsTextView,
      @NonNull SimpleProgressBar progressBar, @NonNull TextView progressionPointsTextView) {
    this.rootView = rootView;
    this.currentPointsTextView = currentPointsTextView;
    this.maxPointsTextView = maxPointsTextView;
    this.progressBar = progressBar;
    this.progressionPointsTextView = progressionPointsTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so its views are added straight to parent, and parent is
   * what gets bound and what getRoot returns.
   */
  @NonNull
  public static WidgetLoyaltyPointsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_loyalty_points_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLoyaltyPointsProgressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.currentPointsTextView;
      TextView currentPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPointsTextView == null) {
        break missingId;
      }

      id = R.id.maxPointsTextView;
      TextView maxPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxPointsTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SimpleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressionPointsTextView;
      TextView progressionPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressionPointsTextView == null) {
        break missingId;
      }

      return new WidgetLoyaltyPointsProgressBinding(rootView, currentPointsTextView,
          maxPointsTextView, progressBar, progressionPointsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
