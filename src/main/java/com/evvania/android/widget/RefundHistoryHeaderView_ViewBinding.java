/*
 * Finds the two labels and the embedded RefundHistoryItemView of a RefundHistoryHeaderView under
 * source, and releases them on unbind. refundItemView is type-checked, so the layout must use
 * RefundHistoryItemView for that id, or binding throws an IllegalStateException.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class RefundHistoryHeaderView_ViewBinding implements Unbinder {
  private RefundHistoryHeaderView target;

  public RefundHistoryHeaderView_ViewBinding(RefundHistoryHeaderView target, View source) {
    this.target = target;

    target.noEligibleTransactionsLabel = Utils.findRequiredViewAsType(source, R.id.noEligibleTransactionsLabel, "field 'noEligibleTransactionsLabel'", TextView.class);
    target.refundHistoryLabel = Utils.findRequiredViewAsType(source, R.id.refundHistoryLabel, "field 'refundHistoryLabel'", TextView.class);
    target.refundItemView = Utils.findRequiredViewAsType(source, R.id.refundItemView, "field 'refundItemView'", RefundHistoryItemView.class);
  }

  @Override
  public void unbind() {
    RefundHistoryHeaderView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noEligibleTransactionsLabel = null;
    target.refundHistoryLabel = null;
    target.refundItemView = null;
  }
}
