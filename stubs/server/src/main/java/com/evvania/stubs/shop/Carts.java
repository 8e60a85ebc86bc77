package com.evvania.stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static com.evvania.stubs.shop.Json.a;
import static com.evvania.stubs.shop.Json.o;
import static com.evvania.stubs.shop.ShopServer.fail;

/**
 * Carts of guests and customers: items and options, quantities, coupons, offers, address,
 * shipping method, priority care, store credit, and totals computed from the catalog and the
 * offers; placing the order turns the cart into an order.
 */
final class Carts {
    private static final int MAX_QTY = 10;
    private final Shop shop;

    Carts(Shop shop) {
        this.shop = shop;
    }

    interface CartHandler {
        Object handle(ShopServer.Call c, Shop.Cart cart, List<String> params);
    }

    /** Registers a cart route both plainly and under a guest id ("/v8/carts/{guestId}..."). */
    private void both(ShopServer s, String method, String suffix, CartHandler h) {
        s.on(method, "/v8/carts" + suffix, c -> h.handle(c, cartFor(c, null), c.params));
        s.on(method, "/v8/carts/{guest}" + suffix, c -> h.handle(c, cartFor(c, c.p(0)), c.params.subList(1, c.params.size())));
    }

    void routes(ShopServer s) {
        s.on("PATCH", "/v8/carts/address", c -> saveAddress(c, cartFor(c, null)));
        s.on("PATCH", "/v8/carts/shipping_method", this::shippingMethod);
        s.on("POST", "/v8/carts/payment_methods/store_credit", c -> storeCredit(c, true));
        s.on("DELETE", "/v8/carts/payment_methods/store_credit", c -> storeCredit(c, false));
        s.on("GET", "/v8/carts/payment_methods/payment_intents/generate", this::paymentIntent);
        s.on("GET", "/v8/carts/recommendations", this::recommendations);
        s.on("POST", "/v8/carts/place_order", this::placeOrder);
        s.on("POST", "/v8/shipping_methods", this::shippingMethods);
        s.on("PATCH", "/v8/carts/{guest}/convert", this::convert);
        both(s, "GET", "/alternative", (c, cart, p) -> view(cart, c.customerOrNull(), "to_payg".equals(cart.option) ? "to_vip" : "to_payg"));
        both(s, "POST", "/refresh", (c, cart, p) -> view(cart, c.customerOrNull(), null));
        both(s, "POST", "/items", this::addItem);
        both(s, "PATCH", "/items/{item}", this::quantity);
        both(s, "DELETE", "/items/{item}", (c, cart, p) -> {
            cart.items.remove(item(cart, p.get(0)));
            return view(cart, c.customerOrNull(), null);
        });
        both(s, "DELETE", "/items/{item}/extra_items/{extra}", this::deleteExtra);
        both(s, "POST", "/coupons/{code}", this::applyCoupon);
        both(s, "DELETE", "/coupons/{code}", this::deleteCoupon);
        both(s, "POST", "/offers/allow", (c, cart, p) -> {
            cart.rejectedOffers.remove(offer(c.need("offer_id")));
            return view(cart, c.customerOrNull(), null);
        });
        both(s, "POST", "/offers/reject", (c, cart, p) -> {
            cart.rejectedOffers.add(offer(c.need("offer_id")));
            return view(cart, c.customerOrNull(), null);
        });
        both(s, "PATCH", "", this::update);
        both(s, "GET", "", (c, cart, p) -> view(cart, c.customerOrNull(), null));
    }

    // ---------------------------------------------------------------- cart lookup

    /** The guest's cart for a guest id, else the signed-in customer's, else the session guest's. */
    Shop.Cart cartFor(ShopServer.Call c, String guestId) {
        if (guestId != null) {
            if (!shop.guests.contains(guestId)) throw fail(404, "cart_not_found", "This cart does not exist.");
            return cart("g:" + guestId);
        }
        Shop.Customer customer = c.customerOrNull();
        if (customer != null) return cart("c:" + customer.id);
        ShopServer.Session session = c.session(true);
        if (session.guestId == null) {
            session.guestId = UUID.randomUUID().toString();
            shop.guests.add(session.guestId);
        }
        return cart("g:" + session.guestId);
    }

    private Shop.Cart cart(String owner) {
        return shop.carts.computeIfAbsent(owner, Shop.Cart::new);
    }

