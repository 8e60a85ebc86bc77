/*
 * Opens the Klarna FAQ screen through AppHost against the test servers. It checks that a sheet
 * stands in front of the top activity's window, and that clicking the sheet's submitButton removes
 * it so the activity's decor view is in front again.
 */
package com.evvania.android.ui.cart.widget.klarna;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class KlarnaFAQBottomSheetTest {
    /**
     * Starts the test servers once for the class, before any AppHost is started.
     */
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test
    public void sheetShowsOverTheScreenAndItsButtonClosesIt() throws Exception {
        AppHost host = new AppHost();
        host.start();
        host.open(Screen.klarnaFAQ());
        View sheet = host.frontView();
        // The front view differs from the activity's decor view only while something covers it.
        assertNotSame(host.top().getWindow().getDecorView(), sheet);

        sheet.findViewById(R.id.submitButton).performClick();
        // settle lets the dismissal finish before the front view is read again.
        host.settle();
        assertSame(host.top().getWindow().getDecorView(), host.frontView());
    }
}
