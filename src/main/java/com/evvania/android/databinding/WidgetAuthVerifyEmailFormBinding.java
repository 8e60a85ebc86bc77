/*
 * Binds the views of a merge layout holding an email field, three continue buttons and a
 * disclaimer, so callers reach them through typed fields. inflate adds the layout's views into a
 * given parent and then hands that parent to bind. bind looks up each view by id and throws a
 * NullPointerException naming the first required one that is absent. The parent doubles as the
 * root returned by getRoot, so the binding holds no view of its own besides the children found
 * inside that parent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for widget_auth_verify_email_form, a merge layout inflated into the verify-email form
 * widget. The Facebook button is the only view a layout may leave out; it is then null.
 */
public final class WidgetAuthVerifyEmailFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton continueWithEmailButton;

  /**
   * Callers must null-check this before setting listeners, text or visibility on it.
   */
  @Nullable
  public final MaterialButton continueWithFacebookButton;

  @NonNull
  public final MaterialButton continueWithGoogleButton;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final TextInputLayout emailTextField;

  private WidgetAuthVerifyEmailFormBinding(@NonNull View rootView,
      @NonNull MaterialButton continueWithEmailButton,
      @Nullable MaterialButton continueWithFacebookButton,
      @NonNull MaterialButton continueWithGoogleButton, @NonNull TextView disclaimerTextView,
      @NonNull TextInputLayout emailTextField) {
    this.rootView = rootView;
    this.continueWithEmailButton = continueWithEmailButton;
    this.continueWithFacebookButton = continueWithFacebookButton;
    this.continueWithGoogleButton = continueWithGoogleButton;
    this.disclaimerTextView = disclaimerTextView;
    this.emailTextField = emailTextField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAuthVerifyEmailFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the merge layout is inflated straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument overload attaches the inflated children to parent,
    // which is why parent, and not a returned view, is bound next.
    inflater.inflate(R.layout.widget_auth_verify_email_form, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAuthVerifyEmailFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.continueWithEmailButton;
      MaterialButton continueWithEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithEmailButton == null) {
        break missingId;
      }

      // Optional: no missing-view check.
      id = R.id.continueWithFacebookButton;
      // id still moves to this view's id, but the next assignment replaces it before any break, so
      // a failure is never reported under the optional id.
      MaterialButton continueWithFacebookButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.continueWithGoogleButton;
      MaterialButton continueWithGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithGoogleButton == null) {
        break missingId;
      }

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.emailTextField;
      TextInputLayout emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      return new WidgetAuthVerifyEmailFormBinding(rootView, continueWithEmailButton,
          continueWithFacebookButton, continueWithGoogleButton, disclaimerTextView,
          emailTextField);
    }
    // For example, if the Google button is absent, id holds R.id.continueWithGoogleButton and the
    // message ends with its full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
