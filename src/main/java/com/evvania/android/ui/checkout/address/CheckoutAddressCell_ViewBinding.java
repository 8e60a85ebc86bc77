/*
 * Assigns the name, address and radio-button children of a CheckoutAddressCell by id, failing if
 * any is missing or has the wrong type. unbind nulls those three fields and drops the target.
 */
package com.evvania.android.ui.checkout.address;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class CheckoutAddressCell_ViewBinding implements Unbinder {
  private CheckoutAddressCell target;

  @UiThread
  public CheckoutAddressCell_ViewBinding(CheckoutAddressCell target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'nameTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.textview_address, "field 'addressTextView'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutAddressCell target = this.target;
    // After the first unbind, target is null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.addressTextView = null;
    target.radioButton = null;
  }
}
