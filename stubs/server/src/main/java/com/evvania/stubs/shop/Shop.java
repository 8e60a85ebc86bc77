package com.evvania.stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/** The shop's state in memory: catalog and content from seed.json, then customers, carts and orders. */
final class Shop {
    final ShopServer server;
    final JsonObject seed;
    final Map<String, ShopServer.Session> sessions = new HashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Cart> carts = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** Cards behind the tokens the Stripe stand-in made, by token id. */
    final Map<String, JsonObject> cardTokens = new HashMap<>();
    final Set<String> guests = new HashSet<>();
    final List<JsonObject> reviews = new ArrayList<>();
    final List<Map<String, String>> outbox = new ArrayList<>();
    final Catalog catalog;
    final Accounts accounts;
    final Carts cartApi;
    final Orders orderApi;
    private int sequence = 100;

    Shop(ShopServer server) {
        this.server = server;
        try (Reader in = new InputStreamReader(Shop.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json could not be read", e);
        }
        for (JsonObject p : Json.objects(seed.getAsJsonArray("products"))) products.put(Json.str(p, "amid", ""), new Product(p));
        reviews.addAll(Json.objects(seed.getAsJsonArray("reviews")));
        catalog = new Catalog(this);
        accounts = new Accounts(this);
        cartApi = new Carts(this);
        orderApi = new Orders(this);
        for (JsonObject c : Json.objects(seed.getAsJsonArray("customers"))) accounts.seedCustomer(c);
        for (JsonObject o : Json.objects(Json.arr(seed, "orders"))) orderApi.seedOrder(o);
    }

    void routes(ShopServer s) {
        catalog.routes(s);
        accounts.routes(s);
        cartApi.routes(s);
        orderApi.routes(s);
    }

    String base() {
        return server.url().substring(0, server.url().length() - 1);
    }

    /** Seed content with "{base}" (this server) and "{in N days}" filled in. */
    JsonElement resolve(JsonElement e) {
        String text = e.toString().replace("{base}", base());
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{in (\\d+) days\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) m.appendReplacement(out, dateTime(days(Integer.parseInt(m.group(1)))));
        m.appendTail(out);
        return JsonParser.parseString(out.toString());
    }

    String nextId() {
        return String.valueOf(++sequence);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static long days(int n) {
        return now() + n * 86_400_000L;
    }

    static String date(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    static String dateTime(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    private static String format(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    void mail(String to, String subject, String token) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("to", to);
        m.put("subject", subject);
        m.put("token", token);
        outbox.add(m);
    }

    Product product(String amid) {
        Product p = products.get(amid);
        if (p == null) throw ShopServer.fail(404, "product_not_found", "This product is not available.");
        return p;
    }

    // ---------------------------------------------------------------- model

    /** A catalog product from the seed; sizes become the app's product options. */
    static final class Product {
        final JsonObject seed;
        final String id, amid, name, permalink, group, color, hex, productClass, created, bodyType;
        final int regular, vip;
        final List<Integer> categories = new ArrayList<>();
        /** Option type ("bra_size", "panty_size", "dress_size") to its sizes, in option order. */
        final Map<String, List<String>> sizes = new LinkedHashMap<>();
        final Set<String> soldOut = new HashSet<>();

        Product(JsonObject p) {
            seed = p;
            id = Json.str(p, "id", "");
            amid = Json.str(p, "amid", "");
            name = Json.str(p, "name", "");
            permalink = Json.str(p, "permalink", "");
            group = Json.str(p, "group", amid);
            color = Json.str(p, "color", "");
            hex = Json.str(p, "hex", "#888888");
            productClass = Json.str(p, "class", "");
            created = Json.str(p, "created", "");
            bodyType = Json.str(p, "body_type", "regular");
            regular = Json.num(p, "regular", 0);
            vip = Json.num(p, "vip", regular);
            for (JsonElement c : Json.arr(p, "categories")) categories.add(c.getAsInt());
            for (Map.Entry<String, JsonElement> e : Json.obj(p, "sizes").entrySet()) {
                sizes.put(e.getKey() + "_size", Json.strings(e.getValue().getAsJsonArray()));
            }
            soldOut.addAll(Json.strings(Json.arr(p, "sold_out")));
        }

        boolean inStock() {
            for (List<String> values : sizes.values()) {
                for (String v : values) if (!soldOut.contains(v)) return true;
            }
            return sizes.isEmpty();
        }

        boolean inStock(String size) {
            return !soldOut.contains(size);
        }
    }

    /** A customer account; money is in cents. */
    static final class Customer {
        String id, email, password, firstName = "", lastName = "", birthday, createdAt;
        String membership = "nonvip_recent";
        final Map<String, String> sizes = new LinkedHashMap<>();
        int storeCredit;
        final List<String> wishlist = new ArrayList<>();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        int emailFrequency = 2, smsFrequency = 0;
        boolean smsNotification = true, pendingSms, disabled, hasPurchases, softLogin;
        /** Must confirm a one-time code before using the account (the "requires_validation" feature). */
        boolean requiresValidation;
        final List<List<String>> experiments = new ArrayList<>();
        // VIP
        boolean paymentVacation, skippedThisMonth;
        String vacationUntil;
        // loyalty
        int points, spent;
        final List<JsonObject> pointsHistory = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final Map<Integer, String> missions = new HashMap<>();
        final Map<Integer, String> missionViews = new HashMap<>();
        String lastVisit;
        // Elite
        boolean elitePaused;
        String eliteOrderId, eliteSkipped;
        // forms (style profile, star products, preferences, surveys): form id to its last entry
        final Map<String, JsonElement> forms = new HashMap<>();
        final List<JsonObject> refunds = new ArrayList<>();
        // one-time tokens
        String resetToken, loginToken, pendingEmail, emailToken, otp;
    }

    /** A cart item; options maps option type to the chosen value. */
    static final class Item {
        final String id;
        final Product product;
        final Map<String, String> options;
        final List<String> extras;
        int qty;
        boolean crossSell;

        Item(String id, Product product, Map<String, String> options, List<String> extras, int qty) {
            this.id = id;
            this.product = product;
            this.options = options;
            this.extras = extras;
            this.qty = qty;
        }
    }

    static final class Cart {
        final String owner;
        final List<Item> items = new ArrayList<>();
        final List<String> coupons = new ArrayList<>();
        final Set<Integer> rejectedOffers = new HashSet<>();
        String option = "to_vip";
        String shippingCode = "standard";
        JsonObject address;
        boolean priorityCare, storeCredit;

        Cart(String owner) {
            this.owner = owner;
        }
    }

    /** A placed order, or an Elite box. Totals are in cents. */
    static final class Order {
        String id, customerId, type = "normal", status = "Processing", createdAt, estimatedDelivery, cardId;
        final List<JsonObject> items = new ArrayList<>();
        final Map<String, Integer> totals = new LinkedHashMap<>();
        final Map<String, String> titles = new HashMap<>();
        JsonObject address;
        int charged, storeCreditUsed, vipSavings, points;
        final List<JsonObject> transactions = new ArrayList<>();
        // Elite box
        String boxMonthLabel, deliveredAt, returnStatus, keptAt;
        int boxNumber, extendedDays, outstanding, salesTax;
        final List<String> kept = new ArrayList<>();

        int total(String code) {
            return totals.getOrDefault(code, 0);
        }

        void total(String code, String title, int amount) {
            totals.put(code, amount);
            titles.put(code, title);
        }

        JsonArray totalsInDollars() {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, Integer> e : totals.entrySet()) {
                a.add(Json.o("code", e.getKey(), "title", titles.get(e.getKey()), "amount", e.getValue() / 100f));
            }
            return a;
        }
    }
}
