package com.evvania.android.ui.shop;

import android.app.Activity;
import android.os.Looper;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.ui.creator.feed.CreatorMediaContentActivity;
import com.evvania.android.ui.order.details.OrderDetailsActivity;
import com.evvania.android.ui.product.details.ProductDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.evvania.android.ui.shop.HomeHost.assertShows;
import static com.evvania.android.ui.shop.HomeHost.feed;
import static com.evvania.android.ui.shop.HomeHost.home;
import static com.evvania.android.ui.shop.HomeHost.newShopper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The For You sections of the home feed for a signed-in customer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, qualifiers = "w411dp-h891dp")
public class ForYouJobsTest {

    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test public void creatorsSectionOpensTheCreatorsFeed() throws Exception {
        AppHost host = new AppHost();
        Activity shop = home(host, "demo@evvania.test");
        assertShows(feed(shop, "jess.styles"), "Your VIP showroom", "Get inspired");
        Activity creators = host.settle();
        assertEquals(CreatorMediaContentActivity.class, creators.getClass());
        // The section lists her two posts in the order that the feeds holding their products
        // answered; the first tile opens the feed at its first post, with the swipe-up hint.
        String shown = AppHost.text(creators.getWindow().getDecorView());
        assertShows(shown, "jess.styles", "Swipe up for more");
        assertTrue(shown, shown.contains("Lila Plunge Bra") || shown.contains("Ivy Lingerie Set"));
        creators.findViewById(R.id.shopButton).performClick();
        // The product page is the product area's screen: the test stops at the app asking for it.
        assertEquals(ProductDetailsActivity.class.getName(), shadowOf(creators).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test public void profileCardConfirmsTheSizes() throws Exception {
        AppHost host = new AppHost();
        Activity shop = home(host, newShopper("34", "B", "S"));
        assertShows(feed(shop, "Yes, confirm sizes"), "still your preferred sizes?");
        // Read once the snackbar has slid in, while it stands: the feeds that reload behind it can
        // outlast its 2.75 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String shown = AppHost.text(shop.getWindow().getDecorView());
        assertShows(shown, "Your preferred sizes were successfully updated.");
        host.settle();
        assertFalse(shown, feed(shop, null).contains("still your preferred sizes?"));
    }

    @Test public void placedOrderShowsItsStatusAndBuyItAgain() throws Exception {
        String email = newShopper();
        HomeHost.order("AM1001:bra_size:34B", "AM2001:panty_size:M", "AM2002:panty_size:M");
        AppHost host = new AppHost();
        Activity shop = home(host, email);
        assertShows(feed(shop, null), "Buy It Again", "Mia Cheeky Panty", "Nora Hipster");
        feed(shop, "Processing");
        assertEquals(OrderDetailsActivity.class, host.settle().getClass());
    }
}
