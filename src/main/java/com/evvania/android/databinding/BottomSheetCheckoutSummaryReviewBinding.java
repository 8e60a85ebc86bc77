/*
 * Gives typed access to the views of the checkout summary review bottom sheet: RelativeLayouts,
 * FrameLayouts and TextViews for shipping address and payment, a
 * CheckoutSummaryPriorityCareWidget, a title, a drawer handle, a button container and negative and
 * positive buttons. inflate builds the tree and passes it to bind, which resolves fourteen
 * children by id and returns an instance only when every one is present. The first missing id
 * stops the search and is reported by resource name in a NullPointerException. The top-level
 * LinearLayout fills both the private root and the public dialogContent field.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.checkout.summary.widget.CheckoutSummaryPriorityCareWidget;
import com.evvania.android.widget.MaterialButton;

public final class BottomSheetCheckoutSummaryReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout, like paymentIconContainer, so bind cannot tell the two apart by type; only
   * their ids keep them from being mixed up.
   */
  @NonNull
  public final FrameLayout addressIconContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final FrameLayout paymentIconContainer;

  @NonNull
  public final TextView paymentInfoTextView;

  @NonNull
  public final TextView paymentLabel;

  /**
   * Bound as a RelativeLayout; if the layout changes this view's class, the field type must change
   * too, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout paymentSection;

  @NonNull
  public final MaterialButton positiveButton;

  /**
   * Custom view from the checkout summary widget package; bind requires the view at this id to be
   * this class or a subclass.
   */
  @NonNull
  public final CheckoutSummaryPriorityCareWidget priorityCareWidget;

  @NonNull
  public final TextView shippingAddressLabel;

  @NonNull
  public final RelativeLayout shippingAddressSection;

  @NonNull
  public final TextView shippingInfoTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameter order must match the call in bind; the five TextView and two MaterialButton
   * parameters could be swapped without a compile error.
   */
  private BottomSheetCheckoutSummaryReviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addressIconContainer, @NonNull LinearLayout buttonsContainer,
      @NonNull LinearLayout dialogContent, @NonNull ImageView drawerHandleImageView,
      @NonNull MaterialButton negativeButton, @NonNull FrameLayout paymentIconContainer,
      @NonNull TextView paymentInfoTextView, @NonNull TextView paymentLabel,
      @NonNull RelativeLayout paymentSection, @NonNull MaterialButton positiveButton,
      @NonNull CheckoutSummaryPriorityCareWidget priorityCareWidget,
      @NonNull TextView shippingAddressLabel, @NonNull RelativeLayout shippingAddressSection,
      @NonNull TextView shippingInfoTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addressIconContainer = addressIconContainer;
    this.buttonsContainer = buttonsContainer;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.negativeButton = negativeButton;
    this.paymentIconContainer = paymentIconContainer;
    this.paymentInfoTextView = paymentInfoTextView;
    this.paymentLabel = paymentLabel;
    this.paymentSection = paymentSection;
    this.positiveButton = positiveButton;
    this.priorityCareWidget = priorityCareWidget;
    this.shippingAddressLabel = shippingAddressLabel;
    this.shippingAddressSection = shippingAddressSection;
    this.shippingInfoTextView = shippingInfoTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCheckoutSummaryReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root; the parent, when non-null, only
    // provides layout parameters here.
    View root = inflater.inflate(R.layout.bottom_sheet_checkout_summary_review, parent, false);
    if (attachToParent) {
      // Attaching after inflation needs a non-null parent; with attachToParent true and a null
      // parent this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCheckoutSummaryReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Fourteen lookups run in field-name order and stop at the first null. If both paymentLabel
    // and shippingAddressLabel are absent, the break after paymentLabel skips the rest, so only
    // paymentLabel is named.
    missingId: {
      id = R.id.addressIconContainer;
      FrameLayout addressIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressIconContainer == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so id keeps R.id.buttonsContainer until
      // the next assignment; this step cannot break out of the block.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.paymentIconContainer;
      FrameLayout paymentIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentIconContainer == null) {
        break missingId;
      }

      id = R.id.paymentInfoTextView;
      TextView paymentInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoTextView == null) {
        break missingId;
      }

      id = R.id.paymentLabel;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.paymentSection;
      RelativeLayout paymentSection = ViewBindings.findChildViewById(rootView, id);
      if (paymentSection == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.priorityCareWidget;
      // findChildViewById is generic, so the type comes from this declaration; a view of another
      // class at this id makes the assignment throw ClassCastException rather than reach the null
      // check.
      CheckoutSummaryPriorityCareWidget priorityCareWidget = ViewBindings.findChildViewById(rootView, id);
      if (priorityCareWidget == null) {
        break missingId;
      }

      id = R.id.shippingAddressLabel;
      TextView shippingAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLabel == null) {
        break missingId;
      }

      id = R.id.shippingAddressSection;
      RelativeLayout shippingAddressSection = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressSection == null) {
        break missingId;
      }

      id = R.id.shippingInfoTextView;
      TextView shippingInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All fourteen lookups have passed here; the root is cast again for the private field,
      // yielding the same object as dialogContent.
      return new BottomSheetCheckoutSummaryReviewBinding((LinearLayout) rootView,
          addressIconContainer, buttonsContainer, dialogContent, drawerHandleImageView,
          negativeButton, paymentIconContainer, paymentInfoTextView, paymentLabel, paymentSection,
          positiveButton, priorityCareWidget, shippingAddressLabel, shippingAddressSection,
          shippingInfoTextView, titleTextView);
    }
    // Reached only by a break, so id names the first view that was not found; a missing
    // titleTextView alone, the last check, yields a message ending in id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
