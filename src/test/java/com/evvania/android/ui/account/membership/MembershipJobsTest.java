/*
 * Exercises the membership screens on fresh accounts. Each test starts the app host, makes an
 * account through Member using the running application's repositories, opens a screen by deep link
 * and taps by the words shown. Assertions read the settled page or front sheet text, or the
 * customer manager's membership values. Some tests change state directly through the repositories
 * between screens, to start from a paused membership or to make the server refuse a tap.
 */
package com.evvania.android.ui.account.membership;

import android.app.Activity;
import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.customer.CustomerManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Manage membership, membership settings, pause, cancel, join VIP, VIP learn more. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class MembershipJobsTest {
    /**
     * Called once before the tests; its result is not kept in this class.
     */
    @BeforeClass public static void servers() { AppHost.servers(); }

    /**
     * The front activity's whole window, so its text covers the page. Sheets are read through
     * frontView instead.
     */
    private static View page(AppHost host) { return host.top().getWindow().getDecorView(); }

    /**
     * The host is started before signing up, since Member signs up through the running
     * application's repositories. Each test then gets a new VIP account with its own membership
     * state.
     */
    private static AppHost vipOn(Screen<?> screen) throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signUp(true);
        host.open(screen);
        return host;
    }

    @Test public void manageMembershipSkipsTheMonth() throws Exception {
        AppHost host = vipOn(Screen.manageMembership());
        Member.tap(page(host), "Skip the Month");
        host.settle();
        // The confirmation opens in front of the page, so its submit button is looked up in the
        // front view.
        host.frontView().findViewById(R.id.submitButton).performClick();
        host.settle();
        String shown = AppHost.text(page(host));
        assertTrue(shown, shown.contains("Shop or skip your showroom before the 6th"));
        // Once skipped, the same tap tells the month is already skipped instead of offering it again.
        Member.tap(page(host), "Skip the Month");
        host.settle();
        shown = AppHost.text(host.frontView());
        // Checked on the front view, where a new skip offer would appear.
        assertFalse(shown, shown.contains("Want to skip the month?"));
    }

    @Test public void pauseSheetPausesFromManageMembership() throws Exception {
        AppHost host = vipOn(Screen.manageMembership());
        Member.tap(page(host), "Pause Membership");
        host.settle();
        View sheet = host.frontView();
        // Submit stays disabled until a duration is picked.
        assertFalse(sheet.findViewById(R.id.submitButton).isEnabled());
        Member.tap(sheet, "2 months");
        sheet.findViewById(R.id.submitButton).performClick();
        host.settle();
        String shown = AppHost.text(page(host));
        assertTrue(shown, shown.contains("Your membership is paused for 2 months"));
    }

    @Test public void membershipSettingsResumesAPausedMembershipAndShowsTheServersRefusal() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signUp(true);
        // The pause is made through the repository before the screen opens, so the settings page
        // starts on a paused membership.
        Member.await(done -> Member.repositories().getCustomerRepository().pauseVIPMembership(3, r -> done.run()));
        host.open(Screen.membershipSettings());
        Member.tap(page(host), "Resume Membership");
        host.settle();
        String shown = AppHost.text(page(host));
        assertTrue(shown, shown.contains("Pause Membership") && !shown.contains("Resume Membership"));
        // A resume the server refuses (the pause ended meanwhile) shows its message.
        Member.await(done -> Member.repositories().getCustomerRepository().pauseVIPMembership(1, r -> done.run()));
        // Opened while still paused, so the page offers the resume button. The repository resume
        // that follows makes the next tap one the server refuses.
        host.open(Screen.membershipSettings());
        Member.await(done -> Member.repositories().getCustomerRepository().resumeVIPMembership(r -> done.run()));
        Member.tap(page(host), "Resume Membership");
        host.settle();
        shown = AppHost.text(page(host));
        assertTrue(shown, shown.contains("Your membership is not paused."));
    }

    @Test public void cancelMembershipUnsubscribesAfterAReasonAndTheDisclaimer() throws Exception {
        AppHost host = vipOn(Screen.membershipUnsubscription());
        Activity page = host.top();
        // Continue stays disabled until a reason is picked, and cancel until the disclaimer box is
        // ticked.
        assertFalse(page.findViewById(R.id.continueButton).isEnabled());
        Member.tap(page.getWindow().getDecorView(), "It's too expensive");
        page.findViewById(R.id.continueButton).performClick();
        host.settle();
        assertFalse(page.findViewById(R.id.cancelMembershipButton).isEnabled());
        page.findViewById(R.id.disclaimerCheckBox).performClick();
        page.findViewById(R.id.cancelMembershipButton).performClick();
        host.settle();
        assertTrue(page.findViewById(R.id.unsubscriptionConfirmationWidget).isShown());
        assertFalse(CustomerManager.getInstance().isVIP());
    }

    @Test public void joinVipSubscribesAnEliteMember() throws Exception {
        AppHost host = new AppHost();
        host.start();
        // An Elite account rather than a VIP one, so the settings screen offers the VIP trial.
        Member.signUpElite();
        host.open(Screen.membershipSettings());
        Member.tap(page(host), "Try the VIP Membership");
        host.settle();
        // Subscribe waits for the terms box to be ticked.
        assertFalse(host.top().findViewById(R.id.subscribeButton).isEnabled());
        host.top().findViewById(R.id.termsAndConditionsCheckBox).performClick();
        host.top().findViewById(R.id.subscribeButton).performClick();
        host.settle();
        assertEquals("vip_active", CustomerManager.getInstance().getMembershipSegment());
    }

    @Test public void vipLearnMoreShowsTheCharge() throws Exception {
        AppHost host = new AppHost();
        host.start();
        // Uses the shared demo account rather than a new one. Both parts of the charge text must
        // appear.
        Member.signIn();
        host.open(Screen.vipLearnMore());
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("$39.95 store credit") && shown.contains("or $6.95 for orders below $50"));
    }
}
