/*
 * Binds the fragment's recycler view and progress bar from the inflated view with ButterKnife. It
 * implements Unbinder itself, with no base binding, and unbind nulls both fields.
 */
package com.evvania.android.ui.account.refund;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class RefundHistoryFragment_ViewBinding implements Unbinder {
  private RefundHistoryFragment target;

  public RefundHistoryFragment_ViewBinding(RefundHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the view or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RefundHistoryFragment target = this.target;
    // A second call to unbind fails here, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
