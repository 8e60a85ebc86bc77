/*
 * Binds a CheckoutAddressFormFragment's form view, save button and scroll view by id. It routes
 * save clicks to onSaveButtonClicked through a DebouncingOnClickListener. The button is kept in
 * view2131362600 so that unbind can detach its listener along with nulling the fields.
 */
package com.evvania.android.ui.checkout.address;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class CheckoutAddressFormFragment_ViewBinding implements Unbinder {
  private CheckoutAddressFormFragment target;

  private View view2131362600;

  @UiThread
  public CheckoutAddressFormFragment_ViewBinding(final CheckoutAddressFormFragment target,
      View source) {
    this.target = target;

    View view;
    target.addressFormView = Utils.findRequiredViewAsType(source, R.id.address_form_view, "field 'addressFormView'", AddressFormView.class);
    view = Utils.findRequiredView(source, R.id.button_save, "field 'saveButton' and method 'onSaveButtonClicked'");
    target.saveButton = Utils.castView(view, R.id.button_save, "field 'saveButton'", ActionButton.class);
    view2131362600 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not call
    // onSaveButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutAddressFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressFormView = null;
    target.saveButton = null;
    target.scrollView = null;

    // Removing the listener drops the anonymous listener's reference to the fragment held by the
    // button.
    view2131362600.setOnClickListener(null);
    view2131362600 = null;
  }
}
