/*
 * Connects the activity's layout to its fields and click handlers, and undoes that on unbind. The
 * constructor finds the submit button, password field and background view in the source view, and
 * fails if any is missing or has the wrong type. Clicks on the button and background go through
 * debounced listeners to submitClick and backgroundClick. Both clickable views are kept so unbind
 * can detach their listeners.
 */
package com.evvania.android.ui.landing.resetpassword;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class ResetPasswordAndLoginCustomerActivity_ViewBinding implements Unbinder {
  private ResetPasswordAndLoginCustomerActivity target;

  private View submitButtonView;
  private View backgroundView;

  public ResetPasswordAndLoginCustomerActivity_ViewBinding(
      final ResetPasswordAndLoginCustomerActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the exception message
    // when the id is not found.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'submitButton' and method 'submitClick'");
    target.submitButton = Utils.castView(view, R.id.button_submit, "field 'submitButton'", ActionButton.class);
    submitButtonView = view;
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitClick();
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.background, "method 'backgroundClick'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backgroundClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordAndLoginCustomerActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitButton = null;
    target.passwordEditText = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
