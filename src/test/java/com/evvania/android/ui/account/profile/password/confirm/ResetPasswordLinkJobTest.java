/*
 * Robolectric test of the password-reset link. It signs up a fresh account, signs out, asks the
 * customer repository for a reset mail, and reads the token from the stub shop's newest mail. It
 * then opens the link in a new AppHost and checks that a too-short password is refused. A valid
 * one lands on the shop signed in, and the new password works for a later sign-in.
 */
package com.evvania.android.ui.account.profile.password.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.LinkHost;
import com.evvania.android.R;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.shop.ShopActivity;
import com.evvania.stubs.shop.ShopServer;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** The link of a password-reset mail: a new password, then the shop, signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class ResetPasswordLinkJobTest {
    /**
     * Held from the class setup so the test can read the mails the stub shop has sent.
     */
    private static ShopServer shop;

    @BeforeClass public static void servers() { shop = AppHost.servers(); }

    @Test public void resetLinkSetsTheNewPasswordAndSignsIn() throws Exception {
        String email = LinkHost.signUpFresh();
        LinkHost.signOut();
        // done.run() is called from the repository's result callback, whatever the result, so
        // LinkHost.call ends once the reset request has answered.
        LinkHost.call(done -> LinkHost.repositories().getCustomerRepository().resetPassword(email, r -> done.run()));
        List<Map<String, String>> mails = shop.mails();
        // The newest mail is the reset mail, as long as nothing else was mailed in between.
        String token = mails.get(mails.size() - 1).get("token");

        AppHost host = new AppHost();
        Activity screen = LinkHost.openLink(host, "https://www.shop.example/auth/reset-password?reset_password_token=" + token);
        assertEquals(AccountConfirmPasswordUpdateActivity.class, screen.getClass());
        TextInputLayout password = screen.findViewById(R.id.passwordTextField);

        // Three characters, below the six-character minimum named in the expected message.
        password.getEditText().setText("abc");
        screen.findViewById(R.id.submitButton).performClick();
        host.settle();
        assertTrue(AppHost.text(host.frontView()).contains("Your password needs at least 6 characters."));

        password.getEditText().setText("brand-new-1");
        screen.findViewById(R.id.submitButton).performClick();
        // A valid password returns the front activity as ShopActivity, with the same email signed
        // in.
        assertEquals(ShopActivity.class, host.settle().getClass());
        assertEquals(email, CustomerManager.getInstance().getEmail());
        LinkHost.signOut();
        // Signing out and back in with the new password proves the server, not just the local
        // state, has it.
        AppHost.signIn(email, "brand-new-1");
        assertEquals(email, CustomerManager.getInstance().getEmail());
    }
}
