/*
 * Robolectric test of the rewards and store-credit screen. It signs in as a seeded member who has
 * store credit, checks that the amount is shown, taps refund and checks that the refund shows.
 */
package com.evvania.android.ui.account.rewards;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.account.membership.Member;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** Rewards, store credit and refunds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class RewardsJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test public void storeCreditIsRefundedOnRequest() throws Exception {
        AppHost host = new AppHost();
        // The host starts signed out. The member signs in afterwards through Member, before the
        // screen is opened.
        host.start();
        // The seeded customer whose only store credit is a $39.95 membership charge; only this test uses it.
        Member.signIn("credit@evvania.test", "evvania123");
        host.open(Screen.rewardsAndStoreCredit());
        // Reads every text under the top activity's window, so the amount may appear in any view.
        String shown = AppHost.text(host.top().getWindow().getDecorView());
        assertTrue(shown, shown.contains("$39.95"));
        host.top().findViewById(R.id.refundButton).performClick();
        host.settle();
        // Read again after settling, because the refund's result only shows once the screen has
        // updated.
        shown = AppHost.text(host.top().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Refunded"));
    }
}
