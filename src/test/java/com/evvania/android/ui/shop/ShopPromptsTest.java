package com.evvania.android.ui.shop;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.customer.CustomerManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The prompts the home feed shows on opening. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class ShopPromptsTest {

    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test public void customerWithNotificationsOffIsAskedForPush() throws Exception {
        if (CustomerManager.getInstance().isLoggedIn()) AppManager.logoutCustomer();
        AppHost.signIn();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        AppHost host = new AppHost();
        host.start();
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("Allow notifications"));
    }

    /** The missions sheets shown so far (other sheets, as the survey opt-in, come at each start). */
    private static int missionSheets() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (AppHost.text(d.getWindow().getDecorView()).contains("Earn extra points with missions")) n++;
        return n;
    }

    @Test public void loyaltyCustomerIsShownTheMissionsOnce() throws Exception {
        if (CustomerManager.getInstance().isLoggedIn()) AppManager.logoutCustomer();
        AppHost.signIn();
        // She has an order, so the first start checks her address for California's consent (it isn't
        // there, so she is exempted) and shows nothing else; the next start offers the missions.
        new AppHost().start();
        AppHost host = new AppHost();
        host.start();
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("Earn extra points with missions"));
        int sheets = missionSheets();
        new AppHost().start();
        assertEquals(sheets, missionSheets());
    }

    @Test public void californianWithPurchasesIsAskedForLoyaltyConsent() throws Exception {
        String email = HomeHost.newShopper();
        HomeHost.order("AM2003:panty_size:S");
        // As the app's address form sends it: the state's name as its id.
        HomeHost.shopper("POST", "v8/customers/addresses", "{\"firstname\":\"Ann\",\"lastname\":\"Lee\",\"street\":[\"1 Market St\"],\"city\":\"San Francisco\",\"postcode\":\"94105\",\"region_id\":\"California\",\"region_name\":\"California\",\"default_shipping\":true}");
        HomeHost.home(new AppHost(), email);
        StringBuilder shown = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) shown.append(AppHost.text(d.getWindow().getDecorView()));
        assertTrue(shown.toString(), shown.toString().contains("As a California resident"));
    }
}
