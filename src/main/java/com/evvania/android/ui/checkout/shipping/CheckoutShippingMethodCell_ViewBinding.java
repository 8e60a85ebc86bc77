/*
 * Finds the shipping method cell's name text, delivery text and radio button by id and assigns
 * them to its fields. unbind clears them and throws if it is called again.
 */
package com.evvania.android.ui.checkout.shipping;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class CheckoutShippingMethodCell_ViewBinding implements Unbinder {
  private CheckoutShippingMethodCell target;

  public CheckoutShippingMethodCell_ViewBinding(CheckoutShippingMethodCell target, View source) {
    this.target = target;

    // A missing id or a mismatched view class fails here with the field name, so the cell layout
    // must keep these three ids.
    target.shippingMethodNameTextView = Utils.findRequiredViewAsType(source, R.id.shipping_method_name, "field 'shippingMethodNameTextView'", TextView.class);
    target.estimatedDeliveryTextView = Utils.findRequiredViewAsType(source, R.id.estimated_delivery, "field 'estimatedDeliveryTextView'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CheckoutShippingMethodCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shippingMethodNameTextView = null;
    target.estimatedDeliveryTextView = null;
    target.radioButton = null;
  }
}
