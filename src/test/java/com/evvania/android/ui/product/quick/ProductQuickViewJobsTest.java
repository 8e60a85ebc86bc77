/*
 * Checks sheets that other screens open over themselves, opened here directly through Screen
 * links. Most tests start a host and sign in through ProductScreens.signIn; the bra test instead
 * registers its own ShopCustomer, whose saved details it reads back through that customer's call.
 * Quick view is given a Product holding only amid and name and must load the rest itself; the last
 * test follows a similar-products recommendation to its product page.
 */
package com.evvania.android.ui.product.quick;

import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.ui.account.ShopCustomer;
import com.evvania.android.ui.product.ProductScreens;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.data.catalog.product.ProductQuickInfo;
import com.evvania.android.data.catalog.product.SimilarProductsRetriever;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.product.details.ProductDetailsActivity;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evvania.android.ui.product.ProductScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sheets other screens (wishlist, bag, orders) open over themselves: quick view and similar products. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class ProductQuickViewJobsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /**
     * Returns a started host with a shopper signed in, so tests can open screens on it directly.
     */
    private static AppHost signedIn() throws Exception {
        AppHost host = new AppHost();
        host.start();
        ProductScreens.signIn();
        return host;
    }

    @Test
    public void quickViewAddsThePickedSizeToTheBag() throws Exception {
        AppHost host = signedIn();
        // A wishlist or bag item carries just its listing fields; the sheet loads the rest.
        Product item = new Gson().fromJson("{\"amid\":\"AM2001\",\"name\":\"Mia Cheeky Panty\"}", Product.class);
        host.open(Screen.productQuickView(new ProductQuickInfo(item, false)));
        View sheet = host.frontView();
        String shown = AppHost.text(sheet);
        // Panty size is the loaded option label, which shows the sheet fetched details beyond the
        // two fields it was given.
        assertTrue(shown, shown.contains("Mia Cheeky Panty") && shown.contains("Panty size"));

        tap(host, sheet, "M");
        sheet.findViewById(R.id.addToBagButton).performClick();
        host.settle();
        String confirmation = AppHost.text(host.frontView());
        assertTrue(confirmation, confirmation.contains("Added to bag") && confirmation.contains("Mia Cheeky Panty"));
    }

    @Test
    public void quickViewOfAProductNoLongerSoldStopsLoading() throws Exception {
        AppHost host = signedIn();
        // A wishlist item whose product has since left the catalog: its details request fails.
        Product item = new Gson().fromJson("{\"amid\":\"AM9009\",\"name\":\"Old Favourite\"}", Product.class);
        host.open(Screen.productQuickView(new ProductQuickInfo(item, false)));
        View indicator = host.frontView().findViewById(R.id.progressIndicator);
        // isShown is false when the indicator or any ancestor is not visible, so the spinner must
        // be gone once the failed request is handled.
        assertFalse(indicator.isShown());
    }

    @Test
    public void aBraSizePickedInQuickViewBecomesTheCustomersSize() throws Exception {
        ShopCustomer shopper = ShopCustomer.register();
        AppHost host = shopper.startSignedIn();
        Product item = new Gson().fromJson("{\"amid\":\"AM1003\",\"name\":\"Ava Balconette Bra\"}", Product.class);
        host.open(Screen.productQuickView(new ProductQuickInfo(item, false)));
        View sheet = host.frontView();
        tap(host, sheet, "36");
        tap(host, sheet, "d");
        sheet.findViewById(R.id.addToBagButton).performClick();
        host.settle();
        // The profile stores band and cup apart, with the cup in upper case: picking 36 then d
        // must give bra_size 36 and cup_size D.
        assertTrue(shopper.call("GET", "v7/customers/details", null).contains("\"bra_size\":\"36\",\"cup_size\":\"D\""));
    }

    @Test
    public void similarProductsListsRecommendationsThatOpenTheirPage() throws Exception {
        AppHost host = signedIn();
        host.open(Screen.similarProducts(new SimilarProductsRetriever("AM1003", "plus-size", "bra", "Cart")));
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("Lila Plunge Bra"));

        // Tapping a recommendation by its name must open a product details page.
        tap(host, host.frontView(), "Lila Plunge Bra");
        assertEquals(ProductDetailsActivity.class, host.top().getClass());
    }
}
