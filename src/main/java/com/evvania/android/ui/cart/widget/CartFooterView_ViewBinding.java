/*
 * Resolves the five child views that CartFooterView reads: the totals summary, the coupons
 * container, the shopping policy text, the terms container and the cross-sell carousel. unbind()
 * releases them. Every lookup is required, so the footer layout must contain all five ids with
 * matching types, or construction throws IllegalStateException. termsContainer is the only one
 * bound as a plain View, with no type check. No click listeners are attached here.
 */
package com.evvania.android.ui.cart.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.cart.widget.crosssell.CrossSellCarouselView;

public class CartFooterView_ViewBinding implements Unbinder {
  private CartFooterView target;

  public CartFooterView_ViewBinding(CartFooterView target, View source) {
    this.target = target;

    target.cartTotalsSummaryView = Utils.findRequiredViewAsType(source, R.id.cartTotalsSummaryView, "field 'cartTotalsSummaryView'", CartTotalsSummaryView.class);
    target.couponsContainer = Utils.findRequiredViewAsType(source, R.id.couponsContainer, "field 'couponsContainer'", CouponsContainer.class);
    target.shoppingPolicyTextView = Utils.findRequiredViewAsType(source, R.id.shoppingPolicyTextView, "field 'shoppingPolicyTextView'", TextView.class);
    target.termsContainer = Utils.findRequiredView(source, R.id.termsContainer, "field 'termsContainer'");
    target.crossSellCarouselView = Utils.findRequiredViewAsType(source, R.id.crossSellCarouselView, "field 'crossSellCarouselView'", CrossSellCarouselView.class);
  }

  @Override
  public void unbind() {
    CartFooterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartTotalsSummaryView = null;
    target.couponsContainer = null;
    target.shoppingPolicyTextView = null;
    target.termsContainer = null;
    target.crossSellCarouselView = null;
  }
}
