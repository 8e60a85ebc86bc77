package com.evvania.stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static com.evvania.stubs.shop.Json.a;
import static com.evvania.stubs.shop.Json.o;
import static com.evvania.stubs.shop.ShopServer.fail;

/**
 * Orders: history, details, cancel, items added after purchase, savings, and the Elite box (the
 * subscription, its dashboard, keep-or-return review, sales tax, charge and skip).
 */
final class Orders {
    private static final int KEEP_RETURN_DAYS = 7, BOX_SIZE = 3;
    private final Shop shop;

    Orders(Shop shop) {
        this.shop = shop;
    }

    void routes(ShopServer s) {
        s.on("GET", "/v7/orders", this::list);
        s.on("GET", "/v8/orders/proactive_communication", this::proactive);
        s.on("GET", "/v7/orders/ordered_products", this::orderedProducts);
        s.on("GET", "/v7/orders/order_savings/{membership}", this::savings);
        s.on("GET", "/v9/orders/{id}", c -> details(order(c, c.p(0))));
        s.on("GET", "/v8/orders/{id}", c -> details(order(c, c.p(0))));
        s.on("PATCH", "/v7/orders/{id}", this::cancel);
        s.on("POST", "/v8/orders/{id}/post_purchase", this::postPurchase);
        s.on("POST", "/v8/orders/{id}/charge-invoice", this::chargeInvoice);
        s.on("POST", "/v7/elite/subscribe", this::eliteSubscribe);
        s.on("POST", "/v7/elite/unsubscribe", this::eliteUnsubscribe);
        s.on("POST", "/v8/elite/resume", this::eliteResume);
        s.on("GET", "/v8/elite/dashboard", this::dashboard);
        s.on("POST", "/v8/elite/box_extend_window", this::extendWindow);
        s.on("POST", "/v8/elite/skip", this::skip);
        s.on("POST", "/v8/elite/recommendations/products", this::starProducts);
        s.on("GET", "/v8/elite/orders/{id}", c -> eliteOrder(box(c, c.p(0))));
        s.on("POST", "/v7/elite/orders/{id}/mark_as_delivered", this::markDelivered);
        s.on("POST", "/v7/elite/sales-tax/estimate", c -> o("sales_tax_total_cents", tax(box(c, c.need("order_id")), kept(c))));
        s.on("POST", "/v7/elite/keep-return-and-charge-box", this::keepReturn);
        s.on("GET", "/sales/order/returns/order_id/{id}", c -> returnPage(c.p(0)));
    }

    // ---------------------------------------------------------------- orders

    private Shop.Order order(ShopServer.Call c, String id) {
        Shop.Customer customer = c.customer();
        Shop.Order order = shop.orders.get(id);
        if (order == null || !order.customerId.equals(customer.id)) throw fail(404, "order_not_found", "This order does not exist.");
        return order;
    }

    private JsonObject orderItem(Shop.Product p, Map<String, String> sizes, int qty, int unit, String orderItemId) {
        return o("amid", p.amid, "legacy_id", p.id, "name", p.name, "quantity", qty, "price", unit / 100f, "unit_cents", unit,
                "regular_cents", p.regular, "shipped_quantity", 0, "final_sale", false, "current_kept", false, "sizes", sizes,
                "item_returns", a(), "return_status", a(), "return_reason", null, "order_item_id", orderItemId);
    }

