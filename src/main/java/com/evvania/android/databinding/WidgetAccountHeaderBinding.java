/*
 * Binds a LinearLayout holding a ProfileHeaderWidget and four widgets typed AccountVipJoinWidget,
 * AccountVipRewardPointsWidget, AccountVipSavingsWidget and AccountVipStoreCreditWidget. bind
 * looks all five up by id in declared order and builds the holder only when each one is present.
 * The root is cast to LinearLayout only at that final step. There is no inflate method, so callers
 * must pass in an existing view.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.account.settings.widget.AccountVipJoinWidget;
import com.evvania.android.ui.account.settings.widget.AccountVipRewardPointsWidget;
import com.evvania.android.ui.account.settings.widget.AccountVipSavingsWidget;
import com.evvania.android.ui.account.settings.widget.AccountVipStoreCreditWidget;
import com.evvania.android.widget.ProfileHeaderWidget;

public final class WidgetAccountHeaderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProfileHeaderWidget profileHeaderWidget;

  /**
   * All four of these widgets are required by bind. A layout that omits any of them cannot be
   * bound, and binding stops with the missing-view error.
   */
  @NonNull
  public final AccountVipJoinWidget vipJoinWidget;

  @NonNull
  public final AccountVipRewardPointsWidget vipRewardPointsWidget;

  @NonNull
  public final AccountVipSavingsWidget vipSavingsWidget;

  @NonNull
  public final AccountVipStoreCreditWidget vipStoreCreditWidget;

  private WidgetAccountHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileHeaderWidget profileHeaderWidget, @NonNull AccountVipJoinWidget vipJoinWidget,
      @NonNull AccountVipRewardPointsWidget vipRewardPointsWidget,
      @NonNull AccountVipSavingsWidget vipSavingsWidget,
      @NonNull AccountVipStoreCreditWidget vipStoreCreditWidget) {
    this.rootView = rootView;
    this.profileHeaderWidget = profileHeaderWidget;
    this.vipJoinWidget = vipJoinWidget;
    this.vipRewardPointsWidget = vipRewardPointsWidget;
    this.vipSavingsWidget = vipSavingsWidget;
    this.vipStoreCreditWidget = vipStoreCreditWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an existing view whose descendants carry all five ids. A missing id stops binding at the
   * first gap, in the order profile header, join, reward points, savings, store credit.
   */
  @NonNull
  public static WidgetAccountHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.profileHeaderWidget;
      ProfileHeaderWidget profileHeaderWidget = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderWidget == null) {
        break missingId;
      }

      id = R.id.vipJoinWidget;
      AccountVipJoinWidget vipJoinWidget = ViewBindings.findChildViewById(rootView, id);
      if (vipJoinWidget == null) {
        break missingId;
      }

      id = R.id.vipRewardPointsWidget;
      // Assigning the result to the concrete widget class means a different view type under this
      // id throws ClassCastException rather than being reported as missing.
      AccountVipRewardPointsWidget vipRewardPointsWidget = ViewBindings.findChildViewById(rootView, id);
      if (vipRewardPointsWidget == null) {
        break missingId;
      }

      id = R.id.vipSavingsWidget;
      AccountVipSavingsWidget vipSavingsWidget = ViewBindings.findChildViewById(rootView, id);
      if (vipSavingsWidget == null) {
        break missingId;
      }

      id = R.id.vipStoreCreditWidget;
      AccountVipStoreCreditWidget vipStoreCreditWidget = ViewBindings.findChildViewById(rootView, id);
      if (vipStoreCreditWidget == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeded, so a non-LinearLayout root fails
      // here rather than earlier.
      return new WidgetAccountHeaderBinding((LinearLayout) rootView, profileHeaderWidget,
          vipJoinWidget, vipRewardPointsWidget, vipSavingsWidget, vipStoreCreditWidget);
    }
    // Reached only through a break; id names the first widget not found, expanded to its
    // package:type/name resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
