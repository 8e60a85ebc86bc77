package com.evvania.android.ui.product.details;

import android.app.Activity;
import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.cart.CartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evvania.android.ui.product.ProductScreens.openProduct;
import static com.evvania.android.ui.product.ProductScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The product page: loaded from the shop stand-in by its link, options, bag, wishlist and reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class ProductDetailsJobsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    private static View page(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void pickedSizeGoesToTheBagAndTheConfirmationShowsIt() throws Exception {
        AppHost host = new AppHost();
        AppHost.signIn();
        Activity pdp = openProduct(host, "lila-plunge-bra");
        String shown = AppHost.text(page(pdp));
        assertTrue(shown, shown.contains("Lila Plunge Bra") && shown.contains("2 reviews, 4.0 stars on average"));

        tap(host, page(pdp), "34B");
        pdp.findViewById(R.id.addToBagButton).performClick();
        host.settle();

        String confirmation = AppHost.text(host.frontView());
        assertTrue(confirmation, confirmation.contains("Added to bag") && confirmation.contains("34B"));
    }

    @Test
    public void confirmationViewBagOpensTheBag() throws Exception {
        AppHost host = new AppHost();
        AppHost.signIn();
        Activity pdp = openProduct(host, "ava-balconette-bra");
        tap(host, page(pdp), "36D");
        pdp.findViewById(R.id.addToBagButton).performClick();
        host.settle();

        tap(host, host.frontView(), "View bag");
        assertEquals(CartActivity.class, host.top().getClass());
    }

    @Test
    public void addToBagWithoutASizePicksNothing() throws Exception {
        AppHost host = new AppHost();
        AppHost.signIn();
        Activity pdp = openProduct(host, "lila-plunge-bra");
        pdp.findViewById(R.id.addToBagButton).performClick();
        host.settle();
        assertFalse(AppHost.text(host.frontView()).contains("Added to bag"));
    }

    @Test
    public void wishlistButtonTogglesTheProductInTheWishlist() throws Exception {
        AppHost host = new AppHost();
        AppHost.signIn();
        Activity pdp = openProduct(host, "zoe-thong");
        boolean before = CustomerManager.getInstance().hasProductInWishlist("AM2003");
        pdp.findViewById(R.id.wishlistMenuItem).performClick();
        host.settle();
        // The heart the app bar shows follows this value.
        assertEquals(!before, ((ProductDetailsActivity) pdp).viewModel.getWishListInfo().getValue());
        assertEquals(!before, CustomerManager.getInstance().hasProductInWishlist("AM2003"));
    }
}
