/*
 * Gives typed access to the views of the checkout address-confirmation bottom sheet, including an
 * address-line text field, an address summary, a drawer handle, edit and submit buttons, a layout
 * container and a BannerWidget. inflate creates the tree from the layout resource and hands it to
 * bind. bind resolves eight children by id and returns an instance only when all are present,
 * otherwise throwing with the resource name of the first missing one. The top-level LinearLayout
 * fills two fields, the private root and the public dialogContent, which therefore always refer to
 * the same object.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.base.info.BannerWidget;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetCheckoutAddressConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextInputLayout wrapper, not the text field inside it; the entered text is reached
   * through its getEditText.
   */
  @NonNull
  public final TextInputLayout addressLine2TextField;

  @NonNull
  public final TextView addressSummaryTextView;

  /**
   * Not a separate child: bind assigns the root view itself here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final LinearLayout missingInfoContentLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final BannerWidget warningBanner;

  /**
   * Arguments are positional, so bind must pass them in this order; swapping two of the same type,
   * such as editButton and submitButton, would still compile but wire the buttons the wrong way
   * round.
   */
  private BottomSheetCheckoutAddressConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout addressLine2TextField, @NonNull TextView addressSummaryTextView,
      @NonNull LinearLayout dialogContent, @NonNull ImageView drawerHandleImageView,
      @NonNull MaterialButton editButton, @NonNull LinearLayout missingInfoContentLayout,
      @NonNull MaterialButton submitButton, @NonNull TextView titleTextView,
      @NonNull BannerWidget warningBanner) {
    this.rootView = rootView;
    this.addressLine2TextField = addressLine2TextField;
    this.addressSummaryTextView = addressSummaryTextView;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.editButton = editButton;
    this.missingInfoContentLayout = missingInfoContentLayout;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
    this.warningBanner = warningBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCheckoutAddressConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; a non-null parent only lends
    // layout parameters at this point.
    View root = inflater.inflate(R.layout.bottom_sheet_checkout_address_confirmation, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, and requires a non-null parent whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCheckoutAddressConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check jumps past the return to the throw, leaving id set to the id whose view
    // was absent.
    missingId: {
      id = R.id.addressLine2TextField;
      TextInputLayout addressLine2TextField = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2TextField == null) {
        break missingId;
      }

      id = R.id.addressSummaryTextView;
      TextView addressSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressSummaryTextView == null) {
        break missingId;
      }

      // No lookup and no id update: the root itself is the dialogContent view, so it is cast
      // directly, and a miss on the next check still reports drawerHandleImageView.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.missingInfoContentLayout;
      LinearLayout missingInfoContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (missingInfoContentLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.warningBanner;
      // warningBanner is the last check, so reaching its null test means the seven earlier views
      // were all found.
      BannerWidget warningBanner = ViewBindings.findChildViewById(rootView, id);
      if (warningBanner == null) {
        break missingId;
      }

      return new BottomSheetCheckoutAddressConfirmationBinding((LinearLayout) rootView,
          addressLine2TextField, addressSummaryTextView, dialogContent, drawerHandleImageView,
          editButton, missingInfoContentLayout, submitButton, titleTextView, warningBanner);
    }
    // If warningBanner alone is missing, id still equals R.id.warningBanner and the message ends
    // in id/warningBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
