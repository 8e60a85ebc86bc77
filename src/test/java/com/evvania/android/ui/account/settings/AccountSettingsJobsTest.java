/*
 * Robolectric test of the account hub for the seeded demo account. It checks that the greeting
 * uses the signed-in customer's first name and that an order-history section appears. It then
 * scrolls to the list's end, taps sign-out, and checks that the customer is signed out and the hub
 * is no longer in front.
 */
package com.evvania.android.ui.account.settings;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.account.ShopCustomer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The account hub: the signed-in customer's header and sections, and signing out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class AccountSettingsJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test public void hubShowsTheCustomerAndSignsOut() throws Exception {
        AppHost host = ShopCustomer.startSignedIn("demo@evvania.test", "evvania123");
        Activity hub = host.open(Screen.accountSettings(true));
        String shown = AppHost.text(hub.getWindow().getDecorView());
        // The greeting is built from the name in CustomerManager, so the check holds whatever name
        // the seed gives.
        assertTrue(shown, shown.contains("Hi, " + CustomerManager.getInstance().getFirstName() + "!") && shown.contains("Order History"));

        RecyclerView list = hub.findViewById(R.id.recyclerView);
        // Scrolls to the last adapter position so that the row holding the sign-out button is laid
        // out. Settling lets that layout happen before findViewById runs.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        hub.findViewById(R.id.signOutButton).performClick();
        Activity front = host.settle();

        assertFalse(CustomerManager.getInstance().isLoggedIn());
        // Sign-out must move the front away from the hub. settle() returns whatever activity is
        // now on top.
        assertNotSame(hub, front);
    }
}
