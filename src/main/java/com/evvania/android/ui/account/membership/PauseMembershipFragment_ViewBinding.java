/*
 * Looks up the pause fragment's button and options view in its inflated layout and stores them in
 * the fragment. unbind nulls both fields and clears its own target, so a second unbind throws.
 */
package com.evvania.android.ui.account.membership;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.account.dashboard.widget.PauseMembershipOptionsView;
import com.evvania.android.widget.ActionButton;

public class PauseMembershipFragment_ViewBinding implements Unbinder {
  private PauseMembershipFragment target;

  public PauseMembershipFragment_ViewBinding(PauseMembershipFragment target, View source) {
    this.target = target;

    // Both lookups fail if the id is absent from the layout or the view is not of the requested
    // type.
    target.pauseMembershipButton = Utils.findRequiredViewAsType(source, R.id.btn_optionNext, "field 'pauseMembershipButton'", ActionButton.class);
    target.preferenceView = Utils.findRequiredViewAsType(source, R.id.optionsView_preference, "field 'preferenceView'", PauseMembershipOptionsView.class);
  }

  @Override
  public void unbind() {
    PauseMembershipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pauseMembershipButton = null;
    target.preferenceView = null;
  }
}
