/*
 * Binds one address row whose root LinearLayout also serves as its content layout. The fields
 * expose an address text, an error text, and the billing and shipping default toggles, each made
 * of a checkbox, a label and a FrameLayout. Only bind is offered, so the row view must already
 * exist before binding. bind searches for eight children by id and reuses the root for the ninth
 * field. A missing child stops it with a NullPointerException naming that id.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetAccountAddressItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot can return the concrete type without a cast at the call
   * site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  /**
   * Same object as rootView: bind assigns the root to this field instead of searching for a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CheckBox defaultBillingAddressCheckBox;

  @NonNull
  public final TextView defaultBillingAddressTextView;

  @NonNull
  public final FrameLayout defaultBillingContentLayout;

  @NonNull
  public final CheckBox defaultShippingAddressCheckBox;

  @NonNull
  public final TextView defaultShippingAddressTextView;

  @NonNull
  public final FrameLayout defaultShippingContentLayout;

  @NonNull
  public final TextView errorTextView;

  private WidgetAccountAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull LinearLayout contentLayout,
      @NonNull CheckBox defaultBillingAddressCheckBox,
      @NonNull TextView defaultBillingAddressTextView,
      @NonNull FrameLayout defaultBillingContentLayout,
      @NonNull CheckBox defaultShippingAddressCheckBox,
      @NonNull TextView defaultShippingAddressTextView,
      @NonNull FrameLayout defaultShippingContentLayout, @NonNull TextView errorTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.contentLayout = contentLayout;
    this.defaultBillingAddressCheckBox = defaultBillingAddressCheckBox;
    this.defaultBillingAddressTextView = defaultBillingAddressTextView;
    this.defaultBillingContentLayout = defaultBillingContentLayout;
    this.defaultShippingAddressCheckBox = defaultShippingAddressCheckBox;
    this.defaultShippingAddressTextView = defaultShippingAddressTextView;
    this.defaultShippingContentLayout = defaultShippingContentLayout;
    this.errorTextView = errorTextView;
  }

  /**
   * Narrows the interface's View return type to LinearLayout. This is allowed because Java permits
   * covariant return types on overrides.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an existing row view whose descendants carry the eight looked-up ids. The root itself
   * must be a LinearLayout, since it fills both the rootView and contentLayout fields.
   */
  @NonNull
  public static WidgetAccountAddressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      // Runs only after addressTextView has been found. A missing address text therefore raises
      // the NullPointerException below first, and a root that is not a LinearLayout fails here
      // with a ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.defaultBillingAddressCheckBox;
      CheckBox defaultBillingAddressCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (defaultBillingAddressCheckBox == null) {
        break missingId;
      }

      id = R.id.defaultBillingAddressTextView;
      TextView defaultBillingAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultBillingAddressTextView == null) {
        break missingId;
      }

      id = R.id.defaultBillingContentLayout;
      FrameLayout defaultBillingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultBillingContentLayout == null) {
        break missingId;
      }

      id = R.id.defaultShippingAddressCheckBox;
      CheckBox defaultShippingAddressCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (defaultShippingAddressCheckBox == null) {
        break missingId;
      }

      id = R.id.defaultShippingAddressTextView;
      TextView defaultShippingAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultShippingAddressTextView == null) {
        break missingId;
      }

      id = R.id.defaultShippingContentLayout;
      FrameLayout defaultShippingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultShippingContentLayout == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      // This cast targets the same object already cast for contentLayout, so it cannot fail once
      // that earlier cast has succeeded.
      return new WidgetAccountAddressItemBinding((LinearLayout) rootView, addressTextView,
          contentLayout, defaultBillingAddressCheckBox, defaultBillingAddressTextView,
          defaultBillingContentLayout, defaultShippingAddressCheckBox,
          defaultShippingAddressTextView, defaultShippingContentLayout, errorTextView);
    }
    // Reached only through a break; id holds the first missing id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
