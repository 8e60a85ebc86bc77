/*
 * Binds activity_account_request_password_update: a RelativeLayout root, three TextInputLayout
 * fields and a submit button. inflate builds the views from the layout resource and passes the
 * root to bind. bind resolves the four children by id in a fixed order and exits at the first one
 * that is absent, throwing with that resource name. When all are present it returns a holder whose
 * fields are all non-null. contentLayout and rootView refer to one view.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_account_request_password_update. contentLayout is the root itself.
 */
public final class ActivityAccountRequestPasswordUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextInputLayout currentPasswordTextField;

  @NonNull
  public final TextInputLayout passwordConfirmationTextField;

  @NonNull
  public final TextInputLayout passwordTextField;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Private, with arguments in field order; bind passes the root as both rootView and
   * contentLayout.
   */
  private ActivityAccountRequestPasswordUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextInputLayout currentPasswordTextField,
      @NonNull TextInputLayout passwordConfirmationTextField,
      @NonNull TextInputLayout passwordTextField, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.currentPasswordTextField = currentPasswordTextField;
    this.passwordConfirmationTextField = passwordConfirmationTextField;
    this.passwordTextField = passwordTextField;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRequestPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRequestPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself for bind to search. attachToParent true
    // together with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_account_request_password_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRequestPasswordUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type throws ClassCastException ahead of
      // any missing-view error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The checks follow field order, which puts passwordConfirmationTextField before
      // passwordTextField. If both of those are absent, the message names the confirmation field.
      id = R.id.currentPasswordTextField;
      TextInputLayout currentPasswordTextField = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTextField == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationTextField;
      // A view with this id that is not a TextInputLayout throws ClassCastException on assignment
      // rather than taking the break.
      TextInputLayout passwordConfirmationTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationTextField == null) {
        break missingId;
      }

      id = R.id.passwordTextField;
      TextInputLayout passwordTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField == null) {
        break missingId;
      }

      // The last check. Reaching the return means all four lookups found their views.
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The argument order must match the constructor: current, confirmation, then new password
      // field. Swapping two TextInputLayout arguments would still compile but bind the wrong
      // views.
      return new ActivityAccountRequestPasswordUpdateBinding((RelativeLayout) rootView,
          contentLayout, currentPasswordTextField, passwordConfirmationTextField, passwordTextField,
          submitButton);
    }
    // id holds the first lookup that came back empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
