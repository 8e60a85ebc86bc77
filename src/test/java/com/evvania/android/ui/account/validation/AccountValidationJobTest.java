package com.evvania.android.ui.account.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.LinkHost;
import com.evvania.android.NoCredentialsDevice;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.account.profile.AccountProfileActivity;
import com.evvania.stubs.shop.ShopServer;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** An account the shop wants confirmed: after signing in it asks for the code mailed to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, shadows = NoCredentialsDevice.class)
public class AccountValidationJobTest {
    /**
     * Set once in the class setup and read by lastCode() and the resend check.
     */
    private static ShopServer shop;

    @BeforeClass public static void servers() { shop = AppHost.servers(); }

    /**
     * Walks the mails from newest to oldest and returns the token of the first one sent to the
     * test account. After a resend, that is the newest code. If none was sent, it throws
     * AssertionError, failing the test.
     */
    private static String lastCode() {
        List<Map<String, String>> mails = shop.mails();
        for (int i = mails.size() - 1; i >= 0; i--) {
            if (mails.get(i).get("to").equals("otp@evvania.test")) return mails.get(i).get("token");
        }
        throw new AssertionError("no code was mailed");
    }

    @Test public void mailedCodeValidatesTheAccountAndOpensTheNextScreen() throws Exception {
        // Signed out, the profile screen shows the sign-in forms instead of the profile.
        LinkHost.signOut();
        AppHost host = new AppHost();
        host.start();
        Activity auth = host.open(Screen.accountProfile());
        View verify = auth.findViewById(R.id.authVerifyEmailFormWidget);
        ((TextInputLayout) verify.findViewById(R.id.emailTextField)).getEditText().setText("otp@evvania.test");
        // The email step comes first. After settling, the password form is found in the same
        // activity.
        verify.findViewById(R.id.continueWithEmailButton).performClick();
        host.settle();
        View login = auth.findViewById(R.id.authLoginFormWidget);
        ((TextInputLayout) login.findViewById(R.id.passwordTextField)).getEditText().setText("evvania123");
        login.findViewById(R.id.loginButton).performClick();
        host.settle();
        // The shop marks this account as needing validation once it has signed in.
        assertTrue(CustomerManager.getInstance().requiresValidation());
        // Landing opens Shop over the code screen, which stays open below it.
        Activity screen = LinkHost.started(host, AccountValidationActivity.class);
        assertTrue(AppHost.text(screen.getWindow().getDecorView()).contains("We sent a verification code to your email."));

        // Another code can be asked for once the 30-second count-down is over.
        View resend = screen.findViewById(R.id.resendCodeTextView);
        // Hidden while the count-down runs.
        assertEquals(View.GONE, resend.getVisibility());
        // Advancing the main looper's clock by 31 seconds runs the count-down past its 30 seconds
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, resend.getVisibility());
        int sent = shop.mails().size();
        resend.performClick();
        host.settle();
        // One tap on resend sends exactly one more mail.
        assertEquals(sent + 1, shop.mails().size());

        TextInputLayout code = screen.findViewById(R.id.codeTextField);
        code.getEditText().setText("12");
        screen.findViewById(R.id.submitButton).performClick();
        // A two-digit code is refused by the form itself, with no settle and no server call.
        assertEquals("Please enter the 6-digit code", code.getError());

        String right = lastCode();
        // Turns the right code into a wrong one of the same shape. "004821" becomes "004822", and
        // "999999" wraps to "000000", so it never equals the right code.
        code.getEditText().setText(String.format("%06d", (Integer.parseInt(right) + 1) % 1_000_000));
        screen.findViewById(R.id.submitButton).performClick();
        host.settle();
        assertTrue(AppHost.text(screen.getWindow().getDecorView()).contains("This code is not valid."));

        code.getEditText().setText(right);
        screen.findViewById(R.id.submitButton).performClick();
        // The right code ends on the profile screen, which the sign-in was started from, and
        // clears the validation flag.
        assertEquals(AccountProfileActivity.class, host.settle().getClass());
        assertFalse(CustomerManager.getInstance().requiresValidation());
    }
}
