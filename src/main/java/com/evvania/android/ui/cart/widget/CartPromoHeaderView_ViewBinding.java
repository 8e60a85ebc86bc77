/*
 * Binds the single offerNameTextView of CartPromoHeaderView from its root view and clears it on
 * unbind(). unbind() throws IllegalStateException if the binding was already released.
 */
package com.evvania.android.ui.cart.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class CartPromoHeaderView_ViewBinding implements Unbinder {
  private CartPromoHeaderView target;

  public CartPromoHeaderView_ViewBinding(CartPromoHeaderView target, View source) {
    this.target = target;

    // The lookup is required, so a layout without offerNameTextView fails when the binding is
    // built, not at first use.
    target.offerNameTextView = Utils.findRequiredViewAsType(source, R.id.offerNameTextView, "field 'offerNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CartPromoHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerNameTextView = null;
  }
}
