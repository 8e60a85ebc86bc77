/*
 * Robolectric tests that drive the account profile screens against the stub servers: saving a new
 * name, requesting an email change, confirming one from its mailed link, changing the password,
 * and the errors each form shows. Most tests register a fresh customer through ShopCustomer and
 * sign in through an AppHost. They open screens by Screen deep links, type into fields, click
 * submit, then call host.settle() before reading what is shown. Tokens and recipients come from
 * the stub server's mail list, where the last entry is the newest. Reading a token this way
 * depends on no other mail being sent in between.
 */
package com.evvania.android.ui.account.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.LandingActivity;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.account.ShopCustomer;
import com.evvania.android.ui.account.profile.email.confirm.AccountConfirmEmailUpdateActivity;
import com.evvania.android.ui.account.profile.password.update.AccountRequestPasswordUpdateActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import static com.evvania.android.ui.account.Views.shown;
import static com.evvania.android.ui.account.Views.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Personal information, email change (request and link) and password change, each on a new account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class AccountProfileJobsTest {
    /**
     * Runs once before any test in the class. Later tests reach the same mail list through
     * AppHost.servers() again.
     */
    @BeforeClass public static void servers() { AppHost.servers(); }

    /**
     * Starts an app host already signed in as the given customer and returns it for the test to
     * open screens in.
     */
    private static AppHost signedIn(ShopCustomer customer) throws Exception {
        return customer.startSignedIn();
    }

    @Test public void profileSavesTheNewName() throws Exception {
        AppHost host = signedIn(ShopCustomer.register());
        Activity profile = host.open(Screen.accountProfile());
        type(profile, R.id.firstNameTextField, "Mara");
        type(profile, R.id.lastNameTextField, "Lind");
        profile.findViewById(R.id.submitButton).performClick();
        // Settling after the click lets the save's result reach the screen before the text is
        // read.
        host.settle();
        // The shown text doubles as the failure message, so a failed run prints what the screen
        // actually said.
        assertTrue(shown(host), shown(host).contains("Your personal information was successfully saved."));
        // Also checks the name held by the CustomerManager singleton, not only the success
        // message.
        assertEquals("Mara", CustomerManager.getInstance().getFirstName());
    }

    @Test public void emailChangeIsRequestedFromTheProfile() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        AppHost host = signedIn(customer);
        host.open(Screen.accountProfile()).findViewById(R.id.emailButton).performClick();
        // settle() returns the activity now in front, which is the request screen opened by the
        // email button.
        Activity request = host.settle();
        // The "new-" prefix keeps the address different from the current one, which the form
        // refuses (see the last test).
        type(request, R.id.newEmailTextField, "new-" + customer.email);
        request.findViewById(R.id.submitButton).performClick();
        host.settle();
        assertTrue(shown(host), shown(host).contains("Please confirm your new email address."));
        List<Map<String, String>> mails = AppHost.servers().mails();
        // The newest mail must be addressed to the new email. For "a@x", that is "new-a@x".
        assertEquals("new-" + customer.email, mails.get(mails.size() - 1).get("to"));
    }

    @Test public void emailChangeLinkConfirmsTheNewEmail() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        // Requests the change through the API rather than the UI, so only the link-handling path
        // is under test here.
        customer.call("POST", "v7/auth/request_email_change", "{\"email\":\"moved-" + customer.email + "\"}");
        List<Map<String, String>> mails = AppHost.servers().mails();
        String token = mails.get(mails.size() - 1).get("token");
        // The returned host is discarded. The link is launched in a fresh AppHost, as if tapped
        // from the mail.
        signedIn(customer);
        AppHost host = new AppHost();
        host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/auth/confirm-email-change/?email_change_token=" + token))
                .setClass(RuntimeEnvironment.getApplication(), LandingActivity.class));
        assertEquals(AccountConfirmEmailUpdateActivity.class, host.top().getClass());
        assertTrue(shown(host), shown(host).contains("Your email has been successfully changed."));
        // No assertion follows. Any exception from signing in with the moved address fails the
        // test.
        ShopCustomer.signIn("moved-" + customer.email, ShopCustomer.PASSWORD);
    }

    @Test public void passwordIsChangedWithTheCurrentOne() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        AppHost host = signedIn(customer);
        host.open(Screen.accountProfile()).findViewById(R.id.passwordButton).performClick();
        Activity password = host.settle();
        assertEquals(AccountRequestPasswordUpdateActivity.class, password.getClass());
        type(password, R.id.currentPasswordTextField, ShopCustomer.PASSWORD);
        type(password, R.id.passwordTextField, "newsecret1");
        type(password, R.id.passwordConfirmationTextField, "newsecret1");
        password.findViewById(R.id.submitButton).performClick();
        host.settle();
        // Signing in with the new password is the real check that the server stored it.
        ShopCustomer.signIn(customer.email, "newsecret1");
    }

    @Test public void formsStopOnWrongInputAndShowTheServersError() throws Exception {
        ShopCustomer customer = ShopCustomer.register();
        AppHost host = signedIn(customer);
        Activity profile = host.open(Screen.accountProfile());
        // An empty first name is caught by the form's own check.
        type(profile, R.id.firstNameTextField, "");
        profile.findViewById(R.id.submitButton).performClick();
        host.settle();
        assertTrue(shown(host).contains("Please enter your first name."));

        Activity request = host.open(Screen.accountRequestEmailUpdate());
        type(request, R.id.newEmailTextField, customer.email);
        request.findViewById(R.id.submitButton).performClick();
        // No settle before this check, so the "different email" error is set on the field by the
        // screen itself, without the server.
        assertEquals("Please enter a different email address", ((TextInputLayout) request.findViewById(R.id.newEmailTextField)).getError());
        // The seeded demo account's address, which already belongs to another customer, so the
        // server refuses it.
        type(request, R.id.newEmailTextField, "demo@evvania.test");
        request.findViewById(R.id.submitButton).performClick();
        host.settle();
        assertTrue(shown(host), shown(host).contains("This email is used by another account."));

        Activity password = host.open(Screen.accountRequestPasswordUpdate());
        type(password, R.id.currentPasswordTextField, "wrong-one");
        type(password, R.id.passwordTextField, "newsecret1");
        // Both the current password and the confirmation are wrong. The mismatch message comes
        // first, so the passwords are compared before the current one is checked.
        type(password, R.id.passwordConfirmationTextField, "newsecret2");
        password.findViewById(R.id.submitButton).performClick();
        host.settle();
        assertTrue(shown(host), shown(host).contains("New passwords don't match."));
        // With the confirmation fixed, the wrong current password is what remains for the form to
        // report.
        type(password, R.id.passwordConfirmationTextField, "newsecret1");
        password.findViewById(R.id.submitButton).performClick();
        host.settle();
        assertTrue(shown(host), shown(host).contains("Your current password is not right."));
    }
}
