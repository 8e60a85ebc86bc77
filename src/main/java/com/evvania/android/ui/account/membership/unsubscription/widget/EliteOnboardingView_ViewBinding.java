/*
 * Connects the upgrade button inside EliteOnboardingView to its onUpgradeToEliteButtonClicked
 * handler, and detaches it again on unbind.
 */
package com.evvania.android.ui.account.membership.unsubscription.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class EliteOnboardingView_ViewBinding implements Unbinder {
  private EliteOnboardingView target;

  private View upgradeToEliteButtonView;

  public EliteOnboardingView_ViewBinding(final EliteOnboardingView target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no view with this id, so a missing
    // button shows up at bind time instead of as a dead button.
    view = Utils.findRequiredView(source, R.id.upgradeToEliteButton, "method 'onUpgradeToEliteButtonClicked'");
    upgradeToEliteButtonView = view;
    // The debouncing listener drops rapid repeat taps before they reach the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpgradeToEliteButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    upgradeToEliteButtonView.setOnClickListener(null);
    upgradeToEliteButtonView = null;
  }
}
