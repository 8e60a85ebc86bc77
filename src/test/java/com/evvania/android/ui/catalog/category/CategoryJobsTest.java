package com.evvania.android.ui.catalog.category;

import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.catalog.CategoryDetailsActivity;
import com.evvania.android.ui.catalog.Views;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The category listing: products from the server, the filters sheet, the wishlist heart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class CategoryJobsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /** Categories, then a category without children, as the main navigation opens it. */
    private static AppHost panties() throws Exception {
        AppHost host = new AppHost();
        host.start();
        host.open(Screen.categories());
        Views.tap(host.top().getWindow().getDecorView(), "Panties");
        assertEquals(CategoryDetailsActivity.class, host.settle().getClass());
        return host;
    }

    @Test
    public void theFiltersSheetNarrowsTheListing() throws Exception {
        AppHost host = panties();
        View listing = host.top().getWindow().getDecorView();
        String shown = AppHost.text(listing);
        assertTrue(shown, shown.contains("Mia Cheeky Panty") && shown.contains("Nora Hipster"));

        listing.findViewById(R.id.filterButton).performClick();
        host.settle();
        Views.tap(host.frontView(), "Color");
        host.settle();
        Views.tap(host.frontView(), "Red");
        host.settle();

        shown = AppHost.text(listing);
        assertTrue(shown, shown.contains("Mia Cheeky Panty"));
        assertFalse(shown, shown.contains("Nora Hipster"));
    }

    @Test
    public void theHeartTogglesTheProductInTheServersWishlist() throws Exception {
        AppHost host = panties();
        AppHost.signIn();
        host = panties();
        boolean before = CustomerManager.getInstance().hasProductInWishlist("AM2001");

        View tile = Views.find(host.top().getWindow().getDecorView(), "Mia Cheeky Panty");
        while (tile.findViewById(R.id.wishListButton) == null) tile = (View) tile.getParent();
        tile.findViewById(R.id.likeButton).performClick();   // the heart inside the tile's wishlist card
        host.settle();

        AppHost.signIn();   // the customer as the server now holds it
        assertEquals(!before, CustomerManager.getInstance().hasProductInWishlist("AM2001"));
    }
}
