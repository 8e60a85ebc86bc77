/*
 * Binds the three EditText fields by id and attaches debouncing click listeners to the save button
 * and the change-password header, each calling the fragment's matching handler. Every lookup
 * throws if its view is missing or has the wrong type. unbind nulls the fields, detaches both
 * listeners and throws if it is called a second time.
 */
package com.evvania.android.ui.account.info;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class AccountInformationFragment_ViewBinding implements Unbinder {
  private AccountInformationFragment target;

  /**
   * Kept only so that unbind can detach the save button's listener, since the fragment has no
   * field for this view.
   */
  private View view2131362600;

  private View view2131361984;

  @UiThread
  public AccountInformationFragment_ViewBinding(AccountInformationFragment target, View source) {
    this.target = target;

    View view;
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    // Found without a cast, because only its click is used.
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'onSaveButtonClicked'");
    view2131362600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
    // The same local variable is reused for the second clickable view; the field assignment just
    // below keeps a separate reference for unbind.
    view = Utils.findRequiredView(source, R.id.changePasswordHeaderTV, "method 'onChangePasswordButtonClicked'");
    view2131361984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChangePasswordButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInformationFragment target = this.target;
    // target is nulled on the first call, so any repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailEditText = null;

    view2131362600.setOnClickListener(null);
    view2131362600 = null;
    view2131361984.setOnClickListener(null);
    view2131361984 = null;
  }
}
