/*
 * Checks the showroom screen for a freshly created VIP. The server's picks appear by category
 * along with a skip-the-month offer. Confirming the offer in its sheet removes it from the header.
 * A month already skipped through the repository makes the server's refusal appear instead.
 * showroomOfANewVip signs up and subscribes a unique customer through the running Application's
 * repositories before opening the screen.
 */
package com.evvania.android.ui.catalog.showroom;

import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.ui.catalog.CatalogHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My showroom: the server's picks by category, and skipping the month. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class ShowroomJobsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /** A VIP of its own, as a month can be skipped once: signed up and subscribed through the app's repository. */
    private static View showroomOfANewVip(AppHost host) throws Exception {
        host.start();
        RepositoryFactory repositories = CatalogHost.repositories();
        // System.nanoTime in the email gives each call a new account, so signup never reuses an
        // address made earlier.
        repositories.getCustomerRepository().signup("showroom" + System.nanoTime() + "@evvania.test", "evvania123", r -> { });
        host.settle();
        // Subscribing comes after settle, so the signup has finished before the VIP membership is
        // requested.
        repositories.getCustomerRepository().subscribeToVIPMembership(r -> { });
        host.settle();
        host.open(Screen.showroom());   // what the /my-showroom link resolves to
        assertEquals(ShowroomActivity.class, host.top().getClass());
        return host.top().getWindow().getDecorView();
    }

    @Test
    public void skippingTheMonthTakesTheOfferAwayFromTheHeader() throws Exception {
        AppHost host = new AppHost();
        View screen = showroomOfANewVip(host);
        String shown = AppHost.text(screen);
        assertTrue(shown, shown.contains("Bras") && shown.contains("Lila Plunge Bra") && shown.contains("Skip the month"));

        CatalogHost.tap(screen, "Skip the month");
        host.settle();
        // The confirmation sheet's button reads Skip The Month in capitals, unlike the header's
        // Skip the month, and tap matches text exactly.
        CatalogHost.tap(host.frontView(), "Skip The Month");
        host.settle();
        // The same decor view is read again; the offer being gone from the header shows the screen
        // updated after a successful skip.
        assertFalse(AppHost.text(screen).contains("Skip the month"));
    }

    @Test
    public void aMonthSkippedMeanwhileShowsTheServersRefusal() throws Exception {
        AppHost host = new AppHost();
        View screen = showroomOfANewVip(host);
        CatalogHost.repositories().getCustomerRepository().skipTheMonth(r -> { });   // skipped elsewhere, the screen not told
        host.settle();

        CatalogHost.tap(screen, "Skip the month");
        host.settle();
        CatalogHost.tap(host.frontView(), "Skip The Month");
        host.settle();
        String shown = AppHost.text(host.frontView());
        // The refusal is read from the view in front, after confirming a skip for a month that was
        // already skipped.
        assertTrue(shown, shown.contains("This month can no longer be skipped."));
    }
}