    /**
     * A past order of the seed, delivered: its lines are items of the catalog at member prices,
     * with what the seed adds to them (a return: item_returns, return_status, return_reason).
     */
    void seedOrder(JsonObject seed) {
        Shop.Customer customer = shop.accounts.byEmail(Json.str(seed, "customer", ""));
        Shop.Order order = new Shop.Order();
        order.id = Json.str(seed, "id", "");
        order.customerId = customer.id;
        order.status = "Delivered";
        long placed = Shop.days(-Json.num(seed, "days_ago", 30));
        order.createdAt = Shop.dateTime(placed);
        order.estimatedDelivery = Shop.date(placed + 7 * 86_400_000L);
        order.deliveredAt = Shop.dateTime(placed + 5 * 86_400_000L);
        int total = 0;
        for (JsonObject line : Json.objects(Json.arr(seed, "items"))) {
            Shop.Product p = shop.product(Json.str(line, "amid", ""));
            Map<String, String> sizes = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : Json.obj(line, "sizes").entrySet()) sizes.put(e.getKey(), e.getValue().getAsString());
            JsonObject item = orderItem(p, sizes, 1, p.vip, shop.nextId());
            for (Map.Entry<String, JsonElement> e : line.entrySet()) if (!e.getKey().matches("amid|sizes")) item.add(e.getKey(), e.getValue());
            order.items.add(item);
            total += p.vip;
        }
        order.total("subtotal", "Subtotal", total);
        order.total("grand_total", "Total", total);
        order.charged = total;
        order.transactions.add(o("created_at", iso(order.createdAt) + "+0000", "amount", total / 100f));
        order.address = o("first_name", customer.firstName, "last_name", customer.lastName, "city", "Austin", "street", a("1 Main St"),
                "postcode", "73301", "region", "Texas", "country_code", "US");
        customer.hasPurchases = true;
        customer.spent += total;
        shop.orders.put(order.id, order);
    }

    /** The web page of a return, by its number (or its order's): what went back and how it is refunded. */
    private ShopServer.Reply returnPage(String id) {
        for (Shop.Order o : shop.orders.values()) {
            for (JsonObject item : o.items) {
                List<String> returns = Json.strings(Json.arr(item, "item_returns"));
                if (returns.isEmpty() || !returns.contains(id) && !o.id.equals(id)) continue;
                String status = Json.objects(Json.arr(item, "return_status")).isEmpty() ? "" : Json.str(Json.objects(Json.arr(item, "return_status")).get(0), "label", "");
                String html = "<html><body><h1>Return " + returns.get(0) + "</h1><p>Order #" + o.id + "</p><p>" + Json.str(item, "name", "")
                        + ": " + status + "</p><p>Reason: " + Json.str(Json.obj(item, "return_reason"), "reason", "") + "</p></body></html>";
                return new ShopServer.Reply(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        throw fail(404, "return_not_found", "This return does not exist.");
    }

    /** Turns the cart into an order; the card charge was already authorized by the caller. */
    Shop.Order create(Shop.Customer customer, Shop.Cart cart, Carts.Totals t, String cardId) {
        Shop.Order order = new Shop.Order();
        order.id = "1000" + shop.nextId();
        order.customerId = customer.id;
        order.createdAt = Shop.dateTime(Shop.now());
        JsonObject method = shop.cartApi.shippingSeed(cart.shippingCode);
        order.estimatedDelivery = Shop.date(Shop.days("express".equals(Json.str(method, "code", "")) ? 3 : 7));
        for (Shop.Item item : cart.items) order.items.add(orderItem(item.product, item.options, item.qty, t.unit.get(item), shop.nextId()));
        for (String gift : t.gifts) order.items.add(orderItem(shop.product(gift), new LinkedHashMap<>(), 1, 0, shop.nextId()));
        order.total("subtotal", "Subtotal", t.subtotal);
        int n = 0;
        for (JsonObject d : t.discounts) order.total(Json.str(d, "code", "discount") + (n++ == 0 ? "" : "_" + n), Json.str(d, "title", ""), Json.num(d, "amount", 0));
        order.total("shipping_fee", Json.str(method, "title", ""), t.shipping);
        if (t.priorityCare > 0) order.total("priority_care", "Priority care", t.priorityCare);
        order.total("sales_tax", "Sales tax", t.tax);
        if (t.storeCredit > 0) order.total("store_credits", "Store credit", -t.storeCredit);
        order.total("grand_total", "Total", t.grand);
        order.charged = t.grand;
        order.cardId = cardId;
        order.storeCreditUsed = t.storeCredit;
        order.vipSavings = t.regularTotal - t.subtotal - t.discount();
        if (t.grand > 0) order.transactions.add(o("created_at", iso(order.createdAt) + "+0000", "amount", t.grand / 100f));
        order.address = orderAddress(customer, cart.address);
        customer.storeCredit -= t.storeCredit;
        customer.hasPurchases = true;
        customer.spent += t.grand + t.storeCredit;
        customer.coupons.removeIf(coupon -> cart.coupons.contains(Json.str(coupon, "code", "").toUpperCase(Locale.US)));
        if ("to_vip".equals(cart.option) && !Accounts.isMember(customer)) customer.membership = "vip_active";
        order.points = t.grand / 100 * shop.accounts.multiplier(customer);
        shop.accounts.addPoints(customer, order.points, "Order #" + order.id, order.id, "purchase");
        shop.orders.put(order.id, order);
        return order;
    }

    /** The names come from the customer's default address. */
    private JsonObject orderAddress(Shop.Customer customer, JsonObject cartAddress) {
        String first = customer.firstName, last = customer.lastName;
        for (JsonObject a : customer.addresses) {
            if (Json.bool(a, "default_shipping")) {
                first = Json.str(a, "firstname", first);
                last = Json.str(a, "lastname", last);
            }
        }
        JsonArray street = a(Json.str(cartAddress, "address_line1", ""));
        if (!Json.str(cartAddress, "address_line2", "").isEmpty()) street.add(Json.str(cartAddress, "address_line2", ""));
        return o("first_name", first, "last_name", last, "city", Json.str(cartAddress, "city", ""), "street", street,
                "postcode", Json.str(cartAddress, "postcode", ""), "region", Json.str(cartAddress, "region", ""),
                "country_code", Json.str(cartAddress, "country_code", ""));
    }

    private static boolean open(Shop.Order o) {
        return !"Cancelled".equals(o.status);
    }

    private List<Shop.Order> ordersOf(Shop.Customer c) {
        List<Shop.Order> out = new ArrayList<>();
        for (Shop.Order o : shop.orders.values()) if (o.customerId.equals(c.id)) out.add(o);
        Collections.reverse(out);
        return out;
    }

    private JsonObject boxInfo(Shop.Order o) {
        if (!"elite_box".equals(o.type)) return null;
        return o("eligible_for_charge", o.outstanding > 0, "eligible_for_keep_return", keepReturnOpen(o), "delivery_month", o.boxMonthLabel,
                "delivered_at", o.deliveredAt, "return_status", o.returnStatus, "return_decision_completed_at", o.keptAt,
                "has_delayed_charge", false, "stop_further_charges", false);
    }

    private Object list(ShopServer.Call c) {
        JsonArray out = new JsonArray();
        for (Shop.Order o : ordersOf(c.customer())) {
            int count = 0;
            List<String> amids = new ArrayList<>();
            for (JsonObject item : o.items) {
                count += Json.num(item, "quantity", 0);
                amids.add(Json.str(item, "amid", ""));
            }
            out.add(o("id", o.id, "created_at", iso(o.createdAt) + "+0000", "status", o.status, "product_legacy_id", o.items.isEmpty() ? "" : Json.str(o.items.get(0), "legacy_id", ""),
                    "grand_total", o.total("grand_total"), "number_of_items", count, "elite_box_info", boxInfo(o), "visible", true,
                    "type", o.type, "item_amids", amids));
        }
        return out;
    }

    private JsonObject status(Shop.Order o) {
        int count = 0;
        for (JsonObject item : o.items) count += Json.num(item, "quantity", 0);
        JsonArray steps = a(o("status", "Processing", "date", o.createdAt));
        if ("Shipped".equals(o.status) || "Delivered".equals(o.status)) steps.add(o("status", "Shipped", "date", o.createdAt));
        if ("Delivered".equals(o.status)) steps.add(o("status", "Delivered", "date", o.deliveredAt));
        String description = "Cancelled".equals(o.status) ? "Your order was cancelled." : "Delivered".equals(o.status)
                ? "Your order was delivered." : "Estimated delivery by " + o.estimatedDelivery + ".";
        return o("order_id", o.id, "amid", o.items.isEmpty() ? "" : Json.str(o.items.get(0), "amid", ""), "total_items_quantity", count, "vip_savings", o.vipSavings,
                "status_title", "Cancelled".equals(o.status) ? "Canceled" : o.status, "description", description, "progress_status", o.status,
                "progress_steps", steps, "estimated_delivery", o("start", Shop.date(Shop.now()), "end", o.estimatedDelivery));
    }

    JsonObject details(Shop.Order o) {
        JsonArray payments = new JsonArray();
        if (o.charged > 0 || o.cardId != null) payments.add(o("type", "credit_card"));
        if (o.storeCreditUsed > 0) payments.add(o("type", "store_credit"));
        JsonArray totals = o.totalsInDollars();
        if (o.outstanding > 0) totals.add(o("code", "outstanding_balance", "title", "Balance due", "amount", o.outstanding / 100f));
        boolean shipped = "Shipped".equals(o.status) || "Delivered".equals(o.status);
        JsonObject tracking = shipped ? o("title", "EvvaNia Post", "tracking_url", shop.base() + "/track/" + o.id, "tracking_number", "EV" + o.id,
                "history", a(o("location", "Warehouse", "message", "Shipped", "date", o.createdAt))) : null;
        return o("id", o.id, "type", o.type, "status", o.status, "box_info", boxInfo(o), "billing_address", o.address,
                "packages", a(o("items", o.items, "tracking", tracking, "status", status(o))), "shipping_address", o.address,
                "payment_methods", payments, "items", o.items, "totals", totals, "estimated_delivery", o.estimatedDelivery,
                "created_at", iso(o.createdAt) + "+0000", "transactions", o.transactions, "cancelable", "Processing".equals(o.status) && "normal".equals(o.type),
                "is_returnable", "Delivered".equals(o.status), "returned", false);
    }

    /** Only a regular order still processing can be cancelled; the payment goes back where it came from. */
    private Object cancel(ShopServer.Call c) {
        Shop.Order order = order(c, c.p(0));
        Shop.Customer customer = c.customer();
        if (!"cancelled".equals(c.need("status"))) throw fail(422, "invalid_status", "Only cancelling is allowed.");
        if (!"Processing".equals(order.status) || !"normal".equals(order.type)) throw fail(422, "not_cancelable", "This order can no longer be cancelled.");
        order.status = "Cancelled";
        if (order.charged > 0) order.transactions.add(o("created_at", Shop.dateTime(Shop.now()), "amount", -order.charged / 100f));
        customer.storeCredit += order.storeCreditUsed;
        customer.spent -= order.charged + order.storeCreditUsed;
        shop.accounts.addPoints(customer, -order.points, "Cancelled order #" + order.id, order.id, "purchase");
        return o("message", "Your order was cancelled.", "reason", c.need("reason"));
    }

    private Object proactive(ShopServer.Call c) {
        for (Shop.Order o : ordersOf(c.customer())) if (open(o) && "normal".equals(o.type)) return status(o);
        throw fail(404, "no_recent_order", "You have no recent order.");
    }

    private Object orderedProducts(ShopServer.Call c) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (Shop.Order o : ordersOf(c.customer())) {
            if (!open(o)) continue;
            for (JsonObject item : o.items) {
                JsonObject entry = out.computeIfAbsent(Json.str(item, "legacy_id", ""),
                        k -> o("amid", Json.str(item, "amid", ""), "name", Json.str(item, "name", ""), "order_ids", a()));
                entry.getAsJsonArray("order_ids").add(o.id);
            }
        }
        return out;
    }

    private Object savings(ShopServer.Call c) {
        boolean elite = "elite".equals(c.p(0));
        int savings = 0;
        for (Shop.Order o : ordersOf(c.customer())) {
            if (open(o) && elite == "elite_box".equals(o.type)) savings += o.vipSavings;
        }
        return o("savings", savings);
    }

    /** Adds items to an order still processing and charges the card the order was paid with. */
    private Object postPurchase(ShopServer.Call c) {
        Shop.Order order = order(c, c.p(0));
        Shop.Customer customer = c.customer();
        if (!"Processing".equals(order.status) || !"normal".equals(order.type)) throw fail(422, "order_closed", "Items can no longer be added to this order.");
        List<JsonObject> added = new ArrayList<>();
        int amount = 0;
        for (JsonObject line : Json.objects(Json.arr(c.body(), "panties"))) {
            Shop.Product p = shop.product(Json.str(line, "product_amid", ""));
            Map<String, String> options = shop.cartApi.options(p, Json.arr(line, "children"));
            int qty = Math.max(1, Json.num(line, "quantity", 1));
            int unit = Accounts.isMember(customer) ? p.vip : p.regular;
            added.add(orderItem(p, options, qty, unit, shop.nextId()));
            amount += unit * qty;
        }
        if (added.isEmpty()) throw fail(422, "no_items", "Please choose items to add.");
        JsonObject address = o("region", Json.str(order.address, "region", ""), "country_code", Json.str(order.address, "country_code", ""));
        int tax = shop.cartApi.taxRate(address, amount);
        shop.accounts.charge(customer, order.cardId, amount + tax, "post-purchase");
        order.items.addAll(added);
        order.total("subtotal", "Subtotal", order.total("subtotal") + amount);
        order.total("sales_tax", "Sales tax", order.total("sales_tax") + tax);
        order.total("grand_total", "Total", order.total("grand_total") + amount + tax);
        order.charged += amount + tax;
        order.transactions.add(o("created_at", Shop.dateTime(Shop.now()), "amount", (amount + tax) / 100f));
        customer.spent += amount + tax;
        int points = (amount + tax) / 100 * shop.accounts.multiplier(customer);
        order.points += points;
        shop.accounts.addPoints(customer, points, "Order #" + order.id, order.id, "purchase");
        return o("id", order.id, "message", "The items were added to your order.", "estimated_delivery", order.estimatedDelivery,
                "total", order.total("grand_total"));
    }

    // ---------------------------------------------------------------- Elite box

    private Shop.Order box(ShopServer.Call c, String id) {
        Shop.Order o = order(c, id);
        if (!"elite_box".equals(o.type)) throw fail(404, "order_not_found", "This Elite box does not exist.");
        return o;
    }

    private static boolean keepReturnOpen(Shop.Order o) {
        return "Delivered".equals(o.status) && o.keptAt == null
                && Shop.dateTime(Shop.now()).compareTo(Shop.dateTime(deliveredMillis(o) + (KEEP_RETURN_DAYS + o.extendedDays) * 86_400_000L)) <= 0;
    }

    private static long deliveredMillis(Shop.Order o) {
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(o.deliveredAt).getTime();
        } catch (Exception e) {
            return Shop.now();
        }
    }

    private static String monthLabel(Calendar cal) {
        return cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US) + " " + cal.get(Calendar.YEAR);
    }

    /** Charges the styling fee and ships the first box, filled from the liked star products, then the seed box (its products cut in her sizes). */
    private Object eliteSubscribe(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if ("elite".equals(customer.membership)) throw fail(422, "already_member", "You are already an Elite member.");
        JsonObject shipping = null;
        for (JsonObject a : customer.addresses) if (Json.bool(a, "default_shipping")) shipping = a;
        if (shipping == null) throw fail(422, "missing_address", "Please add a shipping address.");
        JsonObject elite = Json.obj(shop.seed, "elite");
        int fee = Json.num(elite, "styling_fee", 0);
        String cardId = shop.accounts.charge(customer, null, fee, "styling fee");
        List<String> amids = new ArrayList<>();
        JsonElement stars = customer.forms.get("16");
        if (stars != null && stars.isJsonObject()) {
            for (JsonObject star : Json.objects(Json.arr(stars.getAsJsonObject(), "products"))) {
                if ("like".equals(Json.str(star, "status", "")) && shop.products.containsKey(Json.str(star, "amid", ""))) amids.add(Json.str(star, "amid", ""));
            }
        }
        // The seed box's products cut in her sizes make it up; short of them the box waits for products.
        for (String amid : Json.strings(Json.arr(elite, "box"))) {
            if (amids.size() < BOX_SIZE && !amids.contains(amid) && shop.catalog.fitsSizes(shop.product(amid), customer)) amids.add(amid);
        }
        Shop.Order box = new Shop.Order();
        box.id = "1000" + shop.nextId();
        box.customerId = customer.id;
        box.type = "elite_box";
        box.status = "Shipped";
        box.createdAt = Shop.dateTime(Shop.now());
        box.estimatedDelivery = Shop.date(Shop.days(5));
        box.cardId = cardId;
        box.boxMonthLabel = monthLabel(Calendar.getInstance(TimeZone.getTimeZone("UTC")));
        box.boxNumber = 1;
        for (Shop.Order o : shop.orders.values()) if (o.customerId.equals(customer.id) && "elite_box".equals(o.type)) box.boxNumber++;
        for (String amid : amids.subList(0, Math.min(BOX_SIZE, amids.size()))) {
            Shop.Product p = shop.products.get(amid);
            Map<String, String> sizes = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : p.sizes.entrySet()) {
                String size = Catalog.customerSize(customer, e.getKey());
                sizes.put(e.getKey(), size != null && e.getValue().contains(size) ? size : e.getValue().get(0));
            }
            box.items.add(orderItem(p, sizes, 1, p.vip, shop.nextId()));
        }
        box.total("styling_fee", "Styling fee", fee);
        box.total("grand_total", "Total", fee);
        box.charged = fee;
        box.transactions.add(o("created_at", box.createdAt, "amount", fee / 100f));
        box.address = o("first_name", Json.str(shipping, "firstname", ""), "last_name", Json.str(shipping, "lastname", ""),
                "city", Json.str(shipping, "city", ""), "street", a(Json.str(shipping, "street1", "")), "postcode", Json.str(shipping, "postcode", ""),
                "region", Json.str(shipping, "region", ""), "country_code", Json.str(shipping, "country_id", ""));
        shop.orders.put(box.id, box);
        customer.membership = "elite";
        customer.eliteOrderId = box.id;
        customer.elitePaused = false;
        return shop.accounts.response(customer, c);
    }

    private Object eliteUnsubscribe(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if (!"elite".equals(customer.membership)) throw fail(422, "not_member", "You have no Elite membership.");
        customer.membership = "exelite";
        return shop.accounts.response(customer, c);
    }

    private Object eliteResume(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if (!"exelite".equals(customer.membership) && !customer.elitePaused) throw fail(422, "not_paused", "Your Elite membership is active.");
        customer.membership = "elite";
        customer.elitePaused = false;
        return o("message", "Welcome back to Elite.");
    }

    private Shop.Order currentBox(Shop.Customer customer) {
        if (!"elite".equals(customer.membership) && !"exelite".equals(customer.membership) || customer.eliteOrderId == null) {
            throw fail(404, "no_elite_box", "You have no Elite box.");
        }
        return shop.orders.get(customer.eliteOrderId);
    }

    private Object dashboard(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        Shop.Order box = currentBox(customer);
        Calendar next = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        next.add(Calendar.MONTH, 1);
        next.set(Calendar.DAY_OF_MONTH, 1);
        String nextKey = String.format("%d-%02d", next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1);
        boolean skipped = nextKey.equals(customer.eliteSkipped);
        List<String> toReturn = new ArrayList<>();
        if (box.keptAt != null) for (JsonObject item : box.items) if (!box.kept.contains(Json.str(item, "order_item_id", ""))) toReturn.add(Json.str(item, "amid", ""));
        String returnUntil = box.deliveredAt == null ? null : Shop.dateTime(deliveredMillis(box) + (KEEP_RETURN_DAYS + box.extendedDays) * 86_400_000L);
        JsonObject estimation = o("placement", iso(box.createdAt), "shipment", iso(box.createdAt), "delivery", o("start", iso(box.estimatedDelivery), "end", iso(box.estimatedDelivery)));
        Calendar month = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // What keeps the box from going well: a balance due, too few products in her sizes, or an address it cannot ship to (outside the US).
        String country = Json.str(box.address, "country_code", "");
        String error = box.outstanding > 0 ? "charge_error" : box.items.size() < BOX_SIZE ? "products_error"
                : !country.isEmpty() && !country.matches("US|USA") ? "general_error" : null;
        return o("box_details", o("order_id", box.id, "eligible_for_keep_return", keepReturnOpen(box), "extended_days", box.extendedDays,
                        "can_be_marked_as_delivered", "Shipped".equals(box.status), "placed_at", iso(box.createdAt), "shipped_at", iso(box.createdAt),
                        "delivered_at", iso(box.deliveredAt), "box_month", month.get(Calendar.MONTH) + 1, "box_year", month.get(Calendar.YEAR),
                        "status", box.keptAt != null ? "completed" : box.status.toLowerCase(Locale.US), "tracking_url", shop.base() + "/track/" + box.id, "box_number", box.boxNumber,
                        "products_to_return", toReturn, "keep_return_done_at", iso(box.keptAt), "return_until_at", iso(returnUntil), "estimation", estimation),
                "next_box", o("placement", iso(Shop.date(next.getTimeInMillis())), "shipment", iso(Shop.date(next.getTimeInMillis() + 2 * 86_400_000L)),
                        "delivery", o("start", iso(Shop.date(next.getTimeInMillis() + 4 * 86_400_000L)), "end", iso(Shop.date(next.getTimeInMillis() + 7 * 86_400_000L)))),
                "skip_details", o("skipped", o("already_skipped", skipped, "skipped_at", skipped ? customer.eliteSkipped : null,
                                "skipped_month", skipped ? next.get(Calendar.MONTH) + 1 : null, "skipped_year", skipped ? next.get(Calendar.YEAR) : null),
                        "can_skip", o("from_dashboard", !skipped && "elite".equals(customer.membership), "unsubscription_funnel", !skipped,
                                "skip_month", next.get(Calendar.MONTH) + 1, "skip_year", next.get(Calendar.YEAR))),
                "membership", o("paused_indefinitely", customer.elitePaused || "exelite".equals(customer.membership)),
                "errors", o("has_errors", error != null, "error", error));
    }

    /** The dashboard's dates as the app reads them: yyyy-MM-dd'T'HH:mm:ss (UTC). */
    private static String iso(String date) {
        if (date == null) return null;
        return date.length() == 10 ? date + "T00:00:00" : date.replace(' ', 'T');
    }

    private Object extendWindow(ShopServer.Call c) {
        Shop.Order box = currentBox(c.customer());
        if (!keepReturnOpen(box) || box.extendedDays > 0) throw fail(422, "cannot_extend", "The try-on window can no longer be extended.");
        box.extendedDays = KEEP_RETURN_DAYS;
        return o("message", "Your try-on window was extended by " + KEEP_RETURN_DAYS + " days.");
    }

    private Object skip(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if (!"elite".equals(customer.membership)) throw fail(422, "not_member", "You have no Elite membership.");
        Calendar next = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        next.add(Calendar.MONTH, 1);
        if (Json.num(c.body(), "month", 0) != next.get(Calendar.MONTH) + 1 || Json.num(c.body(), "year", 0) != next.get(Calendar.YEAR)) {
            throw fail(422, "cannot_skip", "Only the next box can be skipped.");
        }
        customer.eliteSkipped = String.format("%d-%02d", next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1);
        return o("message", "Your next box is skipped.");
    }

    /** Star products to swipe: in stock in the customer's sizes, not reviewed yet. */
    private Object starProducts(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        List<String> reviewed = new ArrayList<>();
        JsonElement stars = customer.forms.get("16");
        if (stars != null && stars.isJsonObject()) {
            for (JsonObject star : Json.objects(Json.arr(stars.getAsJsonObject(), "products"))) reviewed.add(Json.str(star, "amid", ""));
        }
        List<String> out = new ArrayList<>();
        for (String amid : Json.strings(Json.arr(Json.obj(shop.seed, "elite"), "star_products"))) {
            Shop.Product p = shop.products.get(amid);
            if (p != null && !reviewed.contains(amid) && shop.catalog.fitsSizes(p, customer)) out.add(amid);
        }
        return o("amids", out);
    }

    private Object markDelivered(ShopServer.Call c) {
        Shop.Order box = box(c, c.p(0));
        if (!"Shipped".equals(box.status)) throw fail(422, "not_shipped", "This box is not on its way.");
        box.status = "Delivered";
        box.deliveredAt = Shop.dateTime(Shop.now());
        return o("message", "Enjoy your box!");
    }

    private static String comboKey(List<String> ids) {
        if (ids.isEmpty()) return "none";
        List<String> sorted = new ArrayList<>(ids);
        Collections.sort(sorted);
        return String.join("-", sorted);
    }

    /** Kept items cost their price; the styling fee already paid counts toward them. */
    private int keptTotal(Shop.Order box, List<String> kept) {
        int sum = 0;
        for (JsonObject item : box.items) if (kept.contains(Json.str(item, "order_item_id", ""))) sum += Json.num(item, "unit_cents", 0);
        return Math.max(0, sum - box.total("styling_fee"));
    }

    private JsonObject eliteOrder(Shop.Order box) {
        JsonArray products = new JsonArray();
        List<String> ids = new ArrayList<>();
        for (JsonObject item : box.items) {
            ids.add(Json.str(item, "order_item_id", ""));
            products.add(o("id", Json.str(item, "legacy_id", ""), "order_item_id", Json.str(item, "order_item_id", ""), "amid", Json.str(item, "amid", ""),
                    "name", Json.str(item, "name", ""), "price", Json.num(item, "unit_cents", 0), "options", new ArrayList<>(Json.obj(item, "sizes").entrySet()
                            .stream().map(e -> e.getValue().getAsString()).collect(java.util.stream.Collectors.toList()))));
        }
        JsonObject combos = new JsonObject();
        for (int mask = 0; mask < 1 << ids.size(); mask++) {
            List<String> kept = new ArrayList<>();
            int subtotal = 0;
            for (int i = 0; i < ids.size(); i++) {
                if ((mask & 1 << i) == 0) continue;
                kept.add(ids.get(i));
                subtotal += Json.num(box.items.get(i), "unit_cents", 0);
            }
            int fee = box.total("styling_fee");
            combos.add(comboKey(kept), o("totals", a(o("code", "subtotal", "title", "Items kept", "amount", subtotal),
                    o("code", "styling_fee", "title", "Styling fee credit", "amount", -Math.min(fee, subtotal)),
                    o("code", "grand_total", "title", "Total", "amount", keptTotal(box, kept)))));
        }
        return o("id", box.id, "box_month_label", box.boxMonthLabel, "products", products, "price_combinations", combos);
    }

    private List<String> kept(ShopServer.Call c) {
        List<String> kept = new ArrayList<>();
        for (JsonObject item : Json.objects(Json.arr(c.body(), "kept_items"))) kept.add(Json.str(item, "order_item_id", ""));
        return kept;
    }

    private int tax(Shop.Order box, List<String> kept) {
        for (String id : kept) {
            boolean known = false;
            for (JsonObject item : box.items) known |= id.equals(Json.str(item, "order_item_id", ""));
            if (!known) throw fail(422, "unknown_item", "This item is not in the box.");
        }
        JsonObject address = o("region", Json.str(box.address, "region", ""), "country_code", Json.str(box.address, "country_code", ""));
        return shop.cartApi.taxRate(address, keptTotal(box, kept));
    }

    /**
     * Records what is kept and charges it with tax. A failed charge leaves the amount as a balance
     * due, to be paid with charge-invoice.
     */
    private Object keepReturn(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        Shop.Order box = box(c, c.need("order_id"));
        if (!keepReturnOpen(box)) throw fail(422, "review_closed", "This box can no longer be reviewed.");
        List<String> kept = kept(c);
        int tax = tax(box, kept);
        int amount = keptTotal(box, kept) + tax;
        box.kept.addAll(kept);
        box.keptAt = Shop.dateTime(Shop.now());
        box.returnStatus = "completed";
        box.salesTax = tax;
        int subtotal = 0;
        for (JsonObject item : box.items) {
            boolean keep = kept.contains(Json.str(item, "order_item_id", ""));
            item.addProperty("current_kept", keep);
            if (keep) subtotal += Json.num(item, "unit_cents", 0);
            if (keep) box.vipSavings += Json.num(item, "regular_cents", 0) - Json.num(item, "unit_cents", 0);
        }
        box.total("subtotal", "Items kept", subtotal);
        box.total("sales_tax", "Sales tax", tax);
        box.total("grand_total", "Total", box.total("styling_fee") + amount);
        box.outstanding = amount;
        try {
            chargeOutstanding(customer, box);
        } catch (ShopServer.Fail f) {
            throw fail(f.status, "keep_return_charge_error", f.getMessage());
        }
        return o("message", "Thank you! Your box is complete.");
    }

    private void chargeOutstanding(Shop.Customer customer, Shop.Order box) {
        if (box.outstanding == 0) return;
        shop.accounts.charge(customer, null, box.outstanding, "elite box");
        box.charged += box.outstanding;
        box.transactions.add(o("created_at", Shop.dateTime(Shop.now()), "amount", box.outstanding / 100f));
        customer.spent += box.outstanding;
        customer.hasPurchases = true;
        box.outstanding = 0;
    }

    private Object chargeInvoice(ShopServer.Call c) {
        Shop.Order order = order(c, c.p(0));
        if (order.outstanding == 0) throw fail(422, "nothing_due", "There is nothing to pay on this order.");
        chargeOutstanding(c.customer(), order);
        return o("message", "Thank you, your payment went through.");
    }
}
