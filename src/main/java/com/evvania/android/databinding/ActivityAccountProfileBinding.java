/*
 * Binds activity_account_profile: a RelativeLayout root with three TextInputLayout fields and five
 * MaterialButton views. inflate builds the tree from the layout resource and passes the root to
 * bind. bind finds each required child by id, one after another, and stops at the first absent
 * one, which it reports in the exception. If every lookup succeeds, it returns one holder whose
 * public fields give callers direct access to those views. The root appears twice, as rootView and
 * as contentLayout.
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
 * Views of activity_account_profile. contentLayout is the root itself.
 */
public final class ActivityAccountProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton birthdayButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MaterialButton emailButton;

  @NonNull
  public final TextInputLayout emailTextField;

  @NonNull
  public final TextInputLayout firstNameTextField;

  @NonNull
  public final TextInputLayout lastNameTextField;

  @NonNull
  public final MaterialButton manageDataButton;

  @NonNull
  public final MaterialButton passwordButton;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Ten views in field order; only bind constructs this, with rootView and contentLayout being the
   * same view.
   */
  private ActivityAccountProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton birthdayButton, @NonNull RelativeLayout contentLayout,
      @NonNull MaterialButton emailButton, @NonNull TextInputLayout emailTextField,
      @NonNull TextInputLayout firstNameTextField, @NonNull TextInputLayout lastNameTextField,
      @NonNull MaterialButton manageDataButton, @NonNull MaterialButton passwordButton,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.birthdayButton = birthdayButton;
    this.contentLayout = contentLayout;
    this.emailButton = emailButton;
    this.emailTextField = emailTextField;
    this.firstNameTextField = firstNameTextField;
    this.lastNameTextField = lastNameTextField;
    this.manageDataButton = manageDataButton;
    this.passwordButton = passwordButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind searches. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_account_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first missing id ends the block. For example, if emailButton and submitButton are both
      // absent, the message names emailButton, because it is checked first.
      id = R.id.birthdayButton;
      MaterialButton birthdayButton = ViewBindings.findChildViewById(rootView, id);
      if (birthdayButton == null) {
        break missingId;
      }

      // This cast follows the birthdayButton lookup, so a missing birthdayButton is reported as a
      // NullPointerException before a wrong root type can raise ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.emailButton;
      MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      // The bound views are the TextInputLayout wrappers; the EditText inside each one is not a
      // field here.
      id = R.id.emailTextField;
      TextInputLayout emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.firstNameTextField;
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of breaking.
      TextInputLayout firstNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextField == null) {
        break missingId;
      }

      id = R.id.lastNameTextField;
      TextInputLayout lastNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextField == null) {
        break missingId;
      }

      // The remaining three button lookups follow the same pattern; each one updates id before
      // searching, so the throw reports the correct resource.
      id = R.id.manageDataButton;
      MaterialButton manageDataButton = ViewBindings.findChildViewById(rootView, id);
      if (manageDataButton == null) {
        break missingId;
      }

      id = R.id.passwordButton;
      MaterialButton passwordButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; no field of the holder is
      // null.
      return new ActivityAccountProfileBinding((RelativeLayout) rootView, birthdayButton,
          contentLayout, emailButton, emailTextField, firstNameTextField, lastNameTextField,
          manageDataButton, passwordButton, submitButton);
    }
    // id holds the first lookup that came back empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
