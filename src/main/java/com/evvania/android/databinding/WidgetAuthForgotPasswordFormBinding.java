/*
 * Holds the email field, submit button and switch-to-register text of the forgot-password form.
 * inflate attaches the form layout to the caller's parent and then calls bind on that same parent,
 * so getRoot returns the caller's widget. bind checks emailTextField, submitButton and
 * switchToRegisterTextView in that order. It constructs the binding only if all three are found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for widget_auth_forgot_password_form, a merge layout inflated into the forgot-password
 * form widget. All three views are required.
 */
public final class WidgetAuthForgotPasswordFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputLayout emailTextField;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView switchToRegisterTextView;

  private WidgetAuthForgotPasswordFormBinding(@NonNull View rootView,
      @NonNull TextInputLayout emailTextField, @NonNull MaterialButton submitButton,
      @NonNull TextView switchToRegisterTextView) {
    this.rootView = rootView;
    this.emailTextField = emailTextField;
    this.submitButton = submitButton;
    this.switchToRegisterTextView = switchToRegisterTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAuthForgotPasswordFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the merge layout is inflated straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The value returned by this two-argument inflate is discarded, because when attaching it is
    // the parent itself. bind looks the views up in parent directly.
    inflater.inflate(R.layout.widget_auth_forgot_password_form, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAuthForgotPasswordFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The email field is checked first, so it is the id reported when the whole form is missing.
      id = R.id.emailTextField;
      TextInputLayout emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.switchToRegisterTextView;
      TextView switchToRegisterTextView = ViewBindings.findChildViewById(rootView, id);
      if (switchToRegisterTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups returned a view.
      return new WidgetAuthForgotPasswordFormBinding(rootView, emailTextField, submitButton,
          switchToRegisterTextView);
    }
    // For example, if submitButton is absent, id is R.id.submitButton here and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
