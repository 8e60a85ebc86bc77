package com.evvania.android.ui.shop;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.widget.ViewPager2;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.cart.CartActivity;
import com.evvania.android.ui.catalog.categories.CategoriesActivity;
import com.evvania.android.ui.creator.feed.CreatorMediaContentActivity;
import com.evvania.android.ui.messages.list.MessagesActivity;
import com.evvania.android.ui.order.details.OrderDetailsActivity;
import com.evvania.android.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed on a phone-sized screen, filled from the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, qualifiers = "w411dp-h891dp")
public class ShopJobsTest {

    @BeforeClass public static void servers() { AppHost.servers(); }

    /** Each test has its own Application, a device one per process: AppManager gets this test's graph. */
    @Before public void appManagerOfThisApplication() throws Exception {
        Field instance = AppManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppManager.initialize(RuntimeEnvironment.getApplication());
    }

    private static AppHost home(boolean signedIn) throws Exception {
        if (CustomerManager.getInstance().isLoggedIn()) AppManager.logoutCustomer();
        if (signedIn) AppHost.signIn();
        AppHost host = new AppHost();
        host.start();
        return host;
    }

    /** The feed's text, scrolled through from top to bottom as a person reads it; taps the text given. */
    private static String feed(Activity shop, String tap) {
        RecyclerView feed = shop.findViewById(R.id.recyclerView);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            out.append(AppHost.text(feed));
            View v = tap == null ? null : find(feed, tap);
            if (v == null) continue;
            while (!v.isClickable()) v = (View) v.getParent();
            v.performClick();
            break;
        }
        return out.toString();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    private static void assertShows(String shown, String... texts) {
        for (String t : texts) assertTrue(t + " not in:\n" + shown, shown.contains(t));
    }

    @Test public void feedShowsTheServersSectionsAndTheHeroItsSlides() throws Exception {
        AppHost host = home(false);
        ViewPager2 hero = host.top().findViewById(R.id.viewPager);
        assertEquals(1, hero.getAdapter().getItemCount());
        assertShows(feed(host.top(), null), "New lingerie sets", "Shop by category", "Bras", "Panties", "Limited-Time Offers");
        feed(host.top(), "Shop sets");
        Activity category = host.settle();
        assertShows(AppHost.text(category.getWindow().getDecorView()), "LINGERIE SETS", "Ivy Lingerie Set");
    }

    @Test public void appBarOpensSearchAndMessages() throws Exception {
        AppHost host = home(false);
        Activity shop = host.top();
        shop.findViewById(R.id.searchMenuItem).performClick();
        assertEquals(SearchActivity.class, host.settle().getClass());
        shop.findViewById(R.id.notificationsMenuItem).performClick();
        assertEquals(MessagesActivity.class, host.settle().getClass());
    }

    @Test public void bottomNavigationOpensTheTabs() throws Exception {
        AppHost host = home(true);
        Activity shop = host.top();
        shop.findViewById(R.id.navCategories).performClick();
        Activity categories = host.settle();
        assertEquals(CategoriesActivity.class, categories.getClass());
        categories.findViewById(R.id.navShoppingBag).performClick();
        assertEquals(CartActivity.class, host.settle().getClass());
        assertTrue(categories.isFinishing());
        host.top().findViewById(R.id.navForYou).performClick();
        assertEquals(ShopActivity.class, host.settle().getClass());
    }

    @Test public void signedInFeedShowsForYouAndOpensTheCreatorsFeed() throws Exception {
        AppHost host = home(true);
        Activity shop = host.top();
        assertShows(feed(shop, "jess.styles"), "Your VIP showroom", "Get inspired");
        Activity creators = host.settle();
        assertEquals(CreatorMediaContentActivity.class, creators.getClass());
        assertShows(AppHost.text(creators.getWindow().getDecorView()), "jess.styles");
    }

