/*
 * Looks up the estimated-delivery, shipping-details and returns-and-exchanges TextViews under a
 * root view and assigns them straight into a ShippingAndReturnsBottomSheet's fields; unbind nulls
 * all three and can run only once.
 */
package com.evvania.android.ui.product.details.widget.shipping;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ShippingAndReturnsBottomSheet_ViewBinding implements Unbinder {
  private ShippingAndReturnsBottomSheet target;

  @UiThread
  public ShippingAndReturnsBottomSheet_ViewBinding(ShippingAndReturnsBottomSheet target, View source) {
    this.target = target;

    // estimated_delivery_text is also looked up by ShippingInfoWidget, but each search stays
    // inside its own source view, so the shared id does not clash.
    target.estimatedDeliveryTextView = Utils.findRequiredViewAsType(source, R.id.estimated_delivery_text, "field 'estimatedDeliveryTextView'", TextView.class);
    target.shippingDetailsTextView = Utils.findRequiredViewAsType(source, R.id.shipping_details_text, "field 'shippingDetailsTextView'", TextView.class);
    target.returnsAndExchangesTextView = Utils.findRequiredViewAsType(source, R.id.returns_and_exchanges_text, "field 'returnsAndExchangesTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAndReturnsBottomSheet target = this.target;
    // A second call finds target already null and throws, so an owner must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.estimatedDeliveryTextView = null;
    target.shippingDetailsTextView = null;
    target.returnsAndExchangesTextView = null;
  }
}
