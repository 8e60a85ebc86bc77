package com.evvania.stubs.shop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShopServerTest {
    private final HttpClient http = HttpClient.newHttpClient();
    private ShopServer server;
    private String cookie;
    private int status;

    @Before
    public void start() {
        server = ShopServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonElement call(String method, String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + path.substring(1)))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (cookie != null) request.header("Cookie", cookie);
        HttpResponse<String> response = http.send(request.build(), HttpResponse.BodyHandlers.ofString());
        status = response.statusCode();
        response.headers().firstValue("Set-Cookie").ifPresent(set -> cookie = set.split(";")[0]);
        return JsonParser.parseString(response.body().isEmpty() ? "{}" : response.body());
    }

    private static int total(JsonElement cart, String code) {
        int sum = 0;
        for (JsonElement t : cart.getAsJsonObject().getAsJsonArray("totals")) {
            if (t.getAsJsonObject().get("code").getAsString().equals(code)) sum += t.getAsJsonObject().get("amount").getAsInt();
        }
        return sum;
    }

    private JsonElement add(String amid, String type, String size, int qty) throws Exception {
        return call("POST", "/v8/carts/items", "{\"product_amid\":\"" + amid + "\",\"quantity\":" + qty
                + ",\"children\":[{\"type\":\"" + type + "\",\"value\":\"" + size + "\"}]}");
    }

    @Test
    public void cartTotalsComeFromCatalogOffersAndCoupons() throws Exception {
        add("AM2001", "panty_size", "M", 1);
        add("AM2002", "panty_size", "M", 2);
        JsonElement cart = add("AM1001", "bra_size", "34B", 2);
        // Member prices: 995 + 2 * 895 + 2 * 3995; 3 panties for $25 saves 285, 20% off 2 bras saves 1598.
        assertEquals(10775, total(cart, "subtotal"));
        assertEquals(-285 - 1598, total(cart, "discount"));
        assertEquals(0, total(cart, "shipping_fee"));
        assertEquals(10775 - 1883, total(cart, "grand_total"));

        cart = call("POST", "/v8/carts/coupons/welcome10", "{\"type\":\"coupon\"}");
        assertEquals(-889, total(cart, "coupon_discount"));
        call("POST", "/v8/carts/coupons/NOPE", "{}");
        assertEquals(422, status);
        add("AM1001", "bra_size", "38D", 1);
        assertEquals(422, status);

        JsonElement payg = call("GET", "/v8/carts/alternative", null);
        assertEquals("to_payg", payg.getAsJsonObject().get("cart_option").getAsString());
        assertEquals(1495 + 2 * 1295 + 2 * 5995, total(payg, "subtotal"));
    }

    @Test
    public void placingAnOrderNeedsAnAddressAndACardAndEmptiesTheCart() throws Exception {
        call("POST", "/v7/auth/register", "{\"email\":\"ann@evvania.test\",\"password\":\"secret1\"}");
        add("AM4001", "dress_size", "M", 1);
        call("POST", "/v8/carts/place_order", "{}");
        assertEquals(422, status);
        JsonElement cart = call("PATCH", "/v8/carts/address",
                "{\"address_line1\":\"1 Main St\",\"city\":\"Albany\",\"region\":\"NY\",\"postcode\":\"12207\",\"country_code\":\"US\"}");
        assertEquals(Math.round(3995 * 0.08875), total(cart, "sales_tax"));
        call("POST", "/v8/carts/place_order", "{}");
        assertEquals(402, status);
        call("POST", "/v8/payment_methods", "{\"token\":\"tok_declined\"}");
        call("POST", "/v8/carts/place_order", "{}");
        assertEquals(402, status);
        String card = call("POST", "/v8/payment_methods", "{\"token\":\"tok_visa\"}").getAsJsonArray().get(1).getAsJsonObject().get("id").getAsString();
        call("POST", "/v8/payment_methods/" + card + "/set_as_default", null);

        JsonObject order = call("POST", "/v8/carts/place_order", "{}").getAsJsonObject();
        assertEquals(200, status);
        assertEquals(total(cart, "grand_total"), order.get("total").getAsInt());
        assertTrue(call("GET", "/v8/carts", null).getAsJsonObject().getAsJsonArray("items").size() == 0);
        JsonObject details = call("GET", "/v9/orders/" + order.get("id").getAsString(), null).getAsJsonObject();
        assertEquals("Processing", details.get("status").getAsString());
        assertEquals("AM4001", details.getAsJsonArray("items").get(0).getAsJsonObject().get("amid").getAsString());
        call("PATCH", "/v7/orders/" + order.get("id").getAsString(), "{\"status\":\"cancelled\",\"reason\":\"other\"}");
        assertEquals("Cancelled", call("GET", "/v9/orders/" + order.get("id").getAsString(), null).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void sessionFollowsLoginLogoutAndPasswordReset() throws Exception {
        call("GET", "/v7/customers/details", null);
        assertEquals(401, status);
        call("POST", "/v7/auth/register", "{\"email\":\"bea@evvania.test\",\"password\":\"secret1\"}");
        assertEquals("bea@evvania.test", call("GET", "/v7/customers/details", null).getAsJsonObject().getAsJsonObject("customer").get("email").getAsString());
        call("POST", "/v7/auth/logout", null);
        call("GET", "/v7/customers/details", null);
        assertEquals(401, status);
        call("POST", "/v7/auth/login", "{\"email\":\"bea@evvania.test\",\"password\":\"wrong1\"}");
        assertEquals(422, status);

        call("POST", "/v7/auth/forgot_password", "{\"email\":\"bea@evvania.test\"}");
        String token = server.mails().get(server.mails().size() - 1).get("token");
        call("POST", "/v7/auth/reset_password", "{\"reset_password_token\":\"" + token + "\",\"password\":\"newpass1\",\"password_confirmation\":\"newpass1\"}");
        assertEquals(200, status);
        cookie = null;
        call("POST", "/v7/auth/login", "{\"email\":\"bea@evvania.test\",\"password\":\"secret1\"}");
        assertEquals(422, status);
        call("POST", "/v7/auth/login", "{\"email\":\"bea@evvania.test\",\"password\":\"newpass1\"}");
        assertEquals(200, status);
        call("GET", "/v7/customers/details", null);
        assertEquals(200, status);
    }
}
