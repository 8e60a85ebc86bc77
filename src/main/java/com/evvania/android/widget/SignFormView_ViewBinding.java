/*
 * Fills each @BindView field of a SignFormView with the matching child of the source view, and
 * clears those fields again on unbind. ButterKnife.bind in SignFormView's constructor resolves to
 * this class, with the view itself as the source. findRequiredViewAsType looks each view up by id
 * and fails with an error naming the field when the view is absent or of the wrong type; the
 * description strings are there for that message.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SignFormView_ViewBinding implements Unbinder {
  private SignFormView target;

  @UiThread
  public SignFormView_ViewBinding(SignFormView target, View source) {
    this.target = target;

    target.emailHolder = Utils.findRequiredViewAsType(source, R.id.emailHolder, "field 'emailHolder'", FloatLabelLayout.class);
    target.passwordHolder = Utils.findRequiredViewAsType(source, R.id.passwordHolder, "field 'passwordHolder'", FloatLabelLayout.class);
    target.editLabel = Utils.findRequiredViewAsType(source, R.id.editLabel, "field 'editLabel'", TextView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitleTextView, "field 'subtitleTextView'", TextView.class);
    target.bottomTextView = Utils.findRequiredViewAsType(source, R.id.bottomTextView, "field 'bottomTextView'", TextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", ActionButton.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignFormView target = this.target;
    // target is nulled before the fields are cleared, so a second unbind reaches this check and
    // throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailHolder = null;
    target.passwordHolder = null;
    target.editLabel = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.bottomTextView = null;
    target.submitButton = null;
    target.closeButton = null;
  }
}
