/*
 * Wraps the reward points layout, holding its progress bar and status text once both are found
 * under a root view. inflate adds the layout's content into a required parent and then binds
 * against that parent, so the parent becomes the root. bind can also be used on any view that
 * already contains both ids, and throws a NullPointerException naming the first id it cannot find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.RewardPointsProgressBar;

public final class WidgetRewardPointsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RewardPointsProgressBar rewardPointsProgressBar;

  @NonNull
  public final TextView statusTextView;

  private WidgetRewardPointsBinding(@NonNull View rootView,
      @NonNull RewardPointsProgressBar rewardPointsProgressBar, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.rewardPointsProgressBar = rewardPointsProgressBar;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRewardPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it and then used as the
    // root; a null parent fails here, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored: with a non-null parent, inflate attaches the content to that
    // parent, so bind(parent) finds the children there.
    inflater.inflate(R.layout.widget_reward_points, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRewardPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rewardPointsProgressBar;
      RewardPointsProgressBar rewardPointsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointsProgressBar == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      return new WidgetRewardPointsBinding(rootView, rewardPointsProgressBar, statusTextView);
    }
    // id still holds the failed lookup; it names statusTextView only if the progress bar was found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
