/*
 * Binds ReferralFragment's progress bar to the inflated view and clears it on unbind; each binding
 * can be unbound once.
 */
package com.evvania.android.ui.referral;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ReferralFragment_ViewBinding implements Unbinder {
  private ReferralFragment target;

  public ReferralFragment_ViewBinding(ReferralFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ReferralFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
