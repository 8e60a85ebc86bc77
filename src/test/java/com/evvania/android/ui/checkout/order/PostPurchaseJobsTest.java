/*
 * Places an order through the checkout screen for a newly registered customer, picks the first
 * post-purchase recommendation, and checks the server's order list to confirm the order gained an
 * item. Before the app starts, the customer receives a payment method and an address through
 * direct calls, so checkout can place the order.
 */
package com.evvania.android.ui.checkout.order;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

/** Post-purchase add-ons: right after the order is placed, a picked recommendation joins that order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, qualifiers = "w400dp-h2400dp", shadows = NoCredentialsDevice.class)
public class PostPurchaseJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test
    public void aPickedRecommendationIsAddedToTheJustPlacedOrder() throws Exception {
        ShopCustomer shopper = ShopCustomer.register();
        shopper.call("POST", "v8/payment_methods", "{\"token\":\"tok_visa_4242\"}");
        shopper.addAddress("500 5th Avenue", "New York");
        AppHost host = shopper.startSignedIn();
        // Puts a single item in the bag, which the item count at the end builds on.
        CartJobsTest.addToBag(host, "AM1001", "34B");
        Activity checkout = host.open(Screen.checkout());
        // The checkout's positiveButton starts placement. settle lets the review sheet appear
        // before its own button is looked up.
        checkout.findViewById(R.id.positiveButton).performClick();
        host.settle();
        host.frontView().findViewById(R.id.positiveButton).performClick();   // the review sheet's confirm
        host.settle();

        View addOns = checkout.findViewById(R.id.postPurchaseRecommendationsView);
        RecyclerView list = addOns.findViewById(R.id.recyclerView);
        // The add-ons view text is the failure message, so an empty recommendation list shows what
        // was on screen.
        assertTrue(AppHost.text(addOns), list.getChildCount() > 0);
        // Clicking the first row selects it, and updateOrderButton then sends that selection.
        list.getChildAt(0).performClick();
        addOns.findViewById(R.id.updateOrderButton).performClick();
        host.settle();
        String orders = shopper.call("GET", "v7/orders", null);
        // Two items means the one bag item plus the picked recommendation.
        assertTrue(orders, orders.contains("\"number_of_items\":2"));
    }
}
