/*
 * Inflates or binds the points history header layout and exposes its root LinearLayout with an
 * expiring points banner, a pending points widget, and subtitle and title text views. Both inflate
 * overloads funnel into bind, which looks up these four children by id in that order. bind builds
 * the binding only when all four are present; otherwise it throws with the first missing id's
 * name.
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
import com.evvania.android.ui.loyalty.points.widget.LoyaltyPendingPointsWidget;
import com.evvania.android.widget.base.info.BannerWidget;

/**
 * Views of the points history header: title, subtitle, expiring points banner and pending points.
 */
public final class WidgetLoyaltyPointsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerWidget expiringPointsBannerWidget;

  @NonNull
  public final LoyaltyPendingPointsWidget pendingPointsWidget;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetLoyaltyPointsHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull BannerWidget expiringPointsBannerWidget,
      @NonNull LoyaltyPendingPointsWidget pendingPointsWidget, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.expiringPointsBannerWidget = expiringPointsBannerWidget;
    this.pendingPointsWidget = pendingPointsWidget;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoyaltyPointsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the header's root has no LayoutParams until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoyaltyPointsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated header root, rather than parent, as the view passed to
    // bind; attaching is a separate addView.
    View root = inflater.inflate(R.layout.widget_loyalty_points_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoyaltyPointsHeaderItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.expiringPointsBannerWidget;
      // The lookup result is typed by this assignment, so a view with this id that is not a
      // BannerWidget fails with ClassCastException instead of being treated as missing.
      BannerWidget expiringPointsBannerWidget = ViewBindings.findChildViewById(rootView, id);
      if (expiringPointsBannerWidget == null) {
        break missingId;
      }

      id = R.id.pendingPointsWidget;
      LoyaltyPendingPointsWidget pendingPointsWidget = ViewBindings.findChildViewById(rootView, id);
      if (pendingPointsWidget == null) {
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

      return new WidgetLoyaltyPointsHeaderItemBinding((LinearLayout) rootView,
          expiringPointsBannerWidget, pendingPointsWidget, subtitleTextView, titleTextView);
    }
    // Example: if the banner and pending widget are found but subtitleTextView is not, id is
    // R.id.subtitleTextView here, and titleTextView was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
