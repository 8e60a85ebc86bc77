/*
 * Finds the pause button and the options view in the inflated layout and assigns them, typed, to
 * the view's fields. No click listeners are attached here, because the view sets the button's
 * listener itself.
 */
package com.evvania.android.ui.account.membership.unsubscription.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.account.dashboard.widget.PauseMembershipOptionsView;
import com.evvania.android.widget.ActionButton;

public class UnsubscriptionPauseMembershipView_ViewBinding implements Unbinder {
  private UnsubscriptionPauseMembershipView target;

  public UnsubscriptionPauseMembershipView_ViewBinding(
      UnsubscriptionPauseMembershipView target, View source) {
    this.target = target;

    // Each lookup fails with its description if the id is missing or the view found is not of the
    // stated class.
    target.pauseMembershipButton = Utils.findRequiredViewAsType(source, R.id.pauseMembershipButton, "field 'pauseMembershipButton'", ActionButton.class);
    target.pauseMembershipOptionsView = Utils.findRequiredViewAsType(source, R.id.pauseMembershipOptionsView, "field 'pauseMembershipOptionsView'", PauseMembershipOptionsView.class);
  }

  @Override
  public void unbind() {
    UnsubscriptionPauseMembershipView target = this.target;
    // A second unbind throws. The fields are cleared through the local copy taken above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pauseMembershipButton = null;
    target.pauseMembershipOptionsView = null;
  }
}
