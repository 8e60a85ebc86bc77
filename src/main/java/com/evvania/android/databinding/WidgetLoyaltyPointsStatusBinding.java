/*
 * Binds the loyalty points card, a merge layout, to typed fields. inflate adds the layout's views
 * to the given parent and then calls bind on that parent, so getRoot returns the caller's
 * container rather than a view created here. bind looks up six required child views by id in a
 * fixed order. It builds the binding only when every one is found; otherwise it throws with the
 * resource name of the first id that is missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyPointsProgressWidget;
import com.evvania.android.widget.base.info.BannerWidget;

/**
 * Views of the loyalty points card: title, progress, pending points, expiring points banner and
 * the points history link.
 */
public final class WidgetLoyaltyPointsStatusBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent container, which may hold
   * other children too.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BannerWidget expiringPointsBannerWidget;

  @NonNull
  public final TextView pendingPointsTextView;

  @NonNull
  public final TextView pointsHistoryTextView;

  /**
   * Typed as the app's LoyaltyPointsProgressWidget. The generic lookup result is cast to this type
   * on assignment in bind, so a view of another class under this id throws ClassCastException
   * there.
   */
  @NonNull
  public final LoyaltyPointsProgressWidget pointsProgressWidget;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetLoyaltyPointsStatusBinding(@NonNull View rootView,
      @NonNull BannerWidget expiringPointsBannerWidget, @NonNull TextView pendingPointsTextView,
      @NonNull TextView pointsHistoryTextView,
      @NonNull LoyaltyPointsProgressWidget pointsProgressWidget, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.expiringPointsBannerWidget = expiringPointsBannerWidget;
    this.pendingPointsTextView = pendingPointsTextView;
    this.pointsHistoryTextView = pointsHistoryTextView;
    this.pointsProgressWidget = pointsProgressWidget;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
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
  public static WidgetLoyaltyPointsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a root, so a null parent is rejected up front with
    // a NullPointerException naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout requires, and returns
    // parent rather than a new view, so bind is called on parent directly.
    inflater.inflate(R.layout.widget_loyalty_points_status, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLoyaltyPointsStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The ids are checked in alphabetical order of field name, so when several views are
      // missing, only the first in that order is reported.
      id = R.id.expiringPointsBannerWidget;
      BannerWidget expiringPointsBannerWidget = ViewBindings.findChildViewById(rootView, id);
      if (expiringPointsBannerWidget == null) {
        break missingId;
      }

      id = R.id.pendingPointsTextView;
      TextView pendingPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pendingPointsTextView == null) {
        break missingId;
      }

      id = R.id.pointsHistoryTextView;
      TextView pointsHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsHistoryTextView == null) {
        break missingId;
      }

      id = R.id.pointsProgressWidget;
      LoyaltyPointsProgressWidget pointsProgressWidget = ViewBindings.findChildViewById(rootView, id);
      if (pointsProgressWidget == null) {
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

      // Reached only when all six lookups returned non-null, so every field is set.
      return new WidgetLoyaltyPointsStatusBinding(rootView, expiringPointsBannerWidget,
          pendingPointsTextView, pointsHistoryTextView, pointsProgressWidget, subtitleTextView,
          titleTextView);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if only
    // the title is missing, the message ends with id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
