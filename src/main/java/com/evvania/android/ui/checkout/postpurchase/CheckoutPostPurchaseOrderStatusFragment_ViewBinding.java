/*
 * Connects an order status fragment's view fields to the child views of its layout and releases
 * them again. The constructor looks up seven required views by id and casts each to the type its
 * field declares, including custom animation, confirmation and button widgets. unbind nulls every
 * one of those fields. The binding needs the inflated layout as its source and may be unbound only
 * once, because a second unbind throws.
 */
package com.evvania.android.ui.checkout.postpurchase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.checkout.order.CheckoutOrderConfirmationView;
import com.evvania.android.ui.checkout.order.CheckoutOrderStatusAnimationView;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.DotsAnimationView;

public class CheckoutPostPurchaseOrderStatusFragment_ViewBinding implements Unbinder {
  private CheckoutPostPurchaseOrderStatusFragment target;

  public CheckoutPostPurchaseOrderStatusFragment_ViewBinding(CheckoutPostPurchaseOrderStatusFragment target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, throws here with the field name in the
    // message. Renaming an id in the layout therefore breaks binding at once rather than causing a
    // null field later.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.orderStatusAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'orderStatusAnimationView'", CheckoutOrderStatusAnimationView.class);
    target.dotsAnimationView = Utils.findRequiredViewAsType(source, R.id.dots_animation, "field 'dotsAnimationView'", DotsAnimationView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleTextView'", TextView.class);
    target.orderConfirmationView = Utils.findRequiredViewAsType(source, R.id.order_confirmation_view, "field 'orderConfirmationView'", CheckoutOrderConfirmationView.class);
    target.continueShoppingButton = Utils.findRequiredViewAsType(source, R.id.continue_shopping_button, "field 'continueShoppingButton'", ActionButton.class);
  }

  @Override
  public void unbind() {
    CheckoutPostPurchaseOrderStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing its fields marks the binding as spent.
    this.target = null;

    target.parentView = null;
    target.orderStatusAnimationView = null;
    target.dotsAnimationView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.orderConfirmationView = null;
    target.continueShoppingButton = null;
  }
}
