/*
 * Binds CartTotalsSummaryView's totalsHolder LinearLayout and grandTotalMultiTextView from its
 * root. unbind() nulls both and blocks a second call by clearing target.
 */
package com.evvania.android.ui.cart.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.MultiTextView;

public class CartTotalsSummaryView_ViewBinding implements Unbinder {
  private CartTotalsSummaryView target;

  public CartTotalsSummaryView_ViewBinding(CartTotalsSummaryView target, View source) {
    this.target = target;

    // totalsHolder must be a LinearLayout or a subclass. Any other container under this id makes
    // the cast check throw.
    target.totalsHolder = Utils.findRequiredViewAsType(source, R.id.totalsHolder, "field 'totalsHolder'", LinearLayout.class);
    target.grandTotalMultiTextView = Utils.findRequiredViewAsType(source, R.id.grandTotalMultiTextView, "field 'grandTotalMultiTextView'", MultiTextView.class);
  }

  @Override
  public void unbind() {
    CartTotalsSummaryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalsHolder = null;
    target.grandTotalMultiTextView = null;
  }
}
