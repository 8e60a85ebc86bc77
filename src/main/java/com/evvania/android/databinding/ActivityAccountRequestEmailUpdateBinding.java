/*
 * Binds activity_account_request_email_update: a RelativeLayout root, two TextInputLayout fields
 * and a submit button. inflate creates the views from the layout resource, and bind looks up the
 * three children by id in turn. bind returns a holder only when every lookup succeeds; otherwise
 * it throws, naming the first missing id. The root is exposed twice, as rootView and
 * contentLayout.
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
 * Views of activity_account_request_email_update. contentLayout is the root itself.
 */
public final class ActivityAccountRequestEmailUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextInputLayout currentEmailTextField;

  @NonNull
  public final TextInputLayout newEmailTextField;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Private; only bind creates instances, passing the same root view as rootView and
   * contentLayout.
   */
  private ActivityAccountRequestEmailUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextInputLayout currentEmailTextField,
      @NonNull TextInputLayout newEmailTextField, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.currentEmailTextField = currentEmailTextField;
    this.newEmailTextField = newEmailTextField;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRequestEmailUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRequestEmailUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so root is the layout's top view rather than parent. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_account_request_email_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRequestEmailUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is looked up.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Each assignment to id comes before its lookup, so after a break, id identifies the view
      // that was not found.
      id = R.id.currentEmailTextField;
      TextInputLayout currentEmailTextField = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailTextField == null) {
        break missingId;
      }

      // For example, with both this field and submitButton missing, the exception names
      // newEmailTextField, because it is checked first.
      id = R.id.newEmailTextField;
      TextInputLayout newEmailTextField = ViewBindings.findChildViewById(rootView, id);
      if (newEmailTextField == null) {
        break missingId;
      }

      // The last required lookup; past it, all three children are known to be non-null.
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object as contentLayout.
      return new ActivityAccountRequestEmailUpdateBinding((RelativeLayout) rootView, contentLayout,
          currentEmailTextField, newEmailTextField, submitButton);
    }
    // id holds the first lookup that came back empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
