/*
 * Looks up the fragment's four views in the inflated layout and assigns them to its fields; unbind
 * nulls them again. Construction and unbind form a pair: an instance can be unbound once, after
 * which it holds no target.
 */
package com.evvania.android.ui.account.dashboard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.CustomerPerksWidget;
import com.evvania.android.widget.ProfileHeaderView;

public class AccountDashboardFragment_ViewBinding implements Unbinder {
  private AccountDashboardFragment target;

  @UiThread
  public AccountDashboardFragment_ViewBinding(AccountDashboardFragment target, View source) {
    this.target = target;

    // These required lookups throw, naming the field, if the id is absent. The typed lookups also
    // throw if the view is of another class; the two container lookups check only presence.
    target.profileHeaderView = Utils.findRequiredViewAsType(source, R.id.profileHeaderView, "field 'profileHeaderView'", ProfileHeaderView.class);
    target.customerPerksWidget = Utils.findRequiredViewAsType(source, R.id.customerPerksWidget, "field 'customerPerksWidget'", CustomerPerksWidget.class);
    target.vipAccountContainer = Utils.findRequiredView(source, R.id.vipAccountContainer, "field 'vipAccountContainer'");
    target.nonVIPAccountContainer = Utils.findRequiredView(source, R.id.nonVIPAccountContainer, "field 'nonVIPAccountContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the null check above and throw.
    this.target = null;

    target.profileHeaderView = null;
    target.customerPerksWidget = null;
    target.vipAccountContainer = null;
    target.nonVIPAccountContainer = null;
  }
}
