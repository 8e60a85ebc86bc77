/*
 * Drives ScreenRouter from a started activity and inspects the intent it hands to Android,
 * checking that support email, outside links and help leave the app through other apps. Each test
 * starts the app with AppHost, routes a Screen through route, and reads back the one intent
 * Robolectric recorded. Help also depends on what the shadow package manager can resolve, so a
 * browser is registered before it is expected to open.
 */
package com.evvania.android.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.managers.customer.CustomerManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Support email, help and outside links leave the app for the phone's own apps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class OutsideAppsTest {
    /**
     * Brings up the servers once for the class, before any AppHost starts the app.
     */
    @BeforeClass public static void servers() { AppHost.servers(); }

    /** Routes a screen from the one in front and returns what it asked the phone to start. */
    private static Intent route(Activity from, Screen<?> screen) {
        // The validator is built from whichever customer is signed in at call time, and the cast
        // means the caller must pass a FragmentActivity.
        new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen((FragmentActivity) from, screen);
        // Robolectric removes the intent it returns, so each call sees only what this routing
        // started, or null when nothing was started.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test public void supportEmailAndOutsideLinksOpenInOutsideApps() throws Exception {
        Activity shop = new AppHost().start();
        Intent mail = route(shop, Screen.accountSupportEmail());
        // Email goes out wrapped in a chooser; the real request rides in EXTRA_INTENT as a SENDTO
        // whose data is a mailto URI carrying a subject.
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        // The data string is the failure message, so a wrong address shows itself in the test
        // output.
        assertTrue(send.getDataString(), send.getDataString().startsWith("mailto:help@shop.example?subject="));

        Intent tab = route(shop, Screen.externalLink("https://tracking.example/parcel/42"));
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse("https://tracking.example/parcel/42"), tab.getData());
    }

    @Test public void helpOpensTheHelpSiteWhereABrowserIs() throws Exception {
        Activity shop = new AppHost().start();
        // With no activity able to resolve the help URL, routing starts nothing at all.
        assertNull("no browser, nothing opens", route(shop, Screen.help()));

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser for exactly a VIEW of the help URL, so the second routing finds a
        // handler and opens it.
        shadowOf(shop.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://help.shop.example/")), browser);
        Intent help = route(shop, Screen.help());
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https://help.shop.example/", help.getDataString());
    }
}
