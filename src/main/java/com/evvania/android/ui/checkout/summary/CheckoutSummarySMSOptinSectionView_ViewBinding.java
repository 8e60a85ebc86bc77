/*
 * Binds the three views of the SMS opt-in section to its fields and clears them again.
 * Construction looks up each view by id in the source layout, and unbind() releases them and may
 * run only once.
 */
package com.evvania.android.ui.checkout.summary;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class CheckoutSummarySMSOptinSectionView_ViewBinding implements Unbinder {
  /**
   * Holds the view whose fields are filled in; it is set to null in unbind() to mark the bindings
   * as cleared.
   */
  private CheckoutSummarySMSOptinSectionView target;

  public CheckoutSummarySMSOptinSectionView_ViewBinding(CheckoutSummarySMSOptinSectionView target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, so a layout without this
    // container fails at bind time rather than later.
    target.smsOptinContainer = Utils.findRequiredView(source, R.id.sms_optin_container, "field 'smsOptinContainer'");
    // The typed lookup also fails if the view with this id is not a CheckBox.
    target.smsOptinCheckBox = Utils.findRequiredViewAsType(source, R.id.sms_optin_checkbox, "field 'smsOptinCheckBox'", CheckBox.class);
    target.disclaimerTextView = Utils.findRequiredViewAsType(source, R.id.disclaimer_text_view, "field 'disclaimerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckoutSummarySMSOptinSectionView target = this.target;
    // A second unbind() call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the section's references to the inflated views.
    target.smsOptinContainer = null;
    target.smsOptinCheckBox = null;
    target.disclaimerTextView = null;
  }
}
