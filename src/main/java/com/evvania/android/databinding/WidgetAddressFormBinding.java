package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AutocompleteAddressWidget;
import com.evvania.android.widget.MaterialDropDownWidget;
import com.google.android.material.textfield.TextInputLayout;

public final class WidgetAddressFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Held as the Material TextInputLayout wrapper rather than the inner edit field; the typed text
   * is reached through the layout's EditText.
   */
  @NonNull
  public final TextInputLayout addressLine2TextField;

  @NonNull
  public final AutocompleteAddressWidget autocompleteAddressWidget;

  @NonNull
  public final TextInputLayout cityTextField;

  @NonNull
  public final MaterialDropDownWidget countryDropDownWidget;

  @NonNull
  public final TextInputLayout firstNameTextField;

  @NonNull
  public final TextInputLayout lastNameTextField;

  @NonNull
  public final TextView phoneNumberDisclaimer;

  @NonNull
  public final TextInputLayout phoneNumberTextField;

  @NonNull
  public final TextInputLayout postCodeTextField;

  @NonNull
  public final MaterialDropDownWidget regionDropDownWidget;

  /**
   * A Space draws nothing and only takes up room, yet it is required like the other views, so bind
   * fails if it is absent.
   */
  @NonNull
  public final Space regionSeparator;

  /**
   * Private, so a binding can only come from bind after all eleven lookups succeeded.
   */
  private WidgetAddressFormBinding(@NonNull View rootView,
      @NonNull TextInputLayout addressLine2TextField,
      @NonNull AutocompleteAddressWidget autocompleteAddressWidget,
      @NonNull TextInputLayout cityTextField,
      @NonNull MaterialDropDownWidget countryDropDownWidget,
      @NonNull TextInputLayout firstNameTextField, @NonNull TextInputLayout lastNameTextField,
      @NonNull TextView phoneNumberDisclaimer, @NonNull TextInputLayout phoneNumberTextField,
      @NonNull TextInputLayout postCodeTextField,
      @NonNull MaterialDropDownWidget regionDropDownWidget, @NonNull Space regionSeparator) {
    this.rootView = rootView;
    this.addressLine2TextField = addressLine2TextField;
    this.autocompleteAddressWidget = autocompleteAddressWidget;
    this.cityTextField = cityTextField;
    this.countryDropDownWidget = countryDropDownWidget;
    this.firstNameTextField = firstNameTextField;
    this.lastNameTextField = lastNameTextField;
    this.phoneNumberDisclaimer = phoneNumberDisclaimer;
    this.phoneNumberTextField = phoneNumberTextField;
    this.postCodeTextField = postCodeTextField;
    this.regionDropDownWidget = regionDropDownWidget;
    this.regionSeparator = regionSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating because the form's views are attached to it and
    // it becomes the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the inflated views are added to parent and the returned view is
    // ignored.
    inflater.inflate(R.layout.widget_address_form, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAddressFormBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its id before the lookup, so a break leaves id on the failed view; for
    // example, if only regionSeparator is absent, the ten earlier checks pass and the message
    // names regionSeparator.
    missingId: {
      id = R.id.addressLine2TextField;
      TextInputLayout addressLine2TextField = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2TextField == null) {
        break missingId;
      }

      id = R.id.autocompleteAddressWidget;
      // The lookup returns the type the local expects, so a view with this id that is not an
      // AutocompleteAddressWidget fails with ClassCastException rather than the missing-view
      // message.
      AutocompleteAddressWidget autocompleteAddressWidget = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteAddressWidget == null) {
        break missingId;
      }

      id = R.id.cityTextField;
      TextInputLayout cityTextField = ViewBindings.findChildViewById(rootView, id);
      if (cityTextField == null) {
        break missingId;
      }

      id = R.id.countryDropDownWidget;
      MaterialDropDownWidget countryDropDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (countryDropDownWidget == null) {
        break missingId;
      }

      id = R.id.firstNameTextField;
      TextInputLayout firstNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextField == null) {
        break missingId;
      }

      id = R.id.lastNameTextField;
      TextInputLayout lastNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextField == null) {
        break missingId;
      }

      id = R.id.phoneNumberDisclaimer;
      TextView phoneNumberDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberDisclaimer == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextField;
      TextInputLayout phoneNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextField == null) {
        break missingId;
      }

      id = R.id.postCodeTextField;
      TextInputLayout postCodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (postCodeTextField == null) {
        break missingId;
      }

      id = R.id.regionDropDownWidget;
      MaterialDropDownWidget regionDropDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (regionDropDownWidget == null) {
        break missingId;
      }

      id = R.id.regionSeparator;
      Space regionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (regionSeparator == null) {
        break missingId;
      }

      // The constructor argument order matches the field order, not the lookup order alone; when
      // adding a view, keep the constructor, the fields and this call in step.
      return new WidgetAddressFormBinding(rootView, addressLine2TextField,
          autocompleteAddressWidget, cityTextField, countryDropDownWidget, firstNameTextField,
          lastNameTextField, phoneNumberDisclaimer, phoneNumberTextField, postCodeTextField,
          regionDropDownWidget, regionSeparator);
    }
    // Any views found before the failure are discarded, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
