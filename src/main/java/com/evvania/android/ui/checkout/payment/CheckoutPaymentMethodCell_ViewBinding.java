/*
 * Connects a payment method cell's view fields to the child views of its layout, and later
 * releases them under ButterKnife's Unbinder contract. The constructor looks up each required view
 * by id, casts it to the type its field declares, and then reads the alert color resource through
 * the source view's context. unbind clears the view references and refuses a second call.
 */
package com.evvania.android.ui.checkout.payment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class CheckoutPaymentMethodCell_ViewBinding implements Unbinder {
  private CheckoutPaymentMethodCell target;

  public CheckoutPaymentMethodCell_ViewBinding(CheckoutPaymentMethodCell target, View source) {
    this.target = target;

    // Each lookup throws at bind time when the id is missing or the view has another class, and
    // the message names the field, so the layout must keep these ids.
    target.cardIconImageView = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'cardIconImageView'", ImageView.class);
    target.paymentMethodTypeTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_type, "field 'paymentMethodTypeTextView'", TextView.class);
    target.paymentMethodInfoTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_info, "field 'paymentMethodInfoTextView'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
    target.alertIconImageView = Utils.findRequiredViewAsType(source, R.id.alert_icon, "field 'alertIconImageView'", ImageView.class);

    Context context = source.getContext();
    target.alertColor = ContextCompat.getColor(context, R.color.alert_color);
  }

  @Override
  public void unbind() {
    CheckoutPaymentMethodCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the held target first makes any later unbind throw. alertColor is an int and is
    // left as it is.
    this.target = null;

    target.cardIconImageView = null;
    target.paymentMethodTypeTextView = null;
    target.paymentMethodInfoTextView = null;
    target.radioButton = null;
    target.alertIconImageView = null;
  }
}
