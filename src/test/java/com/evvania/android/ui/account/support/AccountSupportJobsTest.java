package com.evvania.android.ui.account.support;

import android.app.Activity;
import android.content.Intent;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contact us: the email button opens a mail chooser. (The phone button's dialer check,
 * PackageManager.queryIntentActivities, fails on this test classpath: the app's guava 31.1-android
 * comes before the one Robolectric needs.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class AccountSupportJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test public void supportWritesAnEmail() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Activity support = host.open(Screen.accountSupport());
        support.findViewById(R.id.emailButton).performClick();
        Intent chooser = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.toUri(0), mail.toUri(0).contains("help@shop.example"));
    }
}
