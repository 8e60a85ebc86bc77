/*
 * Connects the fragment's five view fields to views in its inflated layout and clears them again
 * on unbind. Every lookup is required, so the source view must contain all five ids or
 * construction throws. unbind is allowed once per instance.
 */
package com.evvania.android.ui.account.dashboard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.account.dashboard.widget.MembershipInfoSectionView;
import com.evvania.android.ui.account.dashboard.widget.PauseMembershipSectionView;
import com.evvania.android.ui.account.dashboard.widget.RefundSectionView;
import com.evvania.android.ui.account.dashboard.widget.SkipTheMonthSectionView;

public class VIPAccountDashboardFragment_ViewBinding implements Unbinder {
  private VIPAccountDashboardFragment target;

  @UiThread
  public VIPAccountDashboardFragment_ViewBinding(VIPAccountDashboardFragment target, View source) {
    this.target = target;

    // topSeparator is looked up as a plain View with no type check. The four section lookups below
    // also verify the class and throw, naming the field, if it differs.
    target.topSeparator = Utils.findRequiredView(source, R.id.topSeparator, "field 'topSeparator'");
    target.skipTheMonthSectionView = Utils.findRequiredViewAsType(source, R.id.skipTheMonthSectionView, "field 'skipTheMonthSectionView'", SkipTheMonthSectionView.class);
    target.pauseMembershipSectionView = Utils.findRequiredViewAsType(source, R.id.pauseMembershipSectionView, "field 'pauseMembershipSectionView'", PauseMembershipSectionView.class);
    target.refundSectionView = Utils.findRequiredViewAsType(source, R.id.refundSectionView, "field 'refundSectionView'", RefundSectionView.class);
    target.membershipInfoSectionView = Utils.findRequiredViewAsType(source, R.id.membershipInfoSectionView, "field 'membershipInfoSectionView'", MembershipInfoSectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPAccountDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes a repeated unbind throw at the check above
    // instead of nulling the fields again.
    this.target = null;

    target.topSeparator = null;
    target.skipTheMonthSectionView = null;
    target.pauseMembershipSectionView = null;
    target.refundSectionView = null;
    target.membershipInfoSectionView = null;
  }
}
