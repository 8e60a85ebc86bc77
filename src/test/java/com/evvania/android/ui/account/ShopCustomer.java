package com.evvania.android.ui.account;

import com.evvania.android.AppHost;

import com.evvania.android.managers.AppManager;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A shopper of the server stand-in besides the app, on a session of its own: a new account for
 * jobs that change or close it, and orders placed the way the shop's checkout places them.
 */
public final class ShopCustomer {
    public static final String PASSWORD = "secret123";
    private static final OkHttpClient HTTP = new OkHttpClient();
    public final String email;
    private String cookie;

    private ShopCustomer(String email) {
        this.email = email;
    }

    /**
     * Starts the app as the launcher does and signs the customer in through the app's repository.
     * A device starts each process with its own AppManager; in one test JVM the first test's
     * stays, holding that test's Application and repositories, so it is made again for this one.
     */
    public static AppHost startSignedIn(String email, String password) throws Exception {
        Field instance = AppManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppManager.initialize(RuntimeEnvironment.getApplication());
        AppHost host = new AppHost();
        host.start();
        AppHost.signIn(email, password);
        return host;
    }

    public AppHost startSignedIn() throws Exception {
        return startSignedIn(email, PASSWORD);
    }

    /** Registers a new account on the stand-in. */
    public static ShopCustomer register() throws IOException {
        ShopCustomer c = new ShopCustomer("shopper-" + UUID.randomUUID().toString().substring(0, 8) + "@evvania.test");
        c.call("POST", "v7/auth/register", "{\"email\":\"" + c.email + "\",\"password\":\"" + PASSWORD + "\"}");
        return c;
    }

    public static ShopCustomer signIn(String email, String password) throws IOException {
        ShopCustomer c = new ShopCustomer(email);
        c.call("POST", "v7/auth/login", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
        return c;
    }

    public String addAddress(String street, String city) throws IOException {
        return call("POST", "v8/customers/addresses", "{\"firstname\":\"Ana\",\"lastname\":\"Ruiz\",\"street\":[\"" + street
                + "\"],\"city\":\"" + city + "\",\"postcode\":\"10110\",\"country_id\":\"US\",\"region_id\":\"NY\",\"telephone\":\"2125550100\"}");
    }

    /** Places an order of one Lila Plunge Bra (34B), with a card and an address, and returns its number. */
    public String placeOrder() throws IOException {
        call("POST", "v8/payment_methods", "{\"token\":\"tok_visa_4242\"}");
        call("POST", "v8/carts/items", "{\"product_amid\":\"AM1001\",\"quantity\":1,\"children\":[{\"type\":\"bra_size\",\"value\":\"34B\"}]}");
        call("PATCH", "v8/carts/address", "{\"address_line1\":\"500 5th Avenue\",\"city\":\"New York\",\"postcode\":\"10110\",\"country_code\":\"US\",\"region\":\"NY\"}");
        String placed = call("POST", "v8/carts/place_order", "{}");
        return placed.replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
    }

    public String call(String method, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(AppHost.servers().url() + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (cookie != null) request.header("Cookie", cookie);
        try (Response response = HTTP.newCall(request.build()).execute()) {
            String set = response.header("Set-Cookie");
            if (set != null) cookie = set.split(";")[0];
            String text = response.body().string();
            if (!response.isSuccessful()) throw new IOException(method + " " + path + ": " + text);
            return text;
        }
    }
}
