/*
 * Robolectric tests of the Shop home screen at a 411 by 891 dp phone size, covering the feed's
 * sections and hero, the app bar, the bottom navigation, the Elite Box entry and the debug
 * previewer sheet. Each test gets the Shop from HomeHost.home, taps a view or a piece of feed
 * text, and then treats the activity returned by host.settle() as the screen the tap opened. Any
 * server-side state a shopper needs is set up through HomeHost.shopper before the app starts, so
 * the app sees it on its first load.
 */
package com.evvania.android.ui.shop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.ui.account.settings.AccountSettingsActivity;
import com.evvania.android.ui.cart.CartActivity;
import com.evvania.android.ui.catalog.categories.CategoriesActivity;
import com.evvania.android.ui.elite.box.EliteBoxActivity;
import com.evvania.android.ui.messages.list.MessagesActivity;
import com.evvania.android.ui.offer.list.OffersActivity;
import com.evvania.android.ui.search.SearchActivity;
import com.evvania.android.ui.wishlist.WishListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evvania.android.ui.shop.HomeHost.assertShows;
import static com.evvania.android.ui.shop.HomeHost.feed;
import static com.evvania.android.ui.shop.HomeHost.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed on a phone-sized screen, filled from the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, qualifiers = "w411dp-h891dp")
public class ShopJobsTest {

    /**
     * Runs once for the class, before any test calls the server.
     */
    @BeforeClass public static void servers() { AppHost.servers(); }

    /**
     * Signed out, the feed should show the server's sections. Tapping the hero's Shop sets button
     * should open the sets listing.
     */
    @Test public void feedShowsTheServersSectionsAndTheHeroItsSlides() throws Exception {
        AppHost host = new AppHost();
        Activity shop = home(host, null);
        ViewPager2 hero = shop.findViewById(R.id.viewPager);
        // The signed-out hero pager holds exactly one slide.
        assertEquals(1, hero.getAdapter().getItemCount());
        assertShows(feed(shop, null), "New lingerie sets", "Shop by category", "Bras", "Panties", "Limited-Time Offers", "Free Zoe Thong over $75");
        // feed clicks the first visible view whose text matches and returns at once, so settle
        // afterwards yields the listing that tap opened.
        feed(shop, "Shop sets");
        assertShows(AppHost.text(host.settle().getWindow().getDecorView()), "LINGERIE SETS", "Ivy Lingerie Set");
    }

    @Test public void offersHeaderOpensTheOffers() throws Exception {
        AppHost host = new AppHost();
        Activity shop = home(host, "demo@evvania.test");
        feed(shop, "Limited-Time Offers");
        Activity offers = host.settle();
        assertEquals(OffersActivity.class, offers.getClass());
        assertShows(AppHost.text(offers.getWindow().getDecorView()), "Free Zoe Thong over $75");
    }

    /**
     * Both items are clicked on the same Shop reference, even after Search has opened on top of
     * it; performClick acts on the view directly, whatever screen is in front.
     */
    @Test public void appBarOpensSearchAndMessages() throws Exception {
        AppHost host = new AppHost();
        Activity shop = home(host, null);
        shop.findViewById(R.id.searchMenuItem).performClick();
        assertEquals(SearchActivity.class, host.settle().getClass());
        shop.findViewById(R.id.notificationsMenuItem).performClick();
        assertEquals(MessagesActivity.class, host.settle().getClass());
    }

    @Test public void bottomNavigationOpensTheTabs() throws Exception {
        AppHost host = new AppHost();
        Activity shop = home(host, "demo@evvania.test");
        // The two arrays are paired by index, so tab i must open screens[i]; reordering one array
        // without the other breaks the test.
        int[] tabs = {R.id.navWishlist, R.id.navAccount, R.id.navShoppingBag, R.id.navCategories};
        Class<?>[] screens = {WishListActivity.class, AccountSettingsActivity.class, CartActivity.class, CategoriesActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            shop.findViewById(tabs[i]).performClick();
            assertEquals(screens[i], host.settle().getClass());
        }
        // After the loop, the top screen is Categories. Its For You item returns to Shop, and
        // Categories is left finishing.
        Activity categories = host.top();
        categories.findViewById(R.id.navForYou).performClick();
        assertEquals(ShopActivity.class, host.settle().getClass());
        assertTrue(categories.isFinishing());
    }

    @Test public void eliteCustomersBarHasTheEliteBox() throws Exception {
        // The card, the address and then the Elite subscription are all set up on the new
        // shopper's session before the app signs her in.
        String email = HomeHost.newShopper();
        HomeHost.shopper("POST", "v8/payment_methods", "{\"token\":\"tok_visa_4242\"}");
        HomeHost.shopper("POST", "v8/customers/addresses", "{\"firstname\":\"Ann\",\"lastname\":\"Lee\",\"street\":[\"500 5th Avenue\"],\"city\":\"New York\",\"postcode\":\"10110\",\"region_id\":\"NY\"}");
        HomeHost.shopper("POST", "v7/elite/subscribe", "{}");
        AppHost host = new AppHost();
        Activity shop = home(host, email);
        shop.findViewById(R.id.navEliteBox).performClick();
        // The Elite box is the elite area's screen: the test stops at the app asking for it.
        assertEquals(EliteBoxActivity.class.getName(), shadowOf(shop).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test public void previewerShowsAChosenVariantOnTheFeed() throws Exception {
        AppHost host = new AppHost();
        Activity shop = home(host, null);
        // The debug item opens a sheet listing variants, among them #101, Default and VIP.
        shop.findViewById(R.id.debugMenuItem).performClick();
        host.settle();
        View sheet = host.frontView();
        assertShows(AppHost.text(sheet), "#101", "Default", "VIP");
        // getTouchables returns only touchable views, and contentEquals compares the chip's
        // CharSequence text by content, so only a chip reading exactly VIP is clicked.
        for (View chip : sheet.getTouchables()) if (chip instanceof TextView && "VIP".contentEquals(((TextView) chip).getText())) chip.performClick();
        host.settle();
        // Choosing VIP switches the feed to the variant that shows the VIP showroom section.
        assertShows(feed(shop, null), "Your VIP showroom");
    }

    @Test public void previewerOpenWhenTheShopIsRecreatedCloses() throws Exception {
        AppHost host = new AppHost();
        Activity shop = home(host, null);
        shop.findViewById(R.id.debugMenuItem).performClick();
        host.settle();
        // Recreating the Shop while the previewer sheet is open must leave that sheet closed
        // afterwards, so its #101 text no longer shows in front.
        shop.recreate();   // as a rotation does
        host.settle();
        assertFalse(AppHost.text(host.frontView()).contains("#101"));
    }
}
