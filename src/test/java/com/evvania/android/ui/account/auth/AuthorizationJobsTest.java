/*
 * Drives the sign-in screen end to end under Robolectric: each test signs out, starts an app host
 * and opens the account profile, which needs an account, so the authorization activity opens
 * instead. From there continueWithEmail submits the email step, and the test then uses whichever
 * form follows: login, register or forgot password. After each tap the host settles, and the test
 * checks the shown text, the customer manager's state or the mails the shop server recorded. One
 * server handle is fetched for the whole class and shared by every test.
 */
package com.evvania.android.ui.account.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.LinkHost;
import com.evvania.android.NoCredentialsDevice;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.cms.DocumentActivity;
import com.evvania.android.ui.shop.ShopActivity;
import com.evvania.stubs.shop.ShopServer;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.UUID;

/** The sign-in screen a signed-out customer meets on a screen that needs an account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, shadows = NoCredentialsDevice.class)
public class AuthorizationJobsTest {
    /**
     * Shared by all tests of the class; forgotPasswordMailsAResetLink reads the mails recorded on
     * it.
     */
    private static ShopServer shop;

    /**
     * Runs once, before any test, and keeps the handle for the mail checks.
     */
    @BeforeClass public static void servers() { shop = AppHost.servers(); }

    /**
     * Signing out comes first, so asking for the profile screen lands on the authorization
     * activity. The class check stops the test early if the host opened any other screen.
     */
    private static Activity openSignIn(AppHost host) throws Exception {
        LinkHost.signOut();
        host.start();
        Activity auth = host.open(Screen.accountProfile());
        assertEquals(AuthorizationActivity.class, auth.getClass());
        return auth;
    }

    /**
     * The field id must name a TextInputLayout, since the text goes into the edit text it wraps.
     */
    private static void type(View form, int field, String text) {
        ((TextInputLayout) form.findViewById(field)).getEditText().setText(text);
    }

    /** Taps the linked phrase of a text view, as a finger on the phrase does. */
    private static void tapLink(TextView view, String phrase) {
        Spanned text = (Spanned) view.getText();
        // The span is looked up over the phrase's own range, so in a text with several links the
        // tap goes to the link covering this phrase.
        int at = text.toString().indexOf(phrase);
        text.getSpans(at, at + phrase.length(), ClickableSpan.class)[0].onClick(view);
    }

    /**
     * The GONE check proves the app has left the email step, so callers can look up the next form
     * at once.
     */
    private static void continueWithEmail(AppHost host, Activity auth, String email) throws Exception {
        View verify = auth.findViewById(R.id.authVerifyEmailFormWidget);
        type(verify, R.id.emailTextField, email);
        verify.findViewById(R.id.continueWithEmailButton).performClick();
        // The visibility is read only after settling, because the email step hides only once the
        // click's follow-up work has run.
        host.settle();
        assertEquals(View.GONE, verify.getVisibility());
    }

    /**
     * A known account: the email step leads to the login form, which must echo the email. The
     * right password signs in, finishes the authorization activity and leaves the shop screen in
     * front.
     */
    @Test public void signInRestartsTheAppSignedIn() throws Exception {
        AppHost host = new AppHost();
        Activity auth = openSignIn(host);
        continueWithEmail(host, auth, "demo@evvania.test");
        View login = auth.findViewById(R.id.authLoginFormWidget);
        assertTrue(AppHost.text(login).contains("demo@evvania.test"));
        type(login, R.id.passwordTextField, "evvania123");
        login.findViewById(R.id.loginButton).performClick();
        host.settle();
        assertEquals("demo@evvania.test", CustomerManager.getInstance().getEmail());
        assertTrue(auth.isFinishing());
        // Landing starts again and opens Shop; the VIP customer's home shows her showroom.
        assertEquals(ShopActivity.class, host.top().getClass());
        assertTrue(AppHost.text(host.top().getWindow().getDecorView()).contains("Your VIP showroom"));
    }

    /**
     * Same path with a wrong password: the error text shown comes from the server's answer, and
     * the customer manager stays signed out.
     */
    @Test public void wrongPasswordShowsTheServersMessage() throws Exception {
        AppHost host = new AppHost();
        Activity auth = openSignIn(host);
        continueWithEmail(host, auth, "demo@evvania.test");
        View login = auth.findViewById(R.id.authLoginFormWidget);
        type(login, R.id.passwordTextField, "not-the-password");
        login.findViewById(R.id.loginButton).performClick();
        host.settle();
        assertTrue(AppHost.text(auth.getWindow().getDecorView()).contains("Invalid email or password."));
        assertFalse(CustomerManager.getInstance().isLoggedIn());
    }

    @Test public void newEmailRegistersAnAccount() throws Exception {
        AppHost host = new AppHost();
        Activity auth = openSignIn(host);
        String email = "reg-" + UUID.randomUUID().toString().substring(0, 8) + "@evvania.test";
        continueWithEmail(host, auth, email);
        View register = auth.findViewById(R.id.authRegisterFormWidget);
        assertEquals(View.VISIBLE, register.getVisibility());
        type(register, R.id.passwordTextField, "secret123");
        register.findViewById(R.id.registerButton).performClick();
        host.settle();
        assertEquals(email, CustomerManager.getInstance().getEmail());
    }

    @Test public void forgotPasswordMailsAResetLink() throws Exception {
        AppHost host = new AppHost();
        Activity auth = openSignIn(host);
        continueWithEmail(host, auth, "demo@evvania.test");
        tapLink(auth.findViewById(R.id.authLoginFormWidget).findViewById(R.id.forgotPasswordTextView), "Forgot your password?");
        host.settle();
        View forgot = auth.findViewById(R.id.authForgotPasswordFormWidget);
        assertEquals(View.VISIBLE, forgot.getVisibility());
        // The mail count is taken before submitting, so the new mail is read at exactly that
        // index, whatever earlier tests sent.
        int sent = shop.mails().size();
        forgot.findViewById(R.id.submitButton).performClick();
        host.settle();
        assertTrue(AppHost.text(auth.getWindow().getDecorView()).contains("Your password was reset. Please check your inbox."));
        // After a successful reset the login form is shown again.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.authLoginFormWidget).getVisibility());
        assertEquals("Reset your password", shop.mails().get(sent).get("subject"));
    }

    @Test public void disclaimerLinksOpenTheTermsAndThePrivacyPolicy() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);  // a person taps
        AppHost host = new AppHost();
        Activity auth = openSignIn(host);
        TextView disclaimer = auth.findViewById(R.id.authVerifyEmailFormWidget).findViewById(R.id.disclaimerTextView);
        tapLink(disclaimer, "Terms & Conditions");
        // The terms link opens a document activity. It is closed and the host settled before the
        // second tap, so the privacy check reads the new front view.
        assertEquals(DocumentActivity.class, host.settle().getClass());
        assertTrue(AppHost.text(host.top().getWindow().getDecorView()).contains("Terms of membership"));
        host.top().finish();
        host.settle();
        tapLink(disclaimer, "Privacy Policy");
        host.settle();
        assertTrue(AppHost.text(host.frontView()).contains("Privacy policy"));
    }

    @Test public void socialButtonsAndAGoogleAccount() throws Exception {
        AppHost host = new AppHost();
        Activity auth = openSignIn(host);
        // On a phone without Google accounts or the Facebook app, both buttons leave her on the form.
        auth.findViewById(R.id.authVerifyEmailFormWidget).findViewById(R.id.continueWithGoogleButton).performClick();
        auth.findViewById(R.id.authVerifyEmailFormWidget).findViewById(R.id.continueWithFacebookButton).performClick();
        // Neither social button moves the host away from the authorization activity.
        assertEquals(auth, host.settle());
        assertFalse(CustomerManager.getInstance().isLoggedIn());
        // Gets the activity's own view model, the one its screen observes, so a token can be fed
        // in as the credential callback would.
        AuthViewModel viewModel = new ViewModelProvider((AuthorizationActivity) auth).get(AuthViewModel.class);
        // What the Google credential callback hands on once the person picked an account.
        viewModel.authWithGoogle("google-id-token-1");
        host.settle();
        // The failure message is the email itself, so a failing run shows which address the server
        // gave.
        assertTrue(CustomerManager.getInstance().getEmail(), CustomerManager.getInstance().getEmail().endsWith("@social.evvania.test"));
    }
}
