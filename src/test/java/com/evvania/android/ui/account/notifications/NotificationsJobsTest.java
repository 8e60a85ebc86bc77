/*
 * Tests notification preferences on new non-VIP accounts, made through Member, with an address
 * added only when a phone number is given. Each test opens a screen by deep link, taps by the
 * words shown, settles the host, and reads the front sheet's text or radio buttons. The SMS test
 * also posts a texted reply to the server over HTTP, then reopens the screen to see the confirmed
 * state.
 */
package com.evvania.android.ui.account.notifications;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.account.membership.Member;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notification preferences, email and SMS frequency sheets, SMS opt-in sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class NotificationsJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    private static View page(AppHost host) { return host.top().getWindow().getDecorView(); }

    /**
     * Casts to CompoundButton so that radio buttons and checkboxes alike can answer isChecked.
     */
    private static boolean checked(View sheet, int id) { return ((CompoundButton) sheet.findViewById(id)).isChecked(); }

    /**
     * A null phone leaves the account without an address. Every call makes a new account and host,
     * so the two halves of the first test share no state.
     */
    private static AppHost notifications(String phone) throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signUp(false);
        if (phone != null) Member.addAddress(phone);
        host.open(Screen.notifications());
        return host;
    }

    /**
     * The SMS entry appears only once an address gives a phone number; without one only email is
     * offered.
     */
    @Test public void notificationsOfferSmsOnlyWithAPhoneNumber() throws Exception {
        String shown = AppHost.text(page(notifications(null)));
        assertTrue(shown, shown.contains("Email Notifications") && !shown.contains("SMS Notifications"));
        shown = AppHost.text(page(notifications("5125550101")));
        assertTrue(shown, shown.contains("Email Notifications") && shown.contains("SMS Notifications"));
    }

    @Test public void emailSheetSavesTheFrequency() throws Exception {
        AppHost host = notifications(null);
        Member.tap(page(host), "Email Notifications");
        host.settle();
        host.frontView().findViewById(R.id.monthlyEmailsRadioButton).performClick();
        host.settle();
        host.frontView().findViewById(R.id.dismissButton).performClick();
        host.settle();
        // The sheet is closed and opened again, so the checked radio reflects the saved choice
        // rather than the sheet that was just tapped.
        Member.tap(page(host), "Email Notifications");
        host.settle();
        assertTrue(checked(host.frontView(), R.id.monthlyEmailsRadioButton));
    }

    @Test public void smsSheetSubscribesWeeklyPendingTheTextedYesAndResendsTheText() throws Exception {
        AppHost host = notifications("5125550102");
        Member.tap(page(host), "SMS Notifications");
        host.settle();
        // A newly added number starts unconfirmed.
        assertFalse(AppHost.text(host.frontView()).contains("Confirmed"));
        host.frontView().findViewById(R.id.weeklySMSRadioButton).performClick();
        host.settle();
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("Pending confirmation"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));   // Resend comes when the countdown ends
        // The resend is counted in the server's mails list, which must grow by exactly one.
        int texts = AppHost.servers().mails().size();
        host.frontView().findViewById(R.id.resendSmsButton).performClick();
        host.settle();
        assertEquals(texts + 1, AppHost.servers().mails().size());

        // Her YES texted back confirms it, as the screen shows when opened again.
        new OkHttpClient().newCall(new Request.Builder().url(AppHost.servers().url() + "sms/reply")
                .post(RequestBody.create("{\"from\":\"5125550102\",\"text\":\"YES\"}", MediaType.get("application/json"))).build()).execute().close();
        // Reopened after the reply, so the sheet loads its state again.
        host.open(Screen.notifications());
        Member.tap(page(host), "SMS Notifications");
        host.settle();
        shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("Confirmed"));
    }

    @Test public void smsOptinSheetSignsUpTheNumberShown() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signUp(false);
        Member.addAddress("5125550103");
        host.open(Screen.notificationsSMSOptin());
        String shown = AppHost.text(host.frontView());
        // The number is checked before settling: the sheet shows it from the start.
        assertTrue(shown, shown.contains("5125550103"));
        host.settle();   // its preferences and addresses loaded, as the number shown comes first
        host.frontView().findViewById(R.id.submitButton).performClick();
        host.settle();
        host.open(Screen.notifications());
        Member.tap(page(host), "SMS Notifications");
        host.settle();
        // The assertion message is the sheet's text, shown if the weekly radio is not checked
        // after the opt-in.
        assertTrue(AppHost.text(host.frontView()), checked(host.frontView(), R.id.weeklySMSRadioButton));
    }
}
