package com.evvania.android.ui.shop;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.data.catalog.product.ProductCollection;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.foryou.ForYouViewModel;
import com.evvania.android.ui.foryou.widget.CallToAction;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;

import kotlin.Lazy;

import static com.evvania.android.ui.shop.HomeHost.feed;
import static com.evvania.android.ui.shop.HomeHost.home;
import static com.evvania.android.ui.shop.HomeHost.newShopper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the For You sections and the creators feed rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, qualifiers = "w411dp-h891dp")
public class ForYouRulesTest {

    @BeforeClass public static void servers() { AppHost.servers(); }

    @Before public void appManager() throws Exception { HomeHost.appManagerOfThisApplication(); }

    @Test public void wishlistTapAddsAProductThenRemovesIt() throws Exception {
        AppHost host = new AppHost();
        Activity shop = home(host, newShopper());
        Field lazy = ShopActivity.class.getDeclaredField("forYouViewModel$delegate");
        lazy.setAccessible(true);
        ForYouViewModel forYou = (ForYouViewModel) ((Lazy<?>) lazy.get(shop)).getValue();
        Product product = forYou.getCustomerFavoritesSection().getValue().getProducts().get(0);
        forYou.invoke(new CallToAction.Wishlist(product));
        host.settle();
        assertTrue(CustomerManager.getInstance().hasProductInWishlist(product.getAmid()));
        assertTrue(HomeHost.shopper("GET", "v7/customers/details", null).contains(product.getAmid()));
        forYou.invoke(new CallToAction.Wishlist(product));
        host.settle();
        assertFalse(CustomerManager.getInstance().hasProductInWishlist(product.getAmid()));
        assertFalse(HomeHost.shopper("GET", "v7/customers/details", null).contains(product.getAmid()));
    }

    @Test public void buyItAgainNeedsThreeOrderedProducts() throws Exception {
        String email = newShopper();
        HomeHost.order("AM1001:bra_size:34B", "AM2001:panty_size:M");
        Activity shop = home(new AppHost(), email);
        String shown = feed(shop, null);
        assertFalse(shown, shown.contains("Buy It Again"));
        assertTrue(shown, shown.contains("Recommended for You"));
    }

    @Test public void creatorsFeedOpensAtTheTappedTile() throws Exception {
        AppHost host = new AppHost();
        home(host, "demo@evvania.test");
        ProductCollection collection = new ProductCollection("Get inspired", Arrays.asList("AM2001", "AM3001", "AM1001"),
                AnalyticsListingInfo.Companion.forYouCreators(), 1);
        Activity creators = host.open(Screen.creators(collection));
        ViewPager2 pages = creators.findViewById(R.id.viewPager);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(1, pages.getCurrentItem());
    }
}
