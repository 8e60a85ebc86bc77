/*
 * Holds typed references for the SMS opt-in bottom sheet of account notifications. It covers a
 * phone number area and text field, a pending opt-in area, a countdown container and widget,
 * resend text, a status badge, title, subtitle, disclaimer, drag handle and submit button. The
 * three-argument inflate creates the layout and passes its root to bind. bind checks the twelve
 * children it looks up and throws a NullPointerException naming the first absent id. The
 * thirteenth field, dialogContent, is the root itself, so it and getRoot refer to the same
 * LinearLayout.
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
import com.evvania.android.widget.CountDownWidget;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.base.tag.TagWidget;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetAccountNotificationsSmsOptinBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the supplied view to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countDownContentLayout;

  @NonNull
  public final CountDownWidget countDownWidget;

  /**
   * Same object as rootView: the root carries this id, so bind casts it instead of looking it up.
   */
  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final TagWidget optinStatusBadge;

  @NonNull
  public final LinearLayout pendingOptinContentLayout;

  @NonNull
  public final LinearLayout phoneNumberContentLayout;

  /**
   * A Material TextInputLayout wraps an EditText, so the entered number is read through that child
   * rather than from this view.
   */
  @NonNull
  public final TextInputLayout phoneNumberTextField;

  @NonNull
  public final TextView resendSmsTextView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetAccountNotificationsSmsOptinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countDownContentLayout, @NonNull CountDownWidget countDownWidget,
      @NonNull LinearLayout dialogContent, @NonNull TextView disclaimerTextView,
      @NonNull ImageView drawerHandleImageView, @NonNull TagWidget optinStatusBadge,
      @NonNull LinearLayout pendingOptinContentLayout,
      @NonNull LinearLayout phoneNumberContentLayout, @NonNull TextInputLayout phoneNumberTextField,
      @NonNull TextView resendSmsTextView, @NonNull MaterialButton submitButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.countDownContentLayout = countDownContentLayout;
    this.countDownWidget = countDownWidget;
    this.dialogContent = dialogContent;
    this.disclaimerTextView = disclaimerTextView;
    this.drawerHandleImageView = drawerHandleImageView;
    this.optinStatusBadge = optinStatusBadge;
    this.pendingOptinContentLayout = pendingOptinContentLayout;
    this.phoneNumberContentLayout = phoneNumberContentLayout;
    this.phoneNumberTextField = phoneNumberTextField;
    this.resendSmsTextView = resendSmsTextView;
    this.submitButton = submitButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAccountNotificationsSmsOptinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not the parent, is returned. It is then added
    // manually, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_account_notifications_sms_optin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAccountNotificationsSmsOptinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order, and the first null ends the block with id still set
    // to that view's id. For example, if the countdown, disclaimer and handle views are found but
    // optinStatusBadge is not, id stays at R.id.optinStatusBadge.
    missingId: {
      id = R.id.countDownContentLayout;
      LinearLayout countDownContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownContentLayout == null) {
        break missingId;
      }

      id = R.id.countDownWidget;
      CountDownWidget countDownWidget = ViewBindings.findChildViewById(rootView, id);
      if (countDownWidget == null) {
        break missingId;
      }

      // Reuses the root without assigning id, so the next failure still reports the correct
      // missing id.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.optinStatusBadge;
      TagWidget optinStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (optinStatusBadge == null) {
        break missingId;
      }

      id = R.id.pendingOptinContentLayout;
      LinearLayout pendingOptinContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingOptinContentLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberContentLayout;
      LinearLayout phoneNumberContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContentLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextField;
      TextInputLayout phoneNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextField == null) {
        break missingId;
      }

      id = R.id.resendSmsTextView;
      TextView resendSmsTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsTextView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. Five parameters are
      // LinearLayouts, counting the root, and four are TextViews, so a swap would still compile
      // but wire the wrong view to a field.
      return new BottomSheetAccountNotificationsSmsOptinBinding((LinearLayout) rootView,
          countDownContentLayout, countDownWidget, dialogContent, disclaimerTextView,
          drawerHandleImageView, optinStatusBadge, pendingOptinContentLayout,
          phoneNumberContentLayout, phoneNumberTextField, resendSmsTextView, submitButton,
          subtitleTextView, titleTextView);
    }
    // getResourceName yields the package:type/entry form of the id, giving a readable message
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