    private static Shop.Item item(Shop.Cart cart, String id) {
        for (Shop.Item item : cart.items) if (item.id.equals(id)) return item;
        throw fail(404, "item_not_found", "This item is no longer in your bag.");
    }

    private int offer(String id) {
        for (JsonObject offer : offers()) if (id.equals(String.valueOf(Json.num(offer, "id", 0)))) return Json.num(offer, "id", 0);
        throw fail(404, "offer_not_found", "This offer does not exist.");
    }

    private List<JsonObject> offers() {
        return Json.objects(shop.seed.getAsJsonArray("offers"));
    }

    // ---------------------------------------------------------------- changes

    /** Checks the chosen options against the product: each option needs one of its values (in any case), in stock. */
    Map<String, String> options(Shop.Product p, JsonArray children) {
        Map<String, String> chosen = new LinkedHashMap<>();
        for (JsonObject child : Json.objects(children)) chosen.put(Json.str(child, "type", ""), Json.str(child, "value", ""));
        Map<String, String> options = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : p.sizes.entrySet()) {
            String value = null;
            for (String size : e.getValue()) if (size.equalsIgnoreCase(chosen.get(e.getKey()))) value = size;
            if (value == null) throw fail(422, "missing_option", "Please choose a size.");
            if (!p.inStock(value)) throw fail(422, "out_of_stock", "Size " + value + " is sold out.");
            options.put(e.getKey(), value);
        }
        return options;
    }

    private Object addItem(ShopServer.Call c, Shop.Cart cart, List<String> p) {
        Shop.Product product = shop.product(c.need("product_amid"));
        int qty = Math.max(1, Json.num(c.body(), "quantity", 1));
        Map<String, String> options = options(product, Json.arr(c.body(), "children"));
        List<String> extras = new ArrayList<>();
        for (JsonObject extra : Json.objects(Json.arr(c.body(), "extra_items"))) extras.add(Json.str(extra, "value", ""));
        addItem(cart, product, options, extras, qty).crossSell = Json.bool(Json.obj(c.body(), "flags"), "is_cross_sell");
        return view(cart, c.customerOrNull(), null);
    }

    Shop.Item addItem(Shop.Cart cart, Shop.Product product, Map<String, String> options, List<String> extras, int qty) {
        for (Shop.Item item : cart.items) {
            if (item.product == product && item.options.equals(options) && item.extras.equals(extras)) {
                if (item.qty + qty > MAX_QTY) throw fail(422, "max_quantity", "You can add up to " + MAX_QTY + " of an item.");
                item.qty += qty;
                return item;
            }
        }
        if (qty > MAX_QTY) throw fail(422, "max_quantity", "You can add up to " + MAX_QTY + " of an item.");
        Shop.Item item = new Shop.Item(shop.nextId(), product, options, extras, qty);
        cart.items.add(item);
        return item;
    }

    private Object quantity(ShopServer.Call c, Shop.Cart cart, List<String> p) {
        Shop.Item item = item(cart, p.get(0));
        int qty = Json.num(c.body(), "quantity", -1);
        if (qty < 0 || qty > MAX_QTY) throw fail(422, "invalid_quantity", "Please choose a quantity from 1 to " + MAX_QTY + ".");
        if (qty == 0) cart.items.remove(item);
        else item.qty = qty;
        return view(cart, c.customerOrNull(), null);
    }

    private Object deleteExtra(ShopServer.Call c, Shop.Cart cart, List<String> p) {
        Shop.Item item = item(cart, p.get(0));
        int index = Catalog.parseInt(p.get(1), -1);
        if (index < 0 || index >= item.extras.size()) throw fail(404, "item_not_found", "This item is no longer in your bag.");
        item.extras.remove(index);
        return view(cart, c.customerOrNull(), null);
    }

    private Object update(ShopServer.Call c, Shop.Cart cart, List<String> p) {
        JsonObject b = c.body();
        if (b.has("cart_option")) {
            String option = c.need("cart_option");
            if (!option.matches("to_vip|to_payg|to_elite")) throw fail(422, "invalid_option", "This option is not available.");
            cart.option = option;
        }
        if (b.has("priority_care")) cart.priorityCare = Json.bool(b, "priority_care");
        return view(cart, c.customerOrNull(), null);
    }

    /** A coupon is an offer's coupon code or one of the signed-in customer's reward coupons. */
    private Object applyCoupon(ShopServer.Call c, Shop.Cart cart, List<String> p) {
        String code = p.get(0).trim().toUpperCase(Locale.US);
        boolean known = false;
        for (JsonObject offer : offers()) known |= code.equalsIgnoreCase(Json.str(offer, "coupon", ""));
        Shop.Customer customer = c.customerOrNull();
        if (customer != null) for (JsonObject coupon : customer.coupons) known |= code.equalsIgnoreCase(Json.str(coupon, "code", ""));
        if (!known) throw fail(422, "invalid_coupon", "The coupon code " + code + " is not valid.");
        if (cart.coupons.contains(code)) throw fail(422, "coupon_applied", "This coupon is already applied.");
        cart.coupons.add(code);
        return view(cart, customer, null);
    }

    private Object deleteCoupon(ShopServer.Call c, Shop.Cart cart, List<String> p) {
        if (!cart.coupons.remove(p.get(0).trim().toUpperCase(Locale.US))) throw fail(404, "coupon_not_found", "This coupon is not applied.");
        return view(cart, c.customerOrNull(), null);
    }

    private Object saveAddress(ShopServer.Call c, Shop.Cart cart) {
        JsonObject b = c.body();
        for (String field : new String[]{"address_line1", "city", "postcode", "country_code"}) c.need(field);
        cart.address = o("address_line1", Json.str(b, "address_line1", ""), "address_line2", Json.str(b, "address_line2", null),
                "city", Json.str(b, "city", ""), "country_code", Json.str(b, "country_code", ""), "postcode", Json.str(b, "postcode", ""),
                "region", Json.str(b, "region", ""));
        return view(cart, c.customerOrNull(), null);
    }

    private Object shippingMethod(ShopServer.Call c) {
        Shop.Cart cart = cartFor(c, null);
        String code = c.need("code");
        boolean known = false;
        for (JsonObject m : Json.objects(shop.seed.getAsJsonArray("shipping_methods"))) known |= code.equals(Json.str(m, "code", ""));
        if (!known || !domestic(cart.address) && !"standard".equals(code)) throw fail(422, "invalid_shipping_method", "This shipping method is not available.");
        cart.shippingCode = code;
        return view(cart, c.customerOrNull(), null);
    }

    private Object storeCredit(ShopServer.Call c, boolean apply) {
        Shop.Customer customer = c.customer();
        Shop.Cart cart = cartFor(c, null);
        if (apply && customer.storeCredit <= 0) throw fail(422, "no_store_credit", "You have no store credit.");
        cart.storeCredit = apply;
        return view(cart, customer, null);
    }

    private Object convert(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        String guestId = c.p(0);
        Shop.Cart guest = shop.carts.remove("g:" + guestId);
        if (!shop.guests.contains(guestId)) throw fail(404, "cart_not_found", "This cart does not exist.");
        Shop.Cart own = cart("c:" + customer.id);
        if (guest != null) {
            for (Shop.Item item : guest.items) addItem(own, item.product, item.options, item.extras, Math.min(item.qty, MAX_QTY));
            for (String coupon : guest.coupons) if (!own.coupons.contains(coupon)) own.coupons.add(coupon);
            if (own.address == null) own.address = guest.address;
        }
        return view(own, customer, null);
    }

    // ---------------------------------------------------------------- totals

    /** The cart's numbers; amounts in cents, discounts negative. */
    static final class Totals {
        final Map<Shop.Item, Integer> unit = new LinkedHashMap<>();
        /** Each line's amount after the discounts applied so far. */
        final Map<Shop.Item, Integer> net = new LinkedHashMap<>();
        int subtotal, regularTotal, shipping, priorityCare, tax, storeCredit, grand;
        final List<JsonObject> discounts = new ArrayList<>();
        final List<JsonObject> groups = new ArrayList<>();
        final List<String> gifts = new ArrayList<>();

        int discount() {
            int sum = 0;
            for (JsonObject d : discounts) sum += Json.num(d, "amount", 0);
            return sum;
        }
    }

    private static boolean memberPrices(Shop.Customer customer, String option) {
        return customer != null && Accounts.isMember(customer) || !"to_payg".equals(option);
    }

    private static boolean domestic(JsonObject address) {
        return address == null || Json.str(address, "country_code", "US").matches("US|USA");
    }

    int taxRate(JsonObject address, int amount) {
        if (address == null) return 0;
        JsonObject rates = shop.seed.getAsJsonObject("tax_rates");
        String region = Json.str(address, "region", Json.str(address, "region_code", ""));
        region = Json.str(Json.obj(shop.seed, "regions"), region, region);
        double rate = rates.has(region) ? rates.get(region).getAsDouble() : rates.get("default").getAsDouble();
        return (int) Math.round(amount * rate);
    }

    JsonObject shippingSeed(String code) {
        for (JsonObject m : Json.objects(shop.seed.getAsJsonArray("shipping_methods"))) if (code.equals(Json.str(m, "code", ""))) return m;
        return Json.objects(shop.seed.getAsJsonArray("shipping_methods")).get(0);
    }

    int shippingFee(JsonObject method, int merchandise) {
        int freeOver = Json.num(method, "free_over", 0);
        return merchandise == 0 || freeOver > 0 && merchandise >= freeOver ? 0 : Json.num(method, "fee", 0);
    }

    Totals totals(Shop.Cart cart, Shop.Customer customer, String option) {
        Totals t = new Totals();
        boolean member = memberPrices(customer, option);
        for (Shop.Item item : cart.items) {
            int unit = member ? item.product.vip : item.product.regular;
            t.unit.put(item, unit);
            t.net.put(item, unit * item.qty);
            t.subtotal += unit * item.qty;
            t.regularTotal += item.product.regular * item.qty;
        }
        applyOffers(cart, customer, option, t);
        int running = t.subtotal + t.discount();
        if (customer != null) {
            for (JsonObject coupon : customer.coupons) {
                if (!cart.coupons.contains(Json.str(coupon, "code", "").toUpperCase(Locale.US))) continue;
                int amount = Math.min(running, Json.num(coupon, "amount", 0));
                running -= amount;
                t.discounts.add(o("code", "loyalty_discount", "title", Json.str(coupon, "label", ""), "amount", -amount));
            }
        }
        t.shipping = shippingFee(shippingSeed(cart.shippingCode), running);
        t.priorityCare = cart.priorityCare && !cart.items.isEmpty() ? shop.seed.get("priority_care_fee").getAsInt() : 0;
        t.tax = taxRate(cart.address, running);
        int total = running + t.shipping + t.priorityCare + t.tax;
        t.storeCredit = cart.storeCredit && customer != null ? Math.min(customer.storeCredit, total) : 0;
        t.grand = total - t.storeCredit;
        return t;
    }

    /** Customer segment values an offer's segments are matched against. */
    private List<String> segmentValues(Shop.Customer customer) {
        List<String> values = new ArrayList<>();
        values.add(customer == null ? "nonvip_recent" : customer.membership);
        values.add("android");
        if (customer != null) values.add(shop.accounts.tier(customer));
        return values;
    }

    private static boolean matchesSegments(JsonArray groups, List<String> values, boolean all) {
        for (JsonObject group : Json.objects(groups)) {
            boolean hit = !Collections.disjoint(Json.strings(Json.arr(group, "values")), values);
            if (all != hit) return !all;
        }
        return all;
    }

    /**
     * Applies each offer's best reached step. A unit of an item counts toward one automatic offer
     * only; coupon offers apply on top. A step that counts products takes bundles of that many
     * units, dearest first: an automatic offer's discount is on its full bundles, and each bundle
     * shows as a group of its own, as the app counts a group's items against the step's count.
     * Offers not reached get no group (the app shows what they lack).
     */
    private void applyOffers(Shop.Cart cart, Shop.Customer customer, String option, Totals t) {
        // Units of each line that an automatic offer took.
        Map<Shop.Item, Integer> used = new HashMap<>();
        // Units of each line shown in an offer's group: a unit shows in one group only, the rest in groups of their own.
        Map<Shop.Item, Integer> grouped = new HashMap<>();
        for (JsonObject offer : offers()) {
            int id = Json.num(offer, "id", 0);
            String coupon = Json.str(offer, "coupon", "");
            JsonObject filter = Json.obj(offer, "filter_by");
            if (cart.rejectedOffers.contains(id) || !coupon.isEmpty() && !cart.coupons.contains(coupon.toUpperCase(Locale.US))) continue;
            List<String> memberships = Json.strings(Json.arr(filter, "membership_options"));
            if (!memberships.isEmpty() && !memberships.contains(option == null ? cart.option : option)) continue;
            List<String> values = segmentValues(customer);
            if (!matchesSegments(Json.arr(filter, "segments"), values, true) || !matchesSegments(Json.arr(filter, "excluded_segments"), values, false) && Json.arr(filter, "excluded_segments").size() > 0) continue;
            boolean stackable = !coupon.isEmpty() || Json.bool(offer, "stackable_gwp");
            List<Integer> categories = new ArrayList<>();
            for (JsonElement e : Json.arr(Json.obj(filter, "category_ids"), "values")) categories.addAll(shop.catalog.categoryTree(e.getAsInt()));
            List<Shop.Item> units = new ArrayList<>();
            for (Shop.Item item : cart.items) {
                if (!categories.isEmpty() && !shop.catalog.inCategories(item.product, categories)) continue;
                for (int i = stackable ? 0 : used.getOrDefault(item, 0); i < item.qty; i++) units.add(item);
            }
            if (units.isEmpty()) continue;
            units.sort(Comparator.comparingInt((Shop.Item item) -> -t.unit.get(item)));
            int sum = net(units, t);
            JsonObject reached = null;
            int per = 0;
            for (JsonObject step : Json.objects(Json.arr(offer, "offer_steps"))) {
                boolean ok = true;
                int count = 0;
                for (JsonObject cond : Json.objects(Json.arr(step, "conditions"))) {
                    int value = cond.get("value").getAsInt();
                    if ("product_count".equals(Json.str(cond, "type", ""))) ok &= units.size() >= (count = value);
                    if ("product_sum".equals(Json.str(cond, "type", ""))) ok &= sum >= value;
                }
                if (ok) {
                    reached = step;
                    per = count;
                }
            }
            List<Shop.Item> discounted = coupon.isEmpty() && per > 0 ? units.subList(0, units.size() / per * per) : units;
            List<String> gifts = new ArrayList<>();
            int discount = reached == null ? 0 : stepDiscount(reached, discounted, t, per, gifts);
            t.gifts.addAll(gifts);
            Map<Shop.Item, Integer> parts = parts(discounted), share = new HashMap<>();
            int left = discount, base = net(discounted, t), n = 0;
            for (Map.Entry<Shop.Item, Integer> e : parts.entrySet()) {
                Shop.Item item = e.getKey();
                int cut = ++n == parts.size() ? left : base == 0 ? 0 : (int) ((long) discount * t.net.get(item) * e.getValue() / item.qty / base);
                share.put(item, cut);
                t.net.put(item, t.net.get(item) - cut);
                left -= cut;
                if (!stackable && discount > 0) used.merge(item, e.getValue(), Integer::sum);
            }
            String label = reached == null ? Json.str(Json.arr(offer, "offer_steps").get(0).getAsJsonObject(), "label", "") : Json.str(reached, "label", "");
            if (discount > 0) t.discounts.add(o("code", coupon.isEmpty() ? "discount" : "coupon_discount", "title", label, "amount", -discount));
            if (reached == null) continue;
            if (!gifts.isEmpty()) {
                t.groups.add(group(offer, label, new HashMap<>(), t, 0, gifts));
                continue;
            }
            List<Shop.Item> shown = new ArrayList<>();
            Map<Shop.Item, Integer> taken = new HashMap<>();
            for (Shop.Item item : discounted) if (grouped.getOrDefault(item, 0) + taken.merge(item, 1, Integer::sum) <= item.qty) shown.add(item);
            int size = per > 0 ? per : shown.size();
            for (int from = 0; size > 0 && from + size <= shown.size(); from += size) {
                Map<Shop.Item, Integer> bundle = parts(shown.subList(from, from + size));
                int saved = 0;
                for (Map.Entry<Shop.Item, Integer> e : bundle.entrySet()) {
                    saved += share.get(e.getKey()) * e.getValue() / parts.get(e.getKey());
                    grouped.merge(e.getKey(), e.getValue(), Integer::sum);
                }
                t.groups.add(group(offer, label, bundle, t, saved, gifts));
            }
        }
        for (Shop.Item item : cart.items) {
            int left = item.qty - grouped.getOrDefault(item, 0);
            if (left > 0) t.groups.add(group(null, "", Collections.singletonMap(item, left), t, 0, Collections.emptyList()));
        }
    }

    /** Each line of the units, with how many units of it there are, in the units' order. */
    private static Map<Shop.Item, Integer> parts(List<Shop.Item> units) {
        Map<Shop.Item, Integer> parts = new LinkedHashMap<>();
        for (Shop.Item item : units) parts.merge(item, 1, Integer::sum);
        return parts;
    }

    /** What the units come to after the discounts applied so far. */
    private static int net(List<Shop.Item> units, Totals t) {
        int sum = 0;
        for (Map.Entry<Shop.Item, Integer> e : parts(units).entrySet()) sum += (int) ((long) t.net.get(e.getKey()) * e.getValue() / e.getKey().qty);
        return sum;
    }

    /** The step's discount on the units (dearest first; for a fixed price, full bundles of per units). */
    private int stepDiscount(JsonObject step, List<Shop.Item> units, Totals t, int per, List<String> gifts) {
        for (JsonObject action : Json.objects(Json.arr(step, "actions"))) {
            String type = Json.str(action, "type", "");
            if ("gift_with_purchase".equals(type)) {
                for (JsonElement amid : action.get("value").isJsonArray() ? action.getAsJsonArray("value") : a(action.get("value"))) gifts.add(amid.getAsString());
                return 0;
            }
            int value = action.get("value").isJsonArray() ? action.getAsJsonArray("value").get(0).getAsInt() : action.get("value").getAsInt();
            if ("discount".equals(type) && "percentage".equals(Json.str(action, "operator", ""))) return net(units, t) * value / 100;
            if ("discount".equals(type)) return Math.min(net(units, t), value);
            if ("fixed_price".equals(type)) {
                int bundles = units.size() / Math.max(1, per), bundled = 0;
                for (int i = 0; i < bundles * Math.max(1, per); i++) bundled += t.unit.get(units.get(i));
                return Math.max(0, bundled - bundles * value);
            }
        }
        return 0;
    }

    /** A group of the cart's lines (line to its units in the group): a reached offer's (offer not null) or one line that no offer took. */
    private JsonObject group(JsonObject offer, String label, Map<Shop.Item, Integer> parts, Totals t, int discount, List<String> gifts) {
        JsonArray items = new JsonArray();
        int total = 0;
        for (Map.Entry<Shop.Item, Integer> e : parts.entrySet()) {
            Shop.Item item = e.getKey();
            int line = t.unit.get(item) * e.getValue();
            total += line;
            items.add(o("id", item.id, "parent_id", item.id, "product_id", item.product.id, "qty", e.getValue(),
                    "line_totals", a(o("type", "catalog", "amount", line), o("type", "original", "amount", item.product.regular * e.getValue())),
                    "selected_options", new ArrayList<>(item.options.values()), "flags", flags(item.product.inStock(), false)));
        }
        if (offer != null) {
            for (String gift : gifts) {
                Shop.Product p = shop.products.get(gift);
                if (p == null) continue;
                items.add(o("id", "gift-" + p.amid, "parent_id", "gift-" + p.amid, "product_id", p.id, "qty", 1,
                        "line_totals", a(o("type", "offer", "amount", 0), o("type", "original", "amount", p.regular)),
                        "selected_options", a(), "flags", flags(p.inStock(), true)));
            }
        }
        if (offer == null) return o("id", 0, "identifier", "", "label", "", "is_offer", false, "items", items, "totals", a(), "is_active_in_cart", true);
        // The app prints a group's discount as the amount saved, so it comes positive.
        return o("id", Json.num(offer, "id", 0), "identifier", Json.str(offer, "identifier", ""), "label", label, "is_offer", true, "items", items,
                "totals", a(o("code", "total", "title", label, "amount", total - discount), o("code", "discount", "title", label, "amount", discount)),
                "is_active_in_cart", true, "is_eligible_to_redeem_offer", true, "coupon", Json.str(offer, "coupon", ""));
    }

    private static JsonObject flags(boolean inStock, boolean gift) {
        return o("in_stock", inStock, "is_active", true, "is_editable", !gift, "is_preorder", false, "is_final_sale", false,
                "allow_reward_points", true, "is_gift_with_purchase", gift, "is_surprise_gwp", false);
    }

    /** The cart in the app's Cart shape; option other than null prices it as that option without saving it. */
    JsonObject view(Shop.Cart cart, Shop.Customer customer, String option) {
        String chosen = option == null ? cart.option : option;
        Totals t = totals(cart, customer, chosen);
        JsonArray items = new JsonArray();
        for (Shop.Item item : cart.items) {
            Shop.Product p = item.product;
            JsonArray selected = new JsonArray();
            for (Map.Entry<String, String> e : item.options.entrySet()) selected.add(o("type", e.getKey(), "code", e.getValue(), "label", e.getValue(), "value", e.getValue()));
            JsonArray extras = new JsonArray();
            for (int i = 0; i < item.extras.size(); i++) {
                extras.add(o("id", String.valueOf(i), "product_id", p.id, "name", item.extras.get(i), "quantity", item.qty, "original_price", 0,
                        "catalog_price", 0, "amid", p.amid, "flags", flags(true, false)));
            }
            boolean inStock = true;
            for (String v : item.options.values()) inStock &= p.inStock(v);
            items.add(o("id", item.id, "product_id", p.id, "name", p.name, "quantity", item.qty, "original_price", p.regular,
                    "catalog_price", t.unit.get(item), "selected_options", selected, "flags", flags(inStock, false), "type", "simple",
                    "color", p.color, "size_chart_type", p.productClass, "permalink", p.permalink, "amid", p.amid, "brand", "EvvaNia",
                    "body_type", p.bodyType, "class", p.productClass, "extra_items", extras, "category_ids", p.categories,
                    "lifestyle", "", "estimated_dispatch_date", ""));
        }
        // A reached gift is a line of the bag, free, under the id its offer group names.
        for (String gift : t.gifts) {
            Shop.Product p = shop.products.get(gift);
            if (p == null) continue;
            items.add(o("id", "gift-" + p.amid, "product_id", p.id, "name", p.name, "quantity", 1, "original_price", p.regular,
                    "catalog_price", 0, "selected_options", a(), "flags", flags(p.inStock(), true), "type", "simple",
                    "color", p.color, "size_chart_type", p.productClass, "permalink", p.permalink, "amid", p.amid, "brand", "EvvaNia",
                    "body_type", p.bodyType, "class", p.productClass, "extra_items", a(), "category_ids", p.categories,
                    "lifestyle", "", "estimated_dispatch_date", ""));
        }
        JsonArray totals = a(o("code", "subtotal", "title", "Subtotal", "amount", t.subtotal));
        for (JsonObject d : t.discounts) totals.add(d);
        JsonObject method = shippingSeed(cart.shippingCode);
        totals.add(o("code", "shipping_fee", "title", Json.str(method, "title", ""), "amount", t.shipping));
        if (t.priorityCare > 0) totals.add(o("code", "priority_care", "title", "Priority care", "amount", t.priorityCare));
        totals.add(o("code", "sales_tax", "title", "Sales tax", "amount", t.tax));
        if (t.storeCredit > 0) totals.add(o("code", "store_credits", "title", "Store credit", "amount", -t.storeCredit));
        totals.add(o("code", "grand_total", "title", "Total", "amount", t.grand));
        JsonArray payments = new JsonArray();
        if (t.storeCredit > 0) payments.add(o("type", "store_credit", "used_amount", t.storeCredit));
        if (t.grand > 0 && customer != null && !customer.cards.isEmpty()) payments.add(o("type", "card", "used_amount", t.grand));
        int vipSavings = t.regularTotal - t.subtotal;
        JsonArray savings = new JsonArray();
        if (vipSavings > 0) savings.add(o("amount", vipSavings, "label", "Member prices", "extra", ""));
        for (JsonObject d : t.discounts) savings.add(o("amount", -Json.num(d, "amount", 0), "label", Json.str(d, "title", ""), "extra", ""));
        JsonObject loyalty = customer == null ? null : o("tier", shop.accounts.tier(customer), "points_multiplier", shop.accounts.multiplier(customer),
                "tentative_amount_spent", t.grand, "tentative_points", t.grand / 100 * shop.accounts.multiplier(customer));
        return o("items", items, "totals", totals, "coupons", cart.coupons, "cart_coupons", cart.coupons, "offer_groups", t.groups,
                "cart_option", chosen, "address", cart.address,
                "shipping_method", o("code", Json.str(method, "code", ""), "estimated_delivery", Json.str(method, "days", ""),
                        "shipping_fee", t.shipping, "title", Json.str(method, "title", "")),
                "updated_post_purchase", false, "identifier", cart.owner.startsWith("g:") ? "anon-" + cart.owner.substring(2) : "cart-" + cart.owner.substring(2),
                "segments", segmentValues(customer), "loyalty", loyalty,
                "services", a(o("type", "priority_care", "data", o("enabled", cart.priorityCare, "amount", shop.seed.get("priority_care_fee").getAsInt()))),
                "payment_methods", payments, "rejected_offer_ids", new ArrayList<>(cart.rejectedOffers),
                "savings", o("total", vipSavings - t.discount(), "items", savings), "disclaimers", a());
    }

    // ---------------------------------------------------------------- shipping methods

    /** The methods for the posted cart: fees in dollars, the free-shipping threshold and what is left to it in cents. */
    private Object shippingMethods(ShopServer.Call c) {
        JsonObject totals = Json.obj(c.body(), "totals");
        int merchandise = 0;
        for (Map.Entry<String, JsonElement> e : totals.entrySet()) {
            if ("subtotal".equals(e.getKey()) || e.getKey().contains("discount")) merchandise += e.getValue().getAsInt();
        }
        boolean home = Json.str(Json.obj(c.body(), "shipping_address"), "country_code", "USA").matches("US|USA");
        Shop.Cart cart = c.customerOrNull() != null || c.session != null ? cartFor(c, null) : null;
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(shop.seed.getAsJsonArray("shipping_methods"))) {
            String code = Json.str(m, "code", "");
            if (!home && !"standard".equals(code)) continue;
            int freeOver = Json.num(m, "free_over", 0);
            out.add(o("code", code, "title", Json.str(m, "title", ""), "shipping_fee", shippingFee(m, Math.max(merchandise, 1)) / 100f,
                    "original_shipping_fee", Json.num(m, "fee", 0) / 100f, "estimated_delivery", Json.str(m, "days", ""),
                    "selected", cart != null ? code.equals(cart.shippingCode) : "standard".equals(code), "disclaimer", Json.str(m, "disclaimer", ""),
                    "threshold_amount_for_free_shipping", freeOver, "amount_left_until_free_shipping", freeOver > 0 ? Math.max(0, freeOver - merchandise) : 0));
        }
        return out;
    }

    // ---------------------------------------------------------------- payment and orders

    private Object paymentIntent(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        Shop.Cart cart = cartFor(c, null);
        if (cart.items.isEmpty()) throw fail(422, "empty_cart", "Your bag is empty.");
        String id = "pi_" + shop.nextId();
        customer.forms.put("payment_intent", Json.el(id));
        return o("payment_intent_id", id, "payment_intent_client_secret", id + "_secret_" + shop.token());
    }

    private Object recommendations(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        String size = customer.sizes.getOrDefault("panty_size", "M");
        JsonArray panties = new JsonArray();
        for (Shop.Product p : shop.products.values()) {
            List<String> sizes = p.sizes.get("panty_size");
            if (!"panty".equals(p.productClass) || sizes == null || !sizes.contains(size) || !p.inStock(size)) continue;
            int price = Accounts.isMember(customer) ? p.vip : p.regular;
            panties.add(o("product_id", p.id, "product_amid", p.amid, "options", a(o("type", "panty_size", "value", size)), "extra_items", a(),
                    "metainfo", o("name", p.name, "price", price, "shape", "", "size", size, "color", p.color)));
        }
        return o("panties", panties, "extra_panties", a());
    }

    /**
     * Places the order: the bag must hold items, all in stock, with a shipping address. Whatever the
     * store credit does not cover is charged to a card the customer added.
     */
    private Object placeOrder(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        Shop.Cart cart = cartFor(c, null);
        if (cart.items.isEmpty()) throw fail(422, "empty_cart", "Your bag is empty.");
        for (Shop.Item item : cart.items) {
            for (String v : item.options.values()) if (!item.product.inStock(v)) throw fail(422, "out_of_stock", item.product.name + " in " + v + " is sold out.");
        }
        if (cart.address == null) throw fail(422, "missing_address", "Please add a shipping address.");
        Totals t = totals(cart, customer, null);
        String cardId = null;
        if (t.grand > 0) {
            JsonObject b = c.body();
            String wanted = null;
            if (b.has("payment_methods")) wanted = Json.str(Json.obj(b, "payment_methods"), "id", "");
            if (b.has("payment_intents")) {
                String intent = Json.str(Json.obj(b, "payment_intents"), "id", "");
                JsonElement issued = customer.forms.remove("payment_intent");
                if (issued == null || !intent.equals(issued.getAsString())) throw fail(402, "payment_failed", "This payment could not be authorized.");
            }
            cardId = shop.accounts.charge(customer, wanted, t.grand, "order");
        }
        Shop.Order order = shop.orderApi.create(customer, cart, t, cardId);
        shop.carts.remove(cart.owner);
        return o("id", order.id, "message", "Thank you! Your order #" + order.id + " is placed.", "estimated_delivery", order.estimatedDelivery,
                "total", t.grand);
    }
}
