/*
 * Robolectric tests of the contact screen's two buttons. Robolectric records started intents
 * instead of opening them. Each test reads the next recorded intent from the support activity's
 * shadow to see what a tap would have launched.
 */
package com.evvania.android.ui.account.support;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contact us: the email button opens a mail chooser, the phone button the dialer with the number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class AccountSupportJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test public void supportWritesAnEmail() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Activity support = host.open(Screen.accountSupport());
        support.findViewById(R.id.emailButton).performClick();
        // The email button wraps its mail intent in a chooser, so the recorded intent is the
        // chooser itself.
        Intent chooser = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real mail intent is carried inside the chooser as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The URI form of the intent includes its data and extras, so the help address is found
        // wherever the intent carries it.
        assertTrue(mail.toUri(0), mail.toUri(0).contains("help@shop.example"));
    }

    @Test public void supportDialsTheNumberWhereADialerIs() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Activity support = host.open(Screen.accountSupport());
        support.findViewById(R.id.phoneButton).performClick();
        // Robolectric's package manager starts with no activity for a dial intent, so a null here
        // shows the screen checks for a dialer before starting one.
        assertNull("no dialer, nothing opens", shadowOf(support).getNextStartedActivity());

        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        // Registers a fake dialer for exactly this intent, built from the same tel: string
        // resource the screen uses, so the screen's lookup finds it.
        shadowOf(support.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + support.getString(R.string.contact_phone_number))), dialer);
        support.findViewById(R.id.phoneButton).performClick();
        Intent dial = shadowOf(support).getNextStartedActivity();
        // Once a dialer resolves, the second tap starts ACTION_DIAL with the configured number.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + support.getString(R.string.contact_phone_number), dial.getDataString());
    }
}
