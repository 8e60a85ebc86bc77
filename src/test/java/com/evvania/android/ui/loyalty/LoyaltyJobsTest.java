/*
 * Robolectric tests for the loyalty screens: dashboard, points history, missions, the missions
 * intro, the CCPA notice and the terms page. Each test builds an AppHost, signs a customer in or
 * up through Member, and opens a Screen. It then taps by visible text with Member.tap, settles,
 * and matches the shown text. smsMissionDone builds the state two tests share, a new customer with
 * a phone address and SMS turned on, which those tests expect to have earned 100 points.
 */
package com.evvania.android.ui.loyalty;

import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.account.membership.Member;
import com.evvania.android.ui.cms.DocumentActivity;
import com.evvania.android.ui.loyalty.missions.dashboard.LoyaltyMissionsActivity;
import com.evvania.android.ui.loyalty.points.LoyaltyPointsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Loyalty dashboard, points, missions, missions intro, a mission's steps and completion, CCPA, loyalty pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class LoyaltyJobsTest {
    /**
     * Runs once for the class, before any test builds its own AppHost.
     */
    @BeforeClass public static void servers() { AppHost.servers(); }

    /**
     * Re-read on each call, since a tap can bring another activity to the front.
     */
    private static View page(AppHost host) { return host.top().getWindow().getDecorView(); }

    /** A new customer who finished the SMS mission (100 points, its completion not seen yet). */
    private static AppHost smsMissionDone() throws Exception {
        AppHost host = new AppHost();
        host.start();
        // signUp(false) here, unlike the member sign-up in the missions test.
        Member.signUp(false);
        // The address carries the phone number that the SMS opt-in needs.
        Member.addAddress("5125550111");
        HashMap<String, Object> sms = new HashMap<>();
        sms.put("sms_option", 1);
        // The callback ignores the result and only signals done, so await returns once the server
        // has answered.
        Member.await(done -> Member.repositories().getCustomerRepository().updateNotificationPreferences(sms, r -> done.run()));
        return host;
    }

    @Test public void dashboardShowsTheTierAndOpensTheProgramPage() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signIn();
        host.open(Screen.loyaltyDashboard());
        String shown = AppHost.text(page(host));
        // With (?s), dot also matches newlines, so the renewal line may sit anywhere in the text.
        // The date must be digits, a slash, digits, a slash, then four digits.
        assertTrue(shown, shown.contains("You're an Opal Lane Friend") && shown.matches("(?s).*Your status will renew on \\d+/\\d+/\\d{4}\\..*"));
        Member.tap(page(host), "Learn more about the program");
        host.settle();
        // The program link is expected to open a CMS document screen.
        assertEquals(DocumentActivity.class, host.top().getClass());
        shown = AppHost.text(page(host));
        assertTrue(shown, shown.contains("Friends to Lovers rewards"));
    }

    @Test public void pointsHistoryShowsTheMissionPoints() throws Exception {
        AppHost host = smsMissionDone();
        host.open(Screen.loyaltyDashboard());
        Member.tap(page(host), "See points history");
        host.settle();
        assertEquals(LoyaltyPointsActivity.class, host.top().getClass());
        String shown = AppHost.text(page(host));
        assertTrue(shown, shown.contains("100 points"));
    }

    @Test public void missionsStartAMissionAndItsStepsLeadToTheTask() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signUp(true);   // a member: the birthday step is for the loyalty program's members
        host.open(Screen.loyaltyMissions());
        Member.tap(page(host), "Start mission");
        host.settle();
        // frontView is read rather than the activity, because the mission's steps are expected to
        // show in front of the missions screen.
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("Receive a special present during your birthday month"));
        // Submitting the first step is expected to lead to the birthday task.
        host.frontView().findViewById(com.evvania.android.R.id.submitButton).performClick();
        host.settle();
        shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("Save Birthday"));
    }

    @Test public void missionCompletionShowsThePointsEarned() throws Exception {
        AppHost host = smsMissionDone();
        host.open(Screen.loyaltyMissions());
        // The completion message is expected on the first visit to missions after the points are
        // earned.
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("You earned 100 Loyalty Points"));
    }

    @Test public void missionsIntroStartsExploring() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signIn();
        host.open(Screen.loyaltyMissionsOnboarding());
        Member.tap(host.frontView(), "Start exploring");
        host.settle();
        assertEquals(LoyaltyMissionsActivity.class, host.top().getClass());
    }

    @Test public void ccpaNoticeLinksTheTermsAndDismisses() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signIn();
        // ShopViewModel routes here for customers with purchases and a California default address.
        host.open(Screen.loyaltyCCPA());
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("As a California resident"));
        Member.tap(host.frontView(), "Got it");
        host.settle();
        // After Got it, the notice text must no longer be in the front view.
        assertFalse(AppHost.text(host.frontView()).contains("As a California resident"));
        // The terms page opens as its own screen.
        host.open(Screen.loyaltyTermsAndConditions());
        shown = AppHost.text(page(host));
        assertTrue(shown, shown.contains("Rewards program terms and conditions"));
    }
}
