/*
 * Exercises the category listing against the test servers: opening it from the categories screen,
 * narrowing it with the filters sheet and with a sibling tab, sorting from the sort popup, the
 * filter-by-profile switch, a collection's survey, and the wishlist heart. Most tests start from
 * panties, which opens a childless category and asserts that CategoryDetailsActivity is on top.
 * Signed-in tests sign in through CatalogHost and then call panties again for a new listing.
 * Results are checked through screen text, widget state, or the wishlist read back from the
 * server.
 */
package com.evvania.android.ui.catalog.category;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.catalog.CategoryDetailsActivity;
import com.evvania.android.ui.catalog.CatalogHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category listing: products from the server, tabs, the filters sheet, sorting, filtering by my profile, the wishlist heart. */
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
        CatalogHost.tap(host.top().getWindow().getDecorView(), "Panties");
        assertEquals(CategoryDetailsActivity.class, host.settle().getClass());
        return host;
    }

    @Test
    public void theFiltersSheetNarrowsTheListing() throws Exception {
        AppHost host = panties();
        // The same decor view is read again after filtering, so the test relies on this listing
        // updating in place.
        View listing = host.top().getWindow().getDecorView();
        String shown = AppHost.text(listing);
        assertTrue(shown, shown.contains("Mia Cheeky Panty") && shown.contains("Nora Hipster"));

        listing.findViewById(R.id.filterButton).performClick();
        host.settle();
        // The filters sheet stands in front of the listing, so its taps go to host.frontView().
        // Each tap is followed by settle so the next sheet state is present.
        CatalogHost.tap(host.frontView(), "Color");
        host.settle();
        CatalogHost.tap(host.frontView(), "Red");
        host.settle();

        shown = AppHost.text(listing);
        // Mia Cheeky Panty staying while Nora Hipster goes shows the Red colour value was applied.
        assertTrue(shown, shown.contains("Mia Cheeky Panty"));
        assertFalse(shown, shown.contains("Nora Hipster"));
    }

    @Test
    public void aTabOpensItsSiblingSubCategory() throws Exception {
        AppHost host = new AppHost();
        host.start();
        host.open(Screen.categories());
        CatalogHost.tap(host.top().getWindow().getDecorView(), "Bras");
        host.settle();
        CatalogHost.tap(host.top().getWindow().getDecorView(), "Push-Up Bras");
        host.settle();
        View listing = host.top().getWindow().getDecorView();
        // Before the tab is tapped, the Push-Up listing has no balconette product, so the later
        // check proves the tab changed what is listed.
        assertFalse(AppHost.text(listing).contains("Ava Balconette Bra"));

        CatalogHost.tap(listing, "Balconette Bras");   // the tab of the other sub-category of Bras
        host.settle();
        String shown = AppHost.text(listing);
        assertTrue(shown, shown.contains("Ava Balconette Bra") && !shown.contains("Lila Plunge Bra"));
    }

    @Test
    public void sortingByPriceReordersTheListing() throws Exception {
        // The sort button shows in the active variants of its experiment, which the app's remote config defaults assign.
        AppHost host = panties();
        View listing = host.top().getWindow().getDecorView();
        listing.findViewById(R.id.sortButton).performClick();
        host.settle();
        // The sort choices appear in a popup window outside the activity's views, so the content
        // view of the latest popup is searched instead.
        CatalogHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Price - Low to High");
        host.settle();

        String shown = AppHost.text(listing);
        // Zoe Thong must also be present, because indexOf returns -1 for a missing name, and -1
        // would pass the order comparison.
        assertTrue(shown, shown.contains("Zoe Thong") && shown.indexOf("Zoe Thong") < shown.indexOf("Nora Hipster"));
    }

    @Test
    public void filteringByMyProfileSelectsMySizes() throws Exception {
        AppHost host = panties();
        // Signing in uses the running Application's repositories; the second panties call then
        // opens a fresh listing on a new host.
        CatalogHost.signIn(host, "demo@evvania.test", "evvania123");
        host = panties();
        View listing = host.top().getWindow().getDecorView();
        // The finally block turns the filter-by-profile flag off on CustomerManager's shared
        // instance, so it is reset even when an assertion fails.
        try {
            assertEquals(View.VISIBLE, listing.findViewById(R.id.filterByProfileContentLayout).getVisibility());
            View toggle = listing.findViewById(R.id.filterByProfileSwitch);
            toggle.setPressed(true);   // a finger on it: the switch answers only taps
            toggle.performClick();
            host.settle();
            host.frontView().findViewById(R.id.submitButton).performClick();   // the onboarding, then my sizes
            host.settle();
            // The next sheet in front holds updateSizeButton, which confirms the profile sizes.
            host.frontView().findViewById(R.id.updateSizeButton).performClick();
            host.settle();

            // The switch stays on and the badge counts the sizes of my profile that the listing's size filter holds.
            assertTrue(((CompoundButton) toggle).isChecked());
            TextView badge = listing.findViewById(R.id.numberOfFiltersTextView);
            assertEquals(View.VISIBLE, badge.getVisibility());
            // The badge text must parse as a whole number above zero; text that is not a number
            // fails with NumberFormatException.
            assertTrue(badge.getText().toString(), Integer.parseInt(badge.getText().toString()) > 0);
        } finally {
            CustomerManager.getInstance().setFilterByProfileActive(false);
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")   // tall, so the categories' list shows the collection
    public void theCollectionsListingOffersItsSurveyWhichOpens() throws Exception {
        AppHost host = new AppHost();
        host.start();
        CatalogHost.signIn(host, "demo@evvania.test", "evvania123");
        host.open(Screen.categories());
        CatalogHost.tap(host.top().getWindow().getDecorView(), "The Lace Collection");
        // settle returns the activity the collection tap opened, and its decor view is searched
        // for the survey button. The survey question is then read from the view in front.
        View listing = host.settle().getWindow().getDecorView();
        CatalogHost.tap(listing, "Start survey");
        host.settle();
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("What would you like to see more of?"));
    }

    @Test
    public void theHeartTogglesTheProductInTheServersWishlist() throws Exception {
        AppHost host = panties();
        CatalogHost.signIn(host, "demo@evvania.test", "evvania123");
        host = panties();
        // The wishlist is read from the server before the tap, so the test holds whichever way the
        // heart flips: AM2001 absent must become present, and present must become absent.
        boolean before = CatalogHost.serverWishlist(host).contains("AM2001");

        // find returns the TextView with the product name. The loop below climbs its parents until
        // one contains a wishListButton, treating that ancestor as the tile. If the name is
        // missing, tile is null and the loop throws NullPointerException.
        View tile = CatalogHost.find(host.top().getWindow().getDecorView(), "Mia Cheeky Panty");
        while (tile.findViewById(R.id.wishListButton) == null) tile = (View) tile.getParent();
        tile.findViewById(R.id.likeButton).performClick();   // the heart inside the tile's wishlist card
        host.settle();

        // The wishlist is fetched from the server again after settle, so this checks what was
        // stored rather than how the heart looks.
        assertEquals(!before, CatalogHost.serverWishlist(host).contains("AM2001"));
    }
}
