/*
 * Assigns the fragment's single text view from the inflated layout and clears it on unbind. A
 * binding can be unbound only once.
 */
package com.evvania.android.ui.account.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class NonVIPAccountDashboardFragment_ViewBinding implements Unbinder {
  private NonVIPAccountDashboardFragment target;

  @UiThread
  public NonVIPAccountDashboardFragment_ViewBinding(NonVIPAccountDashboardFragment target, View source) {
    this.target = target;

    // Throws at bind time, naming the field, if the id is missing or the view is not a TextView.
    target.vipAutochargeDetailsTextView = Utils.findRequiredViewAsType(source, R.id.vipAutochargeDetailsTextView, "field 'vipAutochargeDetailsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonVIPAccountDashboardFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipAutochargeDetailsTextView = null;
  }
}