    @Test public void profileCardConfirmsTheSizes() throws Exception {
        String email = newShopper();
        shopper("v7/customers/sizes", "{\"bra_size\":\"34\",\"cup_size\":\"B\",\"dress_size\":\"S\"}");
        AppHost host = new AppHost();
        Activity shop = signedInAs(email, host);
        assertShows(feed(shop, "Yes, confirm sizes"), "still your preferred sizes?");
        host.settle();
        String shown = AppHost.text(shop.getWindow().getDecorView());
        assertShows(shown, "Your preferred sizes were successfully updated.");
        assertFalse(shown, feed(shop, null).contains("still your preferred sizes?"));
    }

    @Test public void placedOrderShowsItsStatusAndBuyItAgain() throws Exception {
        String email = newShopper();
        shopper("v8/payment_methods", "{\"token\":\"tok_visa_4242\"}");
        for (String item : new String[] {"AM1001\",\"children\":[{\"type\":\"bra_size\",\"value\":\"34B\"}]",
                "AM2001\",\"children\":[{\"type\":\"panty_size\",\"value\":\"M\"}]", "AM2002\",\"children\":[{\"type\":\"panty_size\",\"value\":\"M\"}]"}) {
            shopper("v8/carts/items", "{\"quantity\":1,\"product_amid\":\"" + item + "}");
        }
        shopper("v8/carts/address", "{\"address_line1\":\"500 5th Avenue\",\"city\":\"New York\",\"postcode\":\"10110\",\"country_code\":\"US\",\"region\":\"NY\"}");
        shopper("v8/carts/place_order", "{}");
        AppHost host = new AppHost();
        Activity shop = signedInAs(email, host);
        assertShows(feed(shop, null), "Buy It Again", "Mia Cheeky Panty", "Nora Hipster");
        feed(shop, "Processing");
        assertEquals(OrderDetailsActivity.class, host.settle().getClass());
    }

    private static Activity signedInAs(String email, AppHost host) throws Exception {
        if (CustomerManager.getInstance().isLoggedIn()) AppManager.logoutCustomer();
        AppHost.signIn(email, "secret123");
        host.start();
        return shopUnder(host);
    }

    /** The Shop the host started, under any prompt it opened. */
    @SuppressWarnings("unchecked")
    private static Activity shopUnder(AppHost host) throws Exception {
        Field started = AppHost.class.getDeclaredField("started");
        started.setAccessible(true);
        for (ActivityController<?> c : (List<ActivityController<?>>) started.get(host)) if (c.get() instanceof ShopActivity) return (Activity) c.get();
        throw new AssertionError("no Shop");
    }

    private static String cookie;

    private static String newShopper() throws IOException {
        String email = "home-" + UUID.randomUUID().toString().substring(0, 8) + "@evvania.test";
        cookie = null;
        shopper("v7/auth/register", "{\"email\":\"" + email + "\",\"password\":\"secret123\"}");
        return email;
    }

    /** A shopper besides the app, on the stand-in: registers and orders the way the shop's checkout does. */
    private static void shopper(String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(AppHost.servers().url() + path)
                .method(path.endsWith("address") ? "PATCH" : "POST", RequestBody.create(json, MediaType.get("application/json")));
        if (cookie != null && !path.contains("register")) request.header("Cookie", cookie);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            if (response.header("Set-Cookie") != null) cookie = response.header("Set-Cookie").split(";")[0];
            assertTrue(path + json + ": " + response.body().string(), response.isSuccessful());
        }
    }

    @Test public void previewerShowsAChosenVariantOnTheFeed() throws Exception {
        AppHost host = home(false);
        host.top().findViewById(R.id.debugMenuItem).performClick();
        host.settle();
        View sheet = host.frontView();
        assertShows(AppHost.text(sheet), "#101", "VIP");
        // the VIP variant's chip
        for (View chip : sheet.getTouchables()) if (chip instanceof TextView && "VIP".contentEquals(((TextView) chip).getText())) chip.performClick();
        host.settle();
        assertShows(AppHost.text(host.top().getWindow().getDecorView()), "Your VIP showroom");
    }
}
