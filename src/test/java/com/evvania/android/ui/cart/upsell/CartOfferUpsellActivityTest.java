/*
 * Robolectric tests of the offer upsell screen reached from the bag. openTheOffer adds one item to
 * a fresh customer's bag through CartJobsTest's repository helpers, opens the bag and taps "Add
 * items". It returns the activity that comes to the front, which must be the upsell screen. One
 * test taps a listed product to open its quick view. The other removes the bag's item and checks
 * that the upsell screen stays on top.
 */
package com.evvania.android.ui.cart.upsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.event.CartUpdateEvent;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.account.ShopCustomer;
import com.evvania.android.ui.cart.CartJobsTest;
import com.evvania.android.ui.product.ProductScreens;
import com.evvania.android.util.BusProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Uses the same tall-screen qualifiers as CartJobsTest, so the lists are laid out in full.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, qualifiers = "w400dp-h2400dp")
public class CartOfferUpsellActivityTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test
    public void bagOffersTheOffersProductsAndOneOpensItsQuickView() throws Exception {
        AppHost host = ShopCustomer.register().startSignedIn();
        Activity upsell = openTheOffer(host);
        String shown = AppHost.text(upsell.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Any 3 panties for $25") && shown.contains("Zoe Thong"));

        // Taps the view showing that product's name, then the quick view is read from whatever
        // view is in front.
        ProductScreens.tap(host, upsell.getWindow().getDecorView(), "Zoe Thong");
        String quick = AppHost.text(host.frontView());
        // The newline checks that the size label directly follows the product name in the quick
        // view's text.
        assertTrue(quick, quick.contains("Zoe Thong\nPanty size") && quick.contains("Add to Bag"));
    }

    @Test
    public void theOfferStaysOpenWhenItsItemsLeaveTheBag() throws Exception {
        AppHost host = ShopCustomer.register().startSignedIn();
        Activity upsell = openTheOffer(host);

        // The offer's only item leaves the bag, and the bag's change reaches the open screen.
        String itemId = CustomerManager.getInstance().getCart().getItems().get(0).getId();
        // Deletes through the repository rather than the bag screen, so the upsell screen stays
        // the top activity while the bag changes.
        CartJobsTest.repositories().getCartRepository().deleteItem(itemId, r -> { });
        host.settle();
        BusProvider.getInstance().post(new CartUpdateEvent());
        host.settle();
        // The upsell screen must still be on top after the update event.
        assertEquals(upsell, host.top());
    }

    /** Adds AM2002 to the bag and taps its offer's "Add items": the offer's screen opens. */
    private static Activity openTheOffer(AppHost host) throws Exception {
        // AM2002 in size S is the item whose bag row shows an "Add items" link for its offer.
        CartJobsTest.addToBag(host, "AM2002", "S");
        Activity bag = host.open(Screen.cart());
        ProductScreens.tap(host, bag.getWindow().getDecorView(), "Add items");
        Activity upsell = host.top();
        // Fails early if the tap opened any other screen.
        assertEquals(CartOfferUpsellActivity.class, upsell.getClass());
        return upsell;
    }
}
