/*
 * Binds the VIP reward points layout: a learn-more button and five step images, each found by its
 * own id under one root. inflate attaches the layout to a parent and binds that parent. bind
 * checks the button first and then steps 1 to 5, throwing with the resource name of the first id
 * it cannot find. Callers use the public fields directly.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class WidgetAccountVipRewardPointsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton learnMoreButton;

  /**
   * The five step images are separate fields with separate ids rather than an array, so code that
   * walks the steps must name each field in turn.
   */
  @NonNull
  public final ImageView rewardStep1ImageView;

  @NonNull
  public final ImageView rewardStep2ImageView;

  @NonNull
  public final ImageView rewardStep3ImageView;

  @NonNull
  public final ImageView rewardStep4ImageView;

  @NonNull
  public final ImageView rewardStep5ImageView;

  private WidgetAccountVipRewardPointsBinding(@NonNull View rootView,
      @NonNull MaterialButton learnMoreButton, @NonNull ImageView rewardStep1ImageView,
      @NonNull ImageView rewardStep2ImageView, @NonNull ImageView rewardStep3ImageView,
      @NonNull ImageView rewardStep4ImageView, @NonNull ImageView rewardStep5ImageView) {
    this.rootView = rootView;
    this.learnMoreButton = learnMoreButton;
    this.rewardStep1ImageView = rewardStep1ImageView;
    this.rewardStep2ImageView = rewardStep2ImageView;
    this.rewardStep3ImageView = rewardStep3ImageView;
    this.rewardStep4ImageView = rewardStep4ImageView;
    this.rewardStep5ImageView = rewardStep5ImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountVipRewardPointsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because it is both the attach target and the root that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the value inflate returns is not kept.
    inflater.inflate(R.layout.widget_account_vip_reward_points, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAccountVipRewardPointsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, then steps 1 to 5; for example, if only
    // rewardStep4ImageView is absent, the first four checks pass, id is left at
    // rewardStep4ImageView and the message names it.
    missingId: {
      id = R.id.learnMoreButton;
      MaterialButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.rewardStep1ImageView;
      ImageView rewardStep1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardStep1ImageView == null) {
        break missingId;
      }

      id = R.id.rewardStep2ImageView;
      ImageView rewardStep2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardStep2ImageView == null) {
        break missingId;
      }

      id = R.id.rewardStep3ImageView;
      ImageView rewardStep3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardStep3ImageView == null) {
        break missingId;
      }

      id = R.id.rewardStep4ImageView;
      ImageView rewardStep4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardStep4ImageView == null) {
        break missingId;
      }

      id = R.id.rewardStep5ImageView;
      ImageView rewardStep5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardStep5ImageView == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views, so every field of the new binding is
      // non-null.
      return new WidgetAccountVipRewardPointsBinding(rootView, learnMoreButton,
          rewardStep1ImageView, rewardStep2ImageView, rewardStep3ImageView, rewardStep4ImageView,
          rewardStep5ImageView);
    }
    // The views found before the failure are dropped and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
