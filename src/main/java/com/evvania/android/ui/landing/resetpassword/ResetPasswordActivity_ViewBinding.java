/*
 * Butter Knife binding for ResetPasswordActivity that finds the submit button, password field and
 * background view, stores them in the activity's fields and routes debounced clicks to submitClick
 * and backgroundClick. unbind undoes all of this exactly once.
 */
package com.evvania.android.ui.landing.resetpassword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    private View submitButtonView;
    private View backgroundView;

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout; the description string is only used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'submitClick'");
        target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", ActionButton.class);
        submitButtonView = view;
        // The debouncing listener drops a repeat tap arriving before the first is handled, so a
        // double tap calls submitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.background, "method 'backgroundClick'");
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backgroundClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // Clearing target first makes any second unbind call fail here instead of touching nulled
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.submitButton = null;
        target.passwordEditText = null;

        // Detaching listeners stops the retained views from calling back into a finished activity.
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;
    }
}
