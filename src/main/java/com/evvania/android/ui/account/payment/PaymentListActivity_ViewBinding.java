/*
 * Binds the recycler view and progress bar of PaymentListActivity from its layout with
 * ButterKnife. unbind clears them and then lets the base binding release its own views.
 */
package com.evvania.android.ui.account.payment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;

public class PaymentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentListActivity target;

  public PaymentListActivity_ViewBinding(PaymentListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PaymentListActivity target = this.target;
    // A second call to unbind fails here, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;

    super.unbind();
  }
}
