/*
 * Gives typed, non-null access to the nine child views of the loyalty dashboard layout: the
 * content LinearLayout, the debug ImageButton, the loading ProgressBar and six loyalty widgets.
 * Both inflate overloads end in bind, which looks each child up by id in a fixed order. It calls
 * the private constructor only when all nine are found. A missing child stops the lookups at once
 * and becomes a NullPointerException naming that id, so callers never receive a partly filled
 * binding.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyLearnMoreWidget;
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyMissionsWidget;
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyPerksWidget;
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyPointsStatusWidget;
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyTierStatusWidget;
import com.evvania.android.ui.loyalty.rewards.LoyaltyRewardsWidget;

/**
 * Views of activity_loyalty_dashboard: the loyalty widgets inside the scrolling content layout,
 * the loading indicator and the hidden debug button.
 */
public final class ActivityLoyaltyDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast to RelativeLayout in bind is what guarantees this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton debugButton;

  @NonNull
  public final LoyaltyLearnMoreWidget learnMoreWidget;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final LoyaltyMissionsWidget missionsWidget;

  @NonNull
  public final LoyaltyPerksWidget perksWidget;

  @NonNull
  public final LoyaltyPointsStatusWidget pointsStatusWidget;

  @NonNull
  public final LoyaltyRewardsWidget rewardsWidget;

  @NonNull
  public final LoyaltyTierStatusWidget tierStatusWidget;

  /**
   * Private and called only from bind, so each field is set once from a lookup already checked for
   * null.
   */
  private ActivityLoyaltyDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageButton debugButton,
      @NonNull LoyaltyLearnMoreWidget learnMoreWidget, @NonNull ProgressBar loadingProgressBar,
      @NonNull LoyaltyMissionsWidget missionsWidget, @NonNull LoyaltyPerksWidget perksWidget,
      @NonNull LoyaltyPointsStatusWidget pointsStatusWidget,
      @NonNull LoyaltyRewardsWidget rewardsWidget, @NonNull LoyaltyTierStatusWidget tierStatusWidget) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.debugButton = debugButton;
    this.learnMoreWidget = learnMoreWidget;
    this.loadingProgressBar = loadingProgressBar;
    this.missionsWidget = missionsWidget;
    this.perksWidget = perksWidget;
    this.pointsStatusWidget = pointsStatusWidget;
    this.rewardsWidget = rewardsWidget;
    this.tierStatusWidget = tierStatusWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attachment, when asked for, is done by addView below,
    // which throws on a null parent.
    View root = inflater.inflate(R.layout.activity_loyalty_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyDashboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Lookups follow this fixed order. If both perksWidget and rewardsWidget are absent, the
      // checks stop at perksWidget and the error names only it.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.debugButton;
      ImageButton debugButton = ViewBindings.findChildViewById(rootView, id);
      if (debugButton == null) {
        break missingId;
      }

      id = R.id.learnMoreWidget;
      LoyaltyLearnMoreWidget learnMoreWidget = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreWidget == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.missionsWidget;
      LoyaltyMissionsWidget missionsWidget = ViewBindings.findChildViewById(rootView, id);
      if (missionsWidget == null) {
        break missingId;
      }

      id = R.id.perksWidget;
      LoyaltyPerksWidget perksWidget = ViewBindings.findChildViewById(rootView, id);
      if (perksWidget == null) {
        break missingId;
      }

      id = R.id.pointsStatusWidget;
      LoyaltyPointsStatusWidget pointsStatusWidget = ViewBindings.findChildViewById(rootView, id);
      if (pointsStatusWidget == null) {
        break missingId;
      }

      id = R.id.rewardsWidget;
      LoyaltyRewardsWidget rewardsWidget = ViewBindings.findChildViewById(rootView, id);
      if (rewardsWidget == null) {
        break missingId;
      }

      // Last check. Getting past it means all nine lookups returned views, so the constructor
      // below receives no null.
      id = R.id.tierStatusWidget;
      LoyaltyTierStatusWidget tierStatusWidget = ViewBindings.findChildViewById(rootView, id);
      if (tierStatusWidget == null) {
        break missingId;
      }

      // The cast follows all lookups, so a root of another type passes the id checks and then
      // fails with ClassCastException.
      return new ActivityLoyaltyDashboardBinding((RelativeLayout) rootView, contentLayout,
          debugButton, learnMoreWidget, loadingProgressBar, missionsWidget, perksWidget,
          pointsStatusWidget, rewardsWidget, tierStatusWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tierStatusWidget, the message reads "Missing required view with ID: " followed
    // by the resource name ending in id/tierStatusWidget.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
