/*
 * Binds the password-confirmation layout to typed fields. Both inflate overloads inflate the
 * layout and end in bind. bind looks up the app bar, the password field and the submit button by
 * id under the root and passes them to the private constructor. Every path therefore either
 * returns a binding with all three views or throws. bind can also be called directly on a view
 * already inflated from this layout.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.appbar.LogoAppBarWidget;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.activity_account_confirm_password_update. Every field is non-null
 * once bind returns.
 */
public final class ActivityAccountConfirmPasswordUpdateBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LogoAppBarWidget appBarWidget;

  @NonNull
  public final TextInputLayout passwordTextField;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Private, so a binding comes only from bind, after every lookup has succeeded.
   */
  private ActivityAccountConfirmPasswordUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LogoAppBarWidget appBarWidget, @NonNull TextInputLayout passwordTextField,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.appBarWidget = appBarWidget;
    this.passwordTextField = passwordTextField;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountConfirmPasswordUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountConfirmPasswordUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_account_confirm_password_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountConfirmPasswordUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // This is a labeled block: each failed lookup jumps past the return to the throw below, with
    // id still set to the view that was not found.
    missingId: {
      id = R.id.appBarWidget;
      LogoAppBarWidget appBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (appBarWidget == null) {
        break missingId;
      }

      id = R.id.passwordTextField;
      TextInputLayout passwordTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityAccountConfirmPasswordUpdateBinding((LinearLayout) rootView, appBarWidget,
          passwordTextField, submitButton);
    }
    // getResourceName turns the int id into "package:id/name". For example, a missing submit
    // button gives a message ending in "id/submitButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
