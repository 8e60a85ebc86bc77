package com.evvania.android.ui.checkout.order;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

/**
 * Binds the confirmation view's child views to its fields by id, and clears them again on unbind.
 */
public class CheckoutOrderConfirmationView_ViewBinding implements Unbinder {
  private CheckoutOrderConfirmationView target;

  @UiThread
  public CheckoutOrderConfirmationView_ViewBinding(CheckoutOrderConfirmationView target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all six views.
    target.deliveyTextView = Utils.findRequiredViewAsType(source, R.id.delivery_text_view, "field 'deliveyTextView'", TextView.class);
    target.shipToTextView = Utils.findRequiredViewAsType(source, R.id.ship_to_text_view, "field 'shipToTextView'", TextView.class);
    target.orderIdTextView = Utils.findRequiredViewAsType(source, R.id.order_id_text_view, "field 'orderIdTextView'", TextView.class);
    target.orderTotalTextView = Utils.findRequiredViewAsType(source, R.id.order_total_text_view, "field 'orderTotalTextView'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.smsNotificationsSwitch = Utils.findRequiredViewAsType(source, R.id.sms_notifications_switch, "field 'smsNotificationsSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    CheckoutOrderConfirmationView target = this.target;
    // The target is dropped before the fields are nulled, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveyTextView = null;
    target.shipToTextView = null;
    target.orderIdTextView = null;
    target.orderTotalTextView = null;
    target.separator = null;
    target.smsNotificationsSwitch = null;
  }
}
