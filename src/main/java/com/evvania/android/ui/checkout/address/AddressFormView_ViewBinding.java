/*
 * Fills each bound field of an AddressFormView with the matching child view, looked up by id in
 * the source view. findRequiredViewAsType throws if a view is missing or has the wrong type.
 * unbind nulls the same fields and drops the target, so the view cannot be reached through this
 * binder afterwards.
 */
package com.evvania.android.ui.checkout.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.AMEditText;
import com.evvania.android.widget.AMSpinner;
import com.evvania.android.widget.AutocompleteAddressTextView;

public class AddressFormView_ViewBinding implements Unbinder {
  private AddressFormView target;

  @UiThread
  public AddressFormView_ViewBinding(AddressFormView target, View source) {
    this.target = target;

    target.countriesSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'countriesSpinner'", AMSpinner.class);
    target.statesSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'statesSpinner'", AMSpinner.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_firstname, "field 'firstNameEditText'", AMEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_lastname, "field 'lastNameEditText'", AMEditText.class);
    target.autocompleteAddressView = Utils.findRequiredViewAsType(source, R.id.edittext_street1, "field 'autocompleteAddressView'", AutocompleteAddressTextView.class);
    target.addressLine2EditText = Utils.findRequiredViewAsType(source, R.id.edittext_street2, "field 'addressLine2EditText'", AMEditText.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.edittext_city, "field 'cityEditText'", AMEditText.class);
    target.postCodeEditText = Utils.findRequiredViewAsType(source, R.id.edittext_post_code, "field 'postCodeEditText'", AMEditText.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_phone_number, "field 'phoneNumberEditText'", AMEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFormView target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countriesSpinner = null;
    target.statesSpinner = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.autocompleteAddressView = null;
    target.addressLine2EditText = null;
    target.cityEditText = null;
    target.postCodeEditText = null;
    target.phoneNumberEditText = null;
  }
}
