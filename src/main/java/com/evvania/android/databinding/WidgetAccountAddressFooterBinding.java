/*
 * Gives typed access to the footer of the account address form: two default-address toggle groups,
 * a delete disclaimer and a pair of action buttons. A caller either inflates the footer layout
 * into an existing parent, which then serves as the binding root, or binds a view tree it already
 * has. Both paths go through bind, which looks up all nine children in a fixed order and builds
 * the holder only when every one is present. Because of that, every public field is non-null once
 * an instance exists.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class WidgetAccountAddressFooterBinding implements ViewBinding {
  /**
   * Root of the bound tree. When inflate was used, this is the parent the caller supplied rather
   * than a view created here.
   */
  @NonNull
  private final View rootView;

  /**
   * The billing toggle is bound as three separate views: this checkbox, its label and a
   * FrameLayout. The three shipping fields below follow the same pattern.
   */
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
  public final TextView deleteAddressDisclaimer;

  /**
   * Both buttons are typed as the app's own MaterialButton from its widget package, a class
   * distinct from the Material Components button used by the card payment row.
   */
  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton saveButton;

  private WidgetAccountAddressFooterBinding(@NonNull View rootView,
      @NonNull CheckBox defaultBillingAddressCheckBox,
      @NonNull TextView defaultBillingAddressTextView,
      @NonNull FrameLayout defaultBillingContentLayout,
      @NonNull CheckBox defaultShippingAddressCheckBox,
      @NonNull TextView defaultShippingAddressTextView,
      @NonNull FrameLayout defaultShippingContentLayout,
      @NonNull TextView deleteAddressDisclaimer, @NonNull MaterialButton deleteButton,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.defaultBillingAddressCheckBox = defaultBillingAddressCheckBox;
    this.defaultBillingAddressTextView = defaultBillingAddressTextView;
    this.defaultBillingContentLayout = defaultBillingContentLayout;
    this.defaultShippingAddressCheckBox = defaultShippingAddressCheckBox;
    this.defaultShippingAddressTextView = defaultShippingAddressTextView;
    this.defaultShippingContentLayout = defaultShippingContentLayout;
    this.deleteAddressDisclaimer = deleteAddressDisclaimer;
    this.deleteButton = deleteButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the footer's views to parent, and bind then
   * treats parent as the root. Inflating twice into the same parent adds a second set of children.
   */
  @NonNull
  public static WidgetAccountAddressFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named NullPointerException, because the annotation does not block a null
    // parent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_account_address_footer, parent);
    return bind(parent);
  }

  /**
   * Accepts any view whose descendants hold the nine ids. Each lookup result is assigned to its
   * declared type, so a view of the wrong class under a matching id raises ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static WidgetAccountAddressFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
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

      id = R.id.deleteAddressDisclaimer;
      TextView deleteAddressDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddressDisclaimer == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new WidgetAccountAddressFooterBinding(rootView, defaultBillingAddressCheckBox,
          defaultBillingAddressTextView, defaultBillingContentLayout, defaultShippingAddressCheckBox,
          defaultShippingAddressTextView, defaultShippingContentLayout, deleteAddressDisclaimer,
          deleteButton, saveButton);
    }
    // Reached only through a break, so id is the first required id that was not found.
    // getResourceName expands it to package:type/name for the message; an id unknown to the
    // resources would make that call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
