/*
 * Binds the account validation layout, whose root is a vertical LinearLayout, to typed fields.
 * inflate() creates the view tree from R.layout.activity_account_validation and forwards it to
 * bind(). bind() resolves seven required children by id: the logo app bar, the code input field,
 * the countdown widget, the resend text, the submit button, and the subtitle and title texts. The
 * root itself fills contentLayout. The first child not found stops binding with a
 * NullPointerException naming its id, so an instance exists only when every field is non-null.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.CountDownWidget;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.appbar.LogoAppBarWidget;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAccountValidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LogoAppBarWidget appBarWidget;

  @NonNull
  public final TextInputLayout codeTextField;

  /**
   * Not a separate child: bind() sets it to the root, so it and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CountDownWidget countDownTextView;

  @NonNull
  public final TextView resendCodeTextView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ActivityAccountValidationBinding(@NonNull LinearLayout rootView,
      @NonNull LogoAppBarWidget appBarWidget, @NonNull TextInputLayout codeTextField,
      @NonNull LinearLayout contentLayout, @NonNull CountDownWidget countDownTextView,
      @NonNull TextView resendCodeTextView, @NonNull MaterialButton submitButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appBarWidget = appBarWidget;
    this.codeTextField = codeTextField;
    this.contentLayout = contentLayout;
    this.countDownTextView = countDownTextView;
    this.resendCodeTextView = resendCodeTextView;
    this.submitButton = submitButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without the inflater attaching; the
    // explicit addView below does that, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_account_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountValidationBinding bind(@NonNull View rootView) {
    int id;
    // Search order is appBarWidget, codeTextField, countDownTextView, resendCodeTextView,
    // submitButton, subtitleTextView, titleTextView; id always holds the id of the current step.
    missingId: {
      id = R.id.appBarWidget;
      LogoAppBarWidget appBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (appBarWidget == null) {
        break missingId;
      }

      id = R.id.codeTextField;
      TextInputLayout codeTextField = ViewBindings.findChildViewById(rootView, id);
      if (codeTextField == null) {
        break missingId;
      }

      // The root doubles as contentLayout, so it needs neither a search nor a null check; a
      // non-LinearLayout root fails this cast with ClassCastException before countDownTextView is
      // looked up.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.countDownTextView;
      CountDownWidget countDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTextView == null) {
        break missingId;
      }

      id = R.id.resendCodeTextView;
      TextView resendCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTextView == null) {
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

      // Last lookup. If both subtitleTextView and titleTextView were absent, only subtitleTextView
      // would be reported, because it is checked first.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Three arguments are plain TextViews, so
      // their order must match the constructor by hand: a swap compiles.
      return new ActivityAccountValidationBinding((LinearLayout) rootView, appBarWidget, codeTextField,
          contentLayout, countDownTextView, resendCodeTextView, submitButton, subtitleTextView,
          titleTextView);
    }
    // For example, if codeTextField is missing, the break leaves id at R.id.codeTextField and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
