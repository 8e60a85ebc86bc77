/*
 * Ties the account add-address layout to typed references for its footer widget, address form
 * widget and scroll view, with the RelativeLayout root returned by getRoot. Both inflate overloads
 * end in bind, which looks up each child by id and builds the binding only when all three are
 * found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.account.address.widget.AccountAddressFooterWidget;
import com.evvania.android.ui.checkout.address.AddressFormWidget;

public final class ActivityAccountAddressAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccountAddressFooterWidget addressFooterWidget;

  @NonNull
  public final AddressFormWidget addressFormWidget;

  @NonNull
  public final ScrollView scrollView;

  private ActivityAccountAddressAddBinding(@NonNull RelativeLayout rootView,
      @NonNull AccountAddressFooterWidget addressFooterWidget,
      @NonNull AddressFormWidget addressFormWidget, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.addressFooterWidget = addressFooterWidget;
    this.addressFormWidget = addressFormWidget;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can give the root layout params
    // that fit the parent, while attaching is done by hand below. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_account_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAddressAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and id always holds the id being tried, so breaking out of the
    // block leaves the first missing view's id for the error.
    missingId: {
      id = R.id.addressFooterWidget;
      AccountAddressFooterWidget addressFooterWidget = ViewBindings.findChildViewById(rootView, id);
      if (addressFooterWidget == null) {
        break missingId;
      }

      id = R.id.addressFormWidget;
      AddressFormWidget addressFormWidget = ViewBindings.findChildViewById(rootView, id);
      if (addressFormWidget == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityAccountAddressAddBinding((RelativeLayout) rootView, addressFooterWidget,
          addressFormWidget, scrollView);
    }
    // If addressFormWidget is absent, the footer lookup succeeds and id is left as
    // R.id.addressFormWidget, so that id's resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
