/*
 * Binds the store-credit section's container, subtitle and switch to their fields and clears them
 * on unbind. The bindings can be cleared only once.
 */
package com.evvania.android.ui.checkout.summary;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class CheckoutSummaryStoreCreditSectionView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a repeated call is detected.
   */
  private CheckoutSummaryStoreCreditSectionView target;

  public CheckoutSummaryStoreCreditSectionView_ViewBinding(
      CheckoutSummaryStoreCreditSectionView target, View source) {
    this.target = target;

    // The container is looked up as a plain View because it is only shown or hidden.
    target.storeCreditContainer = Utils.findRequiredView(source, R.id.store_credit_container, "field 'storeCreditContainer'");
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    // The lookup fails at bind time if this id is not a Switch, which the section's toggle logic
    // depends on.
    target.useStoreCreditSwitch = Utils.findRequiredViewAsType(source, R.id.use_store_credit_switch, "field 'useStoreCreditSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    CheckoutSummaryStoreCreditSectionView target = this.target;
    // The exception stops a second unbind before it can touch already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeCreditContainer = null;
    target.subtitleTextView = null;
    target.useStoreCreditSwitch = null;
  }
}
