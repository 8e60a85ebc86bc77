/*
 * Checks the login form widget on its own, inside a bare activity with no app component or server.
 * A listener records each login it receives as "email/password". The test clicks login after each
 * correction to see which field error is set and when the listener is finally reached.
 */
package com.evvania.android.ui.account.auth.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evvania.android.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthLoginFormWidgetTest {

    @Test
    public void loginReachesTheListenerOnlyWithAValidEmailAndPassword() {
        // Robolectric builds and sets up a plain AppCompatActivity just to host the widget.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AuthLoginFormWidget widget = new AuthLoginFormWidget(activity, null);
        activity.setContentView(widget);
        List<String> logins = new ArrayList<>();
        // Only the login callback records anything; the others stay empty because the test taps
        // nothing else.
        widget.setListener(new AuthLoginFormWidget.AuthLoginFormListener() {
            @Override public void onLoginButtonTapped(String email, String password) { logins.add(email + "/" + password); }
            @Override public void onGoogleButtonTapped() { }
            @Override public void onFacebookButtonTapped() { }
            @Override public void onRegisterFormLinkTapped(String email) { }
            @Override public void onTermsAndConditionsLinkTapped() { }
            @Override public void onPrivacyPolicyLinkTapped() { }
            @Override public void onForgotPasswordLinkTapped(String email) { }
        });
        TextInputLayout email = widget.findViewById(R.id.emailTextField);
        TextInputLayout password = widget.findViewById(R.id.passwordTextField);

        // An invalid email with a short password sets only the email error. The password error
        // stays null until the email passes.
        email.getEditText().setText("not-an-email");
        password.getEditText().setText("abc");
        widget.findViewById(R.id.loginButton).performClick();
        assertEquals(activity.getString(R.string.please_enter_valid_email), email.getError());
        assertNull(password.getError());

        // Surrounding spaces are accepted, and the email error clears as soon as the text changes,
        // before any click.
        email.getEditText().setText(" demo@evvania.test ");
        assertNull(email.getError());
        widget.findViewById(R.id.loginButton).performClick();
        assertEquals(activity.getString(R.string.password_too_short), password.getError());

        password.getEditText().setText("  evvania123 ");
        widget.findViewById(R.id.loginButton).performClick();
        assertEquals(List.of("demo@evvania.test/evvania123"), logins);
    }
}
