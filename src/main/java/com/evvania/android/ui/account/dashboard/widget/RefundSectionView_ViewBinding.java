/*
 * Routes clicks on the refund button of a RefundSectionView to onRefundButtonClicked. No field on
 * the target is set, so only the button reference is kept, for unbind to remove its listener.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class RefundSectionView_ViewBinding implements Unbinder {
  private RefundSectionView target;

  private View view2131362558;

  public RefundSectionView_ViewBinding(RefundSectionView target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks refund_button, so a missing button fails
    // when the view is built.
    view = Utils.findRequiredView(source, R.id.refund_button, "method 'onRefundButtonClicked'");
    view2131362558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RefundSectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362558.setOnClickListener(null);
    view2131362558 = null;
  }
}
