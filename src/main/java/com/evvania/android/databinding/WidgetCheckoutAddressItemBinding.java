/*
 * Binds a checkout address row: a RelativeLayout root, also used as contentLayout, holding an
 * address text view, an error text view and a radio button. bind looks up the three children by
 * resource ID and throws naming the first one missing.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetCheckoutAddressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RadioButton radioButton;

  private WidgetCheckoutAddressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTextView, @NonNull RelativeLayout contentLayout,
      @NonNull TextView errorTextView, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.contentLayout = contentLayout;
    this.errorTextView = errorTextView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckoutAddressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      // Unlike the children, contentLayout is the root cast to RelativeLayout. This cast sits
      // after the address lookup, so a missing address is reported by ID before a wrong root type
      // can throw ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      // The error text view and the radio button are checked in that order, so if both are absent
      // only errorTextView is named.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // rootView and contentLayout end up as the same view.
      return new WidgetCheckoutAddressItemBinding((RelativeLayout) rootView, addressTextView,
          contentLayout, errorTextView, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
