package com.evvania.android.ui.checkout.crosssell;

import static com.evvania.android.ui.product.ProductScreens.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.NoCredentialsDevice;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.account.ShopCustomer;
import com.evvania.android.ui.cart.CartJobsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The checkout cross-sell bundle, on through the app's experiment values (ama-11122, variant "c": panty
 * packs, in its remote config defaults): the banner opens the sheet of panty packs in the bag's panty
 * size, and a pack goes to the bag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, qualifiers = "w400dp-h2400dp", shadows = NoCredentialsDevice.class)
public class CheckoutCrossSellJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test
    public void pantyPacksInTheBagsSizeGoToTheBag() throws Exception {
        AppHost host = ShopCustomer.register().startSignedIn();
        CartJobsTest.addToBag(host, "AM2003", "S");
        Activity checkout = host.open(Screen.checkout());
        tap(host, checkout.getWindow().getDecorView(), "Panty Packs Restock");

        View sheet = host.frontView();
        String shown = AppHost.text(sheet);
        assertTrue(shown, shown.contains("All in your size (S)") && shown.contains("Nora Hipster"));
        sheet.findViewById(R.id.actionButton).performClick();
        host.settle();
        shown = AppHost.text(checkout.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Nora Hipster\n$8.95\nS"));
    }
}
