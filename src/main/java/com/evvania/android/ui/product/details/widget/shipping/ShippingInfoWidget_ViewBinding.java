/*
 * Fills a ShippingInfoWidget's estimated-delivery and shipping-fee TextViews from a root view, and
 * unbind drops those references again so the widget no longer holds its views.
 */
package com.evvania.android.ui.product.details.widget.shipping;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ShippingInfoWidget_ViewBinding implements Unbinder {
  private ShippingInfoWidget target;

  @UiThread
  public ShippingInfoWidget_ViewBinding(ShippingInfoWidget target, View source) {
    this.target = target;

    // The assignments reach the widget's fields directly, so those fields must stay visible to
    // this package; a missing id or a non-TextView fails the constructor before later lines run.
    target.estimatedDeliveryTextView = Utils.findRequiredViewAsType(source, R.id.estimated_delivery_text, "field 'estimatedDeliveryTextView'", TextView.class);
    target.shippingFeeTextView = Utils.findRequiredViewAsType(source, R.id.shipping_fee_text, "field 'shippingFeeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingInfoWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.estimatedDeliveryTextView = null;
    target.shippingFeeTextView = null;
  }
}
