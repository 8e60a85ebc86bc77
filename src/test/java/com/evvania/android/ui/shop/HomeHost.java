package com.evvania.android.ui.shop;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.AppHost;
import com.evvania.android.R;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.customer.CustomerManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed's tests' part of the host: the app opened on Shop, the feed read and tapped, a shopper besides the app. */
final class HomeHost {
    private static String cookie;

    /** Each test has its own Application, a device one per process: AppManager gets this test's graph. */
    static void appManagerOfThisApplication() throws Exception {
        Field instance = AppManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppManager.initialize(RuntimeEnvironment.getApplication());
    }

    /** Starts the app signed out, or signed in as the given customer, and returns the Shop under any prompt. */
    static Activity home(AppHost host, String email) throws Exception {
        if (CustomerManager.getInstance().isLoggedIn()) AppManager.logoutCustomer();
        if (email != null) AppHost.signIn(email, email.startsWith("demo@") ? "evvania123" : "secret123");
        host.start();
        return shopUnder(host);
    }

    @SuppressWarnings("unchecked")
    static Activity shopUnder(AppHost host) throws Exception {
        Field started = AppHost.class.getDeclaredField("started");
        started.setAccessible(true);
        for (ActivityController<?> c : (List<ActivityController<?>>) started.get(host)) {
            if (c.get() instanceof ShopActivity && !c.get().isFinishing()) return (Activity) c.get();
        }
        throw new AssertionError("no Shop");
    }

    /** The feed's text, scrolled through from top to bottom as a person reads it; taps the text given. */
    static String feed(Activity shop, String tap) {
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
            return out.toString();
        }
        if (tap != null) throw new AssertionError(tap + " not in:\n" + out);
        return out.toString();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    static void assertShows(String shown, String... texts) {
        for (String t : texts) assertTrue(t + " not in:\n" + shown, shown.contains(t));
    }

    /** Registers a new customer on the stand-in, with the sizes given (bra, cup, dress), and returns its email. */
    static String newShopper(String... sizes) throws IOException {
        String email = "home-" + UUID.randomUUID().toString().substring(0, 8) + "@evvania.test";
        cookie = null;
        shopper("POST", "v7/auth/register", "{\"email\":\"" + email + "\",\"password\":\"secret123\"}");
        if (sizes.length == 3) {
            shopper("POST", "v7/customers/sizes", "{\"bra_size\":\"" + sizes[0] + "\",\"cup_size\":\"" + sizes[1] + "\",\"dress_size\":\"" + sizes[2] + "\"}");
        }
        return email;
    }

    /** Orders the products given ("AM2001:panty_size:M") with a card and a New York address, as the shop's checkout does. */
    static void order(String... items) throws IOException {
        shopper("POST", "v8/payment_methods", "{\"token\":\"tok_visa_4242\"}");
        for (String item : items) {
            String[] p = item.split(":");
            shopper("POST", "v8/carts/items", "{\"quantity\":1,\"product_amid\":\"" + p[0] + "\",\"children\":[{\"type\":\"" + p[1] + "\",\"value\":\"" + p[2] + "\"}]}");
        }
        shopper("PATCH", "v8/carts/address", "{\"address_line1\":\"500 5th Avenue\",\"city\":\"New York\",\"postcode\":\"10110\",\"country_code\":\"US\",\"region\":\"NY\"}");
        shopper("POST", "v8/carts/place_order", "{}");
    }

    /** A call of the last shopper's session on the stand-in; its answer. */
    static String shopper(String method, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(AppHost.servers().url() + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (cookie != null) request.header("Cookie", cookie);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            if (response.header("Set-Cookie") != null) cookie = response.header("Set-Cookie").split(";")[0];
            String text = response.body().string();
            assertTrue(path + ": " + text, response.isSuccessful());
            return text;
        }
    }
}
