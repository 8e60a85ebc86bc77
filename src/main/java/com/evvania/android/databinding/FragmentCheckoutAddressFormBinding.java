/*
 * Binds fragment_checkout_address_form: a RelativeLayout root with an address form widget, a
 * bottom section, a confirm button and a ScrollView. inflate builds the tree and calls bind. bind
 * resolves the four children in a fixed order and builds the binding only when all are present.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.checkout.address.AddressFormWidget;
import com.evvania.android.widget.MaterialButton;

public final class FragmentCheckoutAddressFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddressFormWidget addressFormWidget;

  @NonNull
  public final FrameLayout bottomSection;

  @NonNull
  public final MaterialButton confirmAddressButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The constructor is private and called only from bind after every argument is checked, so all
   * fields are non-null.
   */
  private FragmentCheckoutAddressFormBinding(@NonNull RelativeLayout rootView,
      @NonNull AddressFormWidget addressFormWidget, @NonNull FrameLayout bottomSection,
      @NonNull MaterialButton confirmAddressButton, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.addressFormWidget = addressFormWidget;
    this.bottomSection = bottomSection;
    this.confirmAddressButton = confirmAddressButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters; the optional
    // attach follows.
    View root = inflater.inflate(R.layout.fragment_checkout_address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutAddressFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is addressFormWidget, bottomSection, confirmAddressButton, scrollView. The
      // first null decides which ID the exception names, and the remaining lookups are skipped.
      id = R.id.addressFormWidget;
      AddressFormWidget addressFormWidget = ViewBindings.findChildViewById(rootView, id);
      if (addressFormWidget == null) {
        break missingId;
      }

      id = R.id.bottomSection;
      FrameLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.confirmAddressButton;
      MaterialButton confirmAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmAddressButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Unlike in the add-payment binding, scrollView here is a child found by ID, not the root,
      // so it is a different object from getRoot().
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root happens last, so a wrong root type is reported as
      // ClassCastException only after every child is found.
      return new FragmentCheckoutAddressFormBinding((RelativeLayout) rootView, addressFormWidget,
          bottomSection, confirmAddressButton, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
