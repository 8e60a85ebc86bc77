/*
 * Binds the five TextViews of CartPromoFooterView from the given root: the item count plus the pay
 * and save labels and amounts. unbind() sets them back to null.
 */
package com.evvania.android.ui.cart.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class CartPromoFooterView_ViewBinding implements Unbinder {
  private CartPromoFooterView target;

  /**
   * The root passed in must contain all five ids as TextViews or subclasses. The first missing one
   * aborts the constructor, and the exception names that field.
   */
  public CartPromoFooterView_ViewBinding(CartPromoFooterView target, View source) {
    this.target = target;

    target.itemsNumberTextView = Utils.findRequiredViewAsType(source, R.id.itemsNumberTextView, "field 'itemsNumberTextView'", TextView.class);
    target.youPayLabel = Utils.findRequiredViewAsType(source, R.id.youPayLabel, "field 'youPayLabel'", TextView.class);
    target.youPayAmountTextView = Utils.findRequiredViewAsType(source, R.id.youPayAmountTextView, "field 'youPayAmountTextView'", TextView.class);
    target.youSaveAmountTextView = Utils.findRequiredViewAsType(source, R.id.youSaveAmountTextView, "field 'youSaveAmountTextView'", TextView.class);
    target.youSaveLabel = Utils.findRequiredViewAsType(source, R.id.youSaveLabel, "field 'youSaveLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    CartPromoFooterView target = this.target;
    // Throws on a second unbind(), since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsNumberTextView = null;
    target.youPayLabel = null;
    target.youPayAmountTextView = null;
    target.youSaveAmountTextView = null;
    target.youSaveLabel = null;
  }
}
