/*
 * Wires the settings fragment to its inflated layout. The constructor looks up the pause/resume
 * cell and three clickable cells, stores the first in the fragment and routes each click to its
 * handler method. The clickable views are kept so that unbind can detach their listeners and drop
 * every reference, after which the binding cannot be used again.
 */
package com.evvania.android.ui.account.membership;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.SettingsCellView;

public class MembershipSettingsFragment_ViewBinding implements Unbinder {
  private MembershipSettingsFragment target;

  private View cancelVipMembershipView;

  private View upgradeToEliteView;

  private View updateCustomerSizeView;

  public MembershipSettingsFragment_ViewBinding(final MembershipSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing from the layout
    // (or, for the typed lookup, the view is not a SettingsCellView), so every id here must exist
    // in the inflated layout.
    target.paymentVacationStatusCellView = Utils.findRequiredViewAsType(source, R.id.cellView_pauseResumeMembership, "field 'paymentVacationStatusCellView'", SettingsCellView.class);
    view = Utils.findRequiredView(source, R.id.cellView_cancel_vip_membership, "method 'onCancelVIPMembershipCellClicked'");
    cancelVipMembershipView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap on
    // a cell starts only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelVIPMembershipCellClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cellView_upgrade_to_elite, "method 'onUpgradeToEliteCellClicked'");
    upgradeToEliteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgradeToEliteCellClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cellView_updateCustomerSize, "method 'onUpdateCustomerSizeCellClicked'");
    updateCustomerSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateCustomerSizeCellClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MembershipSettingsFragment target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentVacationStatusCellView = null;

    cancelVipMembershipView.setOnClickListener(null);
    cancelVipMembershipView = null;
    upgradeToEliteView.setOnClickListener(null);
    upgradeToEliteView = null;
    updateCustomerSizeView.setOnClickListener(null);
    updateCustomerSizeView = null;
  }
}
