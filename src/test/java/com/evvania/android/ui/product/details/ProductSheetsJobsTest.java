/*
 * Checks the sheets the product page opens: each test opens a product, taps a label on the page
 * and reads the text of whatever view is then in front. Description and shipping each get their
 * own AppHost and product page. Share is checked through the chooser intent Robolectric records,
 * not through any view, and the stock alert sheet is checked for its size error before a size is
 * set and for its confirmation after.
 */
package com.evvania.android.ui.product.details;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.widget.MaterialDropDownWidget;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evvania.android.ui.product.ProductScreens.openProduct;
import static com.evvania.android.ui.product.ProductScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sheets the product page opens: description, shipping and returns, sustainability, stock alert, share. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class ProductSheetsJobsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /**
     * Taps by visible text anywhere in the page's window, then returns the text of the front view,
     * which is the sheet the tap opened.
     */
    private static String tapAndRead(AppHost host, Activity pdp, String label) throws Exception {
        tap(host, pdp.getWindow().getDecorView(), label);
        return AppHost.text(host.frontView());
    }

    @Test
    public void descriptionAndShippingSheetsShowTheirText() throws Exception {
        AppHost host = new AppHost();
        Activity pdp = openProduct(host, "lila-plunge-bra");
        String description = tapAndRead(host, pdp, "Details & description");
        assertTrue(description, description.contains("• Push-up padding") && description.contains("A plunge push-up bra with lace trim."));

        AppHost second = new AppHost();
        String shipping = tapAndRead(second, openProduct(second, "lila-plunge-bra"), "Shipping & returns");
        assertTrue(shipping, shipping.contains("Returns & exchanges"));
    }

    @Test
    public void sustainabilitySheetListsTheProductsClaims() throws Exception {
        AppHost host = new AppHost();
        String shown = tapAndRead(host, openProduct(host, "nora-hipster"), "Sustainability");
        assertTrue(shown, shown.contains("Responsibly Sourced Fibers") && shown.contains("Water-efficient manufacturing"));
    }

    @Test
    public void shareOffersTheProductLinkToOtherApps() throws Exception {
        AppHost host = new AppHost();
        Activity pdp = openProduct(host, "lila-plunge-bra");
        pdp.findViewById(R.id.shareTextView).performClick();
        // getNextStartedActivity returns the intent Robolectric recorded when the page called
        // startActivity; no other app is launched.
        Intent chooser = shadowOf(pdp).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, and its text must hold the
        // product's slug.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("lila-plunge-bra"));
    }

    @Test
    public void stockAlertNeedsASizeThenConfirms() throws Exception {
        AppHost host = new AppHost();
        Activity pdp = openProduct(host, "lila-plunge-bra");
        tap(host, pdp.getWindow().getDecorView(), "Not available in your size?");
        View sheet = host.frontView();
        tap(host, sheet, "Notify me");
        // The size drop-down is found by its tag, not by an id.
        MaterialDropDownWidget size = sheet.findViewWithTag("primary");
        // String.valueOf turns a missing error into "null", so the failure message stays readable.
        assertEquals("Select Size", String.valueOf(size.getError()));
        assertEquals(View.GONE, sheet.findViewById(R.id.confirmationLayout).getVisibility());

        // Setting the text picks the size; the second Notify me must now bring up the confirmation
        // layout.
        size.setText("38D");
        tap(host, sheet, "Notify me");
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.confirmationLayout).getVisibility());
    }
}
