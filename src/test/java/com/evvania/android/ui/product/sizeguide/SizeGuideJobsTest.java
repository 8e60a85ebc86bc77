/*
 * Opens the bra fit guide for a signed-in shopper, checks the size it shows and that submitting
 * saves that size in CustomerManager as separate band and cup entries.
 */
package com.evvania.android.ui.product.sizeguide;

import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.ui.product.ProductScreens;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.customer.CustomerManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The size guide: its charts, and the bra fit calculator saving the sizes it finds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class SizeGuideJobsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void braFitGuideSavesTheSizeItWorkedOut() throws Exception {
        AppHost host = new AppHost();
        host.start();
        ProductScreens.signIn();
        host.open(Screen.braFitGuide());
        View sheet = host.frontView();
        String shown = AppHost.text(sheet);
        // The test enters no measurements; 30A is the size the sheet shows as it opens.
        assertTrue(shown, shown.contains("Bra fit guide") && shown.contains("Your bra size is: 30A"));

        sheet.findViewById(R.id.submitButton).performClick();
        host.settle();
        // Submitting splits 30A into bra_size 30 and cup_size A in the customer's sizes map.
        assertEquals("30", CustomerManager.getInstance().getSizes().get("bra_size"));
        assertEquals("A", CustomerManager.getInstance().getSizes().get("cup_size"));
    }
}
