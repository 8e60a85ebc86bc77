/*
 * Wires a RefundHistoryItemView to its child views. The constructor looks up the three text views
 * and the refund button in source, assigns them to the target's fields, and routes a debounced
 * click on the button to target.requestRefund(). unbind() reverses this once, clearing the fields
 * and the button's listener; a second call throws.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class RefundHistoryItemView_ViewBinding implements Unbinder {
  private RefundHistoryItemView target;

  /**
   * Keeps the button view so unbind() can still detach its click listener after the target field
   * is cleared.
   */
  private View view2131362558;

  public RefundHistoryItemView_ViewBinding(final RefundHistoryItemView target, View source) {
    this.target = target;

    View view;
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.tv_refund_date, "field 'dateTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'amountTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'statusTextView'", TextView.class);
    // Looked up as a plain View first so one reference can be cast for the field and also receive
    // the listener; findRequiredView throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.refund_action_button, "field 'refundButton' and method 'requestRefund'");
    target.refundButton = Utils.castView(view, R.id.refund_action_button, "field 'refundButton'", ActionButton.class);
    view2131362558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.requestRefund();
      }
    });
  }

  @Override
  public void unbind() {
    RefundHistoryItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.amountTextView = null;
    target.statusTextView = null;
    target.refundButton = null;

    view2131362558.setOnClickListener(null);
    view2131362558 = null;
  }
}
