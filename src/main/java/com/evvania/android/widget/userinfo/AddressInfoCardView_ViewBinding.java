/*
 * Connects AddressInfoCardView's progress bar, two address text views and manage button to the
 * views with matching ids inside a source view. unbind nulls all four fields and may run only
 * once.
 */
package com.evvania.android.widget.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.RefreshProgressBar;

public class AddressInfoCardView_ViewBinding implements Unbinder {
  private AddressInfoCardView target;

  @UiThread
  public AddressInfoCardView_ViewBinding(AddressInfoCardView target, View source) {
    this.target = target;

    target.refreshProgressBar = Utils.findRequiredViewAsType(source, R.id.refreshProgressBar, "field 'refreshProgressBar'", RefreshProgressBar.class);
    target.defaultShippingTextView = Utils.findRequiredViewAsType(source, R.id.defaultShippingTextView, "field 'defaultShippingTextView'", TextView.class);
    target.defaultBillingTextView = Utils.findRequiredViewAsType(source, R.id.defaultBillingTextView, "field 'defaultBillingTextView'", TextView.class);
    target.manageAddressesButton = Utils.findRequiredViewAsType(source, R.id.manageAddressesButton, "field 'manageAddressesButton'", ActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressInfoCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshProgressBar = null;
    target.defaultShippingTextView = null;
    target.defaultBillingTextView = null;
    target.manageAddressesButton = null;
  }
}
