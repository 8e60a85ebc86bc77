package com.evvania.stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import static com.evvania.stubs.shop.Json.a;
import static com.evvania.stubs.shop.Json.o;
import static com.evvania.stubs.shop.ShopServer.fail;

/**
 * Customers: sign-up, sign-in (password, emailed link, one-time code, social stand-ins), profile,
 * sizes, preferences, addresses, cards, wishlist, store credit refunds, VIP membership, loyalty
 * and the form entries (style profile, star products, preferences, surveys).
 */
final class Accounts {
    private static final int SHOWROOM_ID = 569;
    private final Shop shop;

    Accounts(Shop shop) {
        this.shop = shop;
    }

    void routes(ShopServer s) {
        s.on("GET", "/v7/customers/guest", this::guest);
        s.on("POST", "/v7/auth/register", this::register);
        s.on("POST", "/v7/auth/login", this::login);
        s.on("POST", "/v7/auth/facebook", c -> social(c, "facebook"));
        s.on("POST", "/v7/auth/google", c -> social(c, "google"));
        s.on("POST", "/v7/auth/authorize", this::authorize);
        s.on("POST", "/v7/auth/logout", this::logout);
        s.on("POST", "/v7/auth/forgot_password", this::forgotPassword);
        s.on("POST", "/v7/auth/reset_password", this::resetPassword);
        s.on("POST", "/v7/auth/change_password", this::changePassword);
        s.on("POST", "/v7/auth/set_password", this::setPassword);
        s.on("POST", "/v7/auth/request_email_change", this::requestEmailChange);
        s.on("POST", "/v7/auth/confirm_email_change", this::confirmEmailChange);
        s.on("POST", "/v7/auth/request_account_validation", this::requestValidation);
        s.on("POST", "/v7/auth/resolve_account_validation", this::resolveValidation);
        s.on("POST", "/v7/customers/emailisregistered", c -> o("result", byEmail(c.need("email")) != null));
        s.on("GET", "/v7/customers/details", c -> response(c.customer(), c));
        s.on("POST", "/v7/customers/personal-information", this::personalInformation);
        s.on("POST", "/v7/customers/account-disable", this::disable);
        s.on("POST", "/v7/customers/sizes", this::sizes);
        s.on("POST", "/v7/customers/ab-tests", this::abTests);
        s.on("GET", "/v7/customers/notification-preferences", c -> notificationPreferences(c.customer()));
        s.on("POST", "/v7/customers/notification-preferences", this::updateNotificationPreferences);
        s.on("POST", "/v7/customers/notification-preferences/resend-marketing-doi", this::resendSmsOptin);
        s.on("POST", "/sms/reply", this::smsReply);
        s.on("GET", "/v8/customers/refunds", c -> c.customer().refunds);
        s.on("POST", "/v8/customers/refunds", this::requestRefund);
        s.on("GET", "/v8/customers/addresses", c -> o("addresses", c.customer().addresses));
        s.on("POST", "/v8/customers/addresses", c -> o("address", saveAddress(c.customer(), null, c.body())));
        s.on("PATCH", "/v8/customers/addresses/{id}", c -> o("address", saveAddress(c.customer(), address(c.customer(), c.p(0)), c.body())));
        s.on("DELETE", "/v8/customers/addresses/{id}", this::deleteAddress);
        s.on("POST", "/v8/addresses/validate", c -> o("valid", true, "address", normalise(c.body())));
        s.on("GET", "/v8/payment_methods", c -> cards(c.customer()));
        s.on("POST", "/v8/payment_methods", this::addCard);
        s.on("POST", "/v8/payment_methods/{id}/set_as_default", this::defaultCard);
        s.on("DELETE", "/v8/payment_methods/{id}", this::deleteCard);
        s.on("POST", "/v8/wishlist/add", this::wishlistAdd);
        s.on("DELETE", "/v7/wishlist/remove", this::wishlistRemove);
        s.on("GET", "/v7/wishlist/permalink/{permalink}", this::sharedWishlist);
        s.on("POST", "/v7/vip/subscribe", c -> membership(c, "vip_active"));
        s.on("POST", "/v7/vip/unsubscribe", this::vipUnsubscribe);
        s.on("POST", "/v7/vip/pause", this::vipPause);
        s.on("POST", "/v7/vip/resume", this::vipResume);
        s.on("POST", "/v7/vip/skip-month", this::skipMonth);
        s.on("GET", "/v7/forms/{form}/entries", this::formEntry);
        s.on("POST", "/v7/forms/{form}/entries", this::saveFormEntry);
        s.on("GET", "/v8/loyalty/dashboard", c -> loyaltyDashboard(c.customer()));
        s.on("GET", "/v8/loyalty/rewards", c -> o("coupons", c.customer().coupons));
        s.on("GET", "/v8/loyalty/history", c -> loyaltyHistory(c.customer()));
        s.on("GET", "/v8/loyalty/missions", c -> missions(c.customer()));
        s.on("POST", "/v8/loyalty/missions/{id}/update-status", this::missionStatus);
        s.on("POST", "/v8/loyalty/missions/{id}/notification-status", this::missionView);
        s.on("POST", "/v8/loyalty/visit", this::visit);
    }

    // ---------------------------------------------------------------- customers

    Shop.Customer seedCustomer(JsonObject seed) {
        Shop.Customer c = create(Json.str(seed, "email", ""), Json.str(seed, "password", null));
        c.firstName = Json.str(seed, "first_name", "");
        c.lastName = Json.str(seed, "last_name", "");
        c.membership = Json.str(seed, "membership", c.membership);
        c.requiresValidation = Json.bool(seed, "requires_validation");
        // Seeded credit stands for past membership charges, refundable while unused.
        if (Json.num(seed, "store_credit", 0) > 0) addRefundable(c, Json.num(seed, "store_credit", 0), c.id);
        for (String key : new String[]{"bra_size", "cup_size", "panty_size", "dress_size"}) {
            if (seed.has(key)) c.sizes.put(key, Json.str(seed, key, ""));
        }
        return c;
    }

    private Shop.Customer create(String email, String password) {
        Shop.Customer c = new Shop.Customer();
        c.id = shop.nextId();
        c.email = email.toLowerCase(Locale.US);
        c.password = password;
        c.createdAt = Shop.dateTime(Shop.now());
        for (JsonObject m : Json.objects(Json.arr(Json.obj(shop.seed, "loyalty"), "missions"))) c.missions.put(Json.num(m, "id", 0), "not_started");
        shop.customers.put(c.id, c);
        return c;
    }

    Shop.Customer byEmail(String email) {
        for (Shop.Customer c : shop.customers.values()) if (c.email.equalsIgnoreCase(email.trim())) return c;
        return null;
    }

    private static String validEmail(String email) {
        String e = email.trim().toLowerCase(Locale.US);
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(422, "invalid_email", "Please enter a valid email address.");
        return e;
    }

    private static void validPassword(String password, String confirmation) {
        if (password == null || password.length() < 6) throw fail(422, "invalid_password", "Your password needs at least 6 characters.");
        if (confirmation != null && !confirmation.equals(password)) throw fail(422, "password_mismatch", "The passwords do not match.");
    }

    String showroomHash(Shop.Customer c) {
        return Integer.toHexString(("showroom-" + c.id).hashCode());
    }

    Shop.Customer byShowroomHash(String hash) {
        for (Shop.Customer c : shop.customers.values()) if (showroomHash(c).equals(hash)) return c;
        throw fail(404, "showroom_not_found", "This showroom does not exist.");
    }

    String tier(Shop.Customer c) {
        String tier = "friend";
        for (JsonObject t : Json.objects(Json.arr(Json.obj(shop.seed, "loyalty"), "tiers"))) {
            if (c.spent >= Json.num(t, "amount", 0)) tier = Json.str(t, "label", tier);
        }
        return tier;
    }

    int multiplier(Shop.Customer c) {
        return Json.num(Json.obj(Json.obj(shop.seed, "loyalty"), "multipliers"), tier(c), 1);
    }

    static boolean isVip(Shop.Customer c) {
        return "vip_active".equals(c.membership) || "vip_cold".equals(c.membership);
    }

    static boolean isMember(Shop.Customer c) {
        return isVip(c) || "elite".equals(c.membership);
    }

    private JsonArray segments(Shop.Customer c) {
        String panty = c.sizes.getOrDefault("panty_size", "");
        boolean plus = panty.matches("\\dX") || c.sizes.getOrDefault("dress_size", "").matches("\\dX");
        boolean recent = c.createdAt.compareTo(Shop.dateTime(Shop.days(-30))) >= 0;
        JsonArray segments = a(o("type", "membership", "segments", a(a(c.membership))),
                o("type", "body_type", "segments", a(a(plus ? "plus" : "regular"))),
                o("type", "loyalty", "segments", a(a(tier(c)))),
                o("type", "registration_age", "segments", a(a(recent ? "new" : "existing"))),
                o("type", "last_purchase", "segments", a(a(c.hasPurchases ? "purchased" : "never"))),
                o("type", "device", "segments", a(a("android"))));
        if (!c.experiments.isEmpty()) segments.add(o("type", "experiment", "segments", c.experiments));
        return segments;
    }

    JsonObject customer(Shop.Customer c, ShopServer.Call call) {
        boolean vip = isVip(c);
        boolean canSkip = vip && !c.skippedThisMonth && !boughtThisMonth(c) && !c.paymentVacation;
        return o("id", c.id, "email", c.email, "first_name", c.firstName, "last_name", c.lastName,
                "bra_size", c.sizes.get("bra_size"), "cup_size", c.sizes.get("cup_size"), "dress_size", c.sizes.get("dress_size"),
                "panty_size", c.sizes.get("panty_size"), "store_credit", c.storeCredit / 100f, "created_at", c.createdAt,
                "showroom", o("id", SHOWROOM_ID, "hash", showroomHash(c)),
                "soft_login", call != null && call.session != null && call.session.soft, "reward_step", 0, "has_purchases", c.hasPurchases,
                "skip_data", o("skipped_this_month", c.skippedThisMonth, "bought_this_month", boughtThisMonth(c),
                        "payment_vacation", c.paymentVacation, "payment_vacation_until", c.vacationUntil),
                "skip_message", o("show_button", canSkip, "message", canSkip ? "Skip this month by the 5th to avoid the membership charge." : ""),
                "segments", segments(c), "features", c.requiresValidation ? a("requires_validation") : a(), "birthday", c.birthday == null ? null : c.birthday + "T00:00:00", "wishlist", c.wishlist);
    }

    private boolean boughtThisMonth(Shop.Customer c) {
        String month = Shop.date(Shop.now()).substring(0, 7);
        for (Shop.Order o : shop.orders.values()) {
            if (o.customerId.equals(c.id) && o.createdAt.startsWith(month) && !"Cancelled".equals(o.status)) return true;
        }
        return false;
    }

    /** The CustomerAPIResponse shape: the customer and, for Elite members, the Elite subscription. */
    JsonObject response(Shop.Customer c, ShopServer.Call call) {
        JsonObject elite = null;
        if ("elite".equals(c.membership)) {
            elite = o("styling_fee", Json.num(Json.obj(shop.seed, "elite"), "styling_fee", 0), "transaction_id", "elite-" + c.id, "payment_type", "card");
        }
        return o("customer", customer(c, call), "elite", elite);
    }

    // ---------------------------------------------------------------- sign-in

    private Object guest(ShopServer.Call c) {
        ShopServer.Session s = c.session(true);
        if (s.guestId == null) {
            s.guestId = UUID.randomUUID().toString();
            shop.guests.add(s.guestId);
        }
        return o("uuid", s.guestId);
    }

    private Object register(ShopServer.Call c) {
        String email = validEmail(c.need("email"));
        validPassword(c.str("password"), null);
        if (byEmail(email) != null) throw fail(422, "email_registered", "An account with this email already exists. Please sign in.");
        Shop.Customer customer = create(email, c.str("password"));
        customer.loginToken = shop.token();
        shop.mail(customer.email, "Welcome to EvvaNia", customer.loginToken);
        c.signIn(customer, false);
        return response(customer, c);
    }

    private Object login(ShopServer.Call c) {
        Shop.Customer customer = byEmail(c.need("email"));
        if (customer == null || customer.password == null || !customer.password.equals(c.str("password"))) {
            throw fail(422, "invalid_credentials", "Invalid email or password.");
        }
        if (customer.disabled) throw fail(422, "account_disabled", "This account was closed.");
        c.signIn(customer, false);
        return response(customer, c);
    }

    /** Facebook and Google sign-in stand-in: the provider token names the account. */
    private Object social(ShopServer.Call c, String provider) {
        String token = c.need("identity_provider_token");
        String email = provider + "-" + Integer.toHexString(token.hashCode()) + "@social.evvania.test";
        Shop.Customer customer = byEmail(email);
        if (customer == null) customer = create(email, null);
        if (customer.disabled) throw fail(422, "account_disabled", "This account was closed.");
        c.signIn(customer, false);
        return response(customer, c);
    }

    /** Signs in with an emailed link token (am_sl); the token works once. */
    private Object authorize(ShopServer.Call c) {
        String token = c.need("authorization_token");
        for (Shop.Customer customer : shop.customers.values()) {
            if (token.equals(customer.loginToken) && !customer.disabled) {
                customer.loginToken = null;
                c.signIn(customer, true);
                return response(customer, c);
            }
        }
        throw fail(422, "invalid_token", "This link has expired.");
    }

    private Object logout(ShopServer.Call c) {
        if (c.session != null) shop.sessions.remove(c.session.token);
        return o("message", "You are signed out.");
    }

    private Object forgotPassword(ShopServer.Call c) {
        Shop.Customer customer = byEmail(validEmail(c.need("email")));
        if (customer != null) {
            customer.resetToken = shop.token();
            shop.mail(customer.email, "Reset your password", customer.resetToken);
        }
        return o("message", "If this email has an account, we sent a link to reset the password.");
    }

    private Object resetPassword(ShopServer.Call c) {
        String token = c.need("reset_password_token");
        Shop.Customer customer = null;
        for (Shop.Customer each : shop.customers.values()) if (token.equals(each.resetToken)) customer = each;
        if (customer == null) throw fail(422, "invalid_token", "This reset link has expired. Please ask for a new one.");
        validPassword(c.str("password"), c.str("password_confirmation"));
        customer.password = c.str("password");
        customer.resetToken = null;
        if (Json.bool(c.body(), "global_logout")) signOutEverywhere(customer);
        c.signIn(customer, false);
        return response(customer, c);
    }

    private void signOutEverywhere(Shop.Customer customer) {
        shop.sessions.values().removeIf(s -> customer.id.equals(s.customerId));
    }

    private Object changePassword(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if (customer.password != null && !customer.password.equals(c.str("current_password"))) {
            throw fail(422, "invalid_password", "Your current password is not right.");
        }
        validPassword(c.str("password"), c.str("password_confirmation"));
        customer.password = c.str("password");
        return o("message", "Your password was changed.");
    }

    private Object setPassword(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if (customer.password != null) throw fail(422, "password_set", "Your account already has a password.");
        validPassword(c.str("password"), c.str("password_confirmation"));
        customer.password = c.str("password");
        return o("message", "Your password was set.");
    }

    private Object requestEmailChange(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        String email = validEmail(c.need("email"));
        if (byEmail(email) != null) throw fail(422, "email_registered", "This email is used by another account.");
        customer.pendingEmail = email;
        customer.emailToken = shop.token();
        shop.mail(email, "Confirm your new email", customer.emailToken);
        return response(customer, c);
    }

    private Object confirmEmailChange(ShopServer.Call c) {
        String token = c.need("email_change_token");
        for (Shop.Customer customer : shop.customers.values()) {
            if (token.equals(customer.emailToken)) {
                if (byEmail(customer.pendingEmail) != null) throw fail(422, "email_registered", "This email is used by another account.");
                customer.email = customer.pendingEmail;
                customer.pendingEmail = customer.emailToken = null;
                return response(customer, c);
            }
        }
        throw fail(422, "invalid_token", "This confirmation link has expired.");
    }

    private Object requestValidation(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        customer.otp = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        shop.mail(customer.email, "Your verification code", customer.otp);
        return o("message", "We sent you a code.");
    }

    private Object resolveValidation(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if (customer.otp == null || !customer.otp.equals(c.str("otp"))) throw fail(422, "invalid_code", "This code is not valid.");
        customer.otp = null;
        customer.requiresValidation = false;
        if (c.session != null) c.session.soft = false;
        return response(customer, c);
    }

    // ---------------------------------------------------------------- profile

    private Object personalInformation(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if (c.body().has("firstname")) customer.firstName = c.need("firstname");
        if (c.body().has("lastname")) customer.lastName = c.need("lastname");
        if (c.body().has("birthday")) {
            String birthday = c.need("birthday");
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) throw fail(422, "invalid_birthday", "Please enter a valid birthday.");
            customer.birthday = birthday;
            completeMission(customer, "birthday-mission");
            birthdayCoupon(customer);
        }
        return response(customer, c);
    }

    private Object disable(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        customer.disabled = true;
        if (Json.bool(c.body(), "full_disable")) {
            customer.addresses.clear();
            customer.cards.clear();
        }
        signOutEverywhere(customer);
        return o("message", "Your account was closed.");
    }

    private Object sizes(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        for (Map.Entry<String, JsonElement> e : c.body().entrySet()) {
            if (!e.getKey().matches("bra_size|cup_size|dress_size|panty_size")) throw fail(422, "invalid_size", "Unknown size " + e.getKey() + ".");
            customer.sizes.put(e.getKey(), e.getValue().getAsString());
        }
        return response(customer, c);
    }

    private Object abTests(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        for (JsonObject test : Json.objects(Json.arr(c.body(), "ab_tests"))) {
            String name = Json.str(test, "name", "");
            customer.experiments.removeIf(e -> e.get(0).equals(name));
            List<String> entry = new ArrayList<>();
            entry.add(name);
            entry.add("test-" + Json.str(test, "value", ""));
            customer.experiments.add(entry);
        }
        return response(customer, c);
    }

    private JsonObject notificationPreferences(Shop.Customer c) {
        String[] email = {"Unsubscribe", "Daily", "Weekly", "Monthly"};
        String[] sms = {"Unsubscribe", "Weekly", "Monthly"};
        JsonArray emailPrefs = new JsonArray(), smsPrefs = new JsonArray();
        for (int i = 0; i < email.length; i++) emailPrefs.add(o("value", i, "label", email[i], "description", "", "selected", c.emailFrequency == i));
        for (int i = 0; i < sms.length; i++) smsPrefs.add(o("value", i, "label", sms[i], "description", "", "selected", c.smsFrequency == i));
        return o("email", o("preferences", emailPrefs),
                "sms", o("preferences", smsPrefs, "pending_marketing_sms_enroll", c.pendingSms, "marketing_sms_resend_optin_timeout_seconds", 60,
                        "phone_number", phone(c), "notification", c.smsNotification));
    }

    private static String phone(Shop.Customer c) {
        for (JsonObject a : c.addresses) if (!Json.str(a, "telephone", "").isEmpty()) return Json.str(a, "telephone", "");
        return "";
    }

    private Object updateNotificationPreferences(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        JsonObject b = c.body();
        if (b.has("newsletter_option")) customer.emailFrequency = range(Json.num(b, "newsletter_option", 0), 3);
        if (b.has("sms_notification")) customer.smsNotification = Json.bool(b, "sms_notification");
        if (b.has("sms_option")) {
            int option = range(Json.num(b, "sms_option", 0), 2);
            if (option > 0 && phone(customer).isEmpty()) throw fail(422, "missing_phone", "Please add a phone number to an address first.");
            // A new opt-in waits for the customer's YES to the text it sends; a change of frequency does not.
            boolean optIn = option > 0 && customer.smsFrequency == 0;
            customer.pendingSms = option > 0 && (customer.pendingSms || optIn);
            customer.smsFrequency = option;
            if (optIn) shop.mail(phone(customer), "Reply YES to get EvvaNia texts", "YES");
            if (option > 0) completeMission(customer, "subscribe-to-sms");
        }
        return response(customer, c);
    }

    private static int range(int value, int max) {
        if (value < 0 || value > max) throw fail(422, "invalid_option", "This option is not available.");
        return value;
    }

    /** A text sent back to the shop: YES confirms the pending opt-in of the accounts with that phone number. */
    private Object smsReply(ShopServer.Call c) {
        for (Shop.Customer customer : shop.customers.values()) {
            if (c.need("from").equals(phone(customer)) && "YES".equalsIgnoreCase(c.need("text"))) customer.pendingSms = false;
        }
        return o("message", "Received.");
    }

    private Object resendSmsOptin(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if (phone(customer).isEmpty()) throw fail(422, "missing_phone", "Please add a phone number to an address first.");
        customer.pendingSms = true;
        shop.mail(phone(customer), "Reply YES to get EvvaNia texts", "YES");
        return notificationPreferences(customer);
    }

    // ---------------------------------------------------------------- store credit and refunds

    /** Store credit that came from a card payment can be sent back to the card while unused. */
    void addRefundable(Shop.Customer c, int cents, String reference) {
        c.storeCredit += cents;
        c.refunds.add(o("transaction_id", "sc-" + reference, "get_refund", true, "date", Shop.date(Shop.now()) + "T00:00:00", "status", "Store credit", "amount", cents));
    }

    private Object requestRefund(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        String id = c.need("transaction_id");
        for (JsonObject r : customer.refunds) {
            if (!id.equals(Json.str(r, "transaction_id", ""))) continue;
            if (!Json.bool(r, "get_refund")) throw fail(422, "already_refunded", "This credit was already refunded.");
            int amount = Json.num(r, "amount", 0);
            if (customer.storeCredit < amount) throw fail(422, "credit_used", "This credit was already used.");
            customer.storeCredit -= amount;
            r.addProperty("get_refund", false);
            r.addProperty("status", "Refunded");
            return o("message", "Your refund is on its way.");
        }
        throw fail(404, "transaction_not_found", "This credit does not exist.");
    }

    // ---------------------------------------------------------------- addresses

    private JsonObject address(Shop.Customer c, String id) {
        for (JsonObject a : c.addresses) if (id.equals(Json.str(a, "id", ""))) return a;
        throw fail(404, "address_not_found", "This address does not exist.");
    }

    /** Checks a posted address and turns it into the stored (Address) shape. */
    JsonObject normalise(JsonObject b) {
        JsonArray street = Json.arr(b, "street");
        String line1 = street.size() > 0 && !street.get(0).isJsonNull() ? street.get(0).getAsString() : Json.str(b, "street0", "");
        String line2 = street.size() > 1 && !street.get(1).isJsonNull() ? street.get(1).getAsString() : Json.str(b, "street1", "");
        String country = Json.str(b, "country_id", "US");
        String postcode = Json.str(b, "postcode", "").trim();
        for (String[] f : new String[][]{{"firstname", Json.str(b, "firstname", "")}, {"lastname", Json.str(b, "lastname", "")},
                {"street", line1}, {"city", Json.str(b, "city", "")}, {"postcode", postcode}}) {
            if (f[1].trim().isEmpty()) throw fail(422, "missing_" + f[0], "Please fill in the " + f[0] + ".");
        }
        if (country.matches("US|USA") && !postcode.matches("\\d{5}(-\\d{4})?")) throw fail(422, "invalid_postcode", "Please enter a valid ZIP code.");
        // The app sends the region's name as its id ("Texas") and looks it up by its code ("TX").
        String regionId = Json.str(b, "region_id", ""), regionCode = Json.str(Json.obj(shop.seed, "regions"), regionId, regionId);
        return o("firstname", Json.str(b, "firstname", ""), "lastname", Json.str(b, "lastname", ""), "street1", line1, "street2", line2,
                "city", Json.str(b, "city", ""), "region", Json.str(b, "region_name", ""), "region_code", regionCode, "postcode", postcode,
                "telephone", Json.str(b, "telephone", ""), "region_id", regionId, "country_id", country, "country", country);
    }

    private JsonObject saveAddress(Shop.Customer c, JsonObject existing, JsonObject body) {
        JsonObject a = normalise(body);
        boolean first = c.addresses.isEmpty() || existing != null && c.addresses.size() == 1;
        boolean shipping = first || Json.num(body, "default_shipping", 0) == 1 || Json.bool(body, "default_shipping");
        boolean billing = first || Json.num(body, "default_billing", 0) == 1 || Json.bool(body, "default_billing");
        for (JsonObject other : c.addresses) {
            if (shipping) other.addProperty("default_shipping", false);
            if (billing) other.addProperty("default_billing", false);
        }
        if (existing == null) {
            existing = new JsonObject();
            c.addresses.add(existing);
            existing.addProperty("id", shop.nextId());
        }
        for (Map.Entry<String, JsonElement> e : a.entrySet()) existing.add(e.getKey(), e.getValue());
        existing.addProperty("default_shipping", shipping);
        existing.addProperty("default_billing", billing);
        return existing;
    }

    private Object deleteAddress(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        JsonObject a = address(customer, c.p(0));
        customer.addresses.remove(a);
        if (!customer.addresses.isEmpty()) {
            if (Json.bool(a, "default_shipping")) customer.addresses.get(0).addProperty("default_shipping", true);
            if (Json.bool(a, "default_billing")) customer.addresses.get(0).addProperty("default_billing", true);
        }
        return o("message", "The address was deleted.");
    }

    // ---------------------------------------------------------------- cards (Stripe stand-in)

    JsonArray cards(Shop.Customer c) {
        JsonArray out = new JsonArray();
        for (JsonObject card : c.cards) {
            JsonObject view = card.deepCopy();
            view.remove("declines");
            out.add(view);
        }
        return out;
    }

    /**
     * Saves a card from a card token: the card the Stripe stand-in kept for it, else one read from
     * the token. "expired" or "declin" in the token gives a card that cannot be charged.
     */
    private Object addCard(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        String token = c.need("token");
        String digits = token.replaceAll("\\D", "");
        boolean expired = token.contains("expired");
        boolean setDefault = customer.cards.isEmpty() || Json.bool(c.body(), "elite_enroll");
        if (setDefault) for (JsonObject card : customer.cards) card.addProperty("is_default", false);
        Calendar expiry = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        expiry.add(Calendar.YEAR, expired ? -1 : 3);
        String name = (customer.firstName + " " + customer.lastName).trim();
        String month = String.format("%02d", expiry.get(Calendar.MONTH) + 1), year = String.valueOf(expiry.get(Calendar.YEAR));
        String last4 = digits.length() >= 4 ? digits.substring(digits.length() - 4) : "4242", brand = token.contains("mastercard") ? "MasterCard" : "Visa";
        JsonObject tokenCard = shop.cardTokens.remove(token);
        if (tokenCard != null) {
            month = String.format("%02d", Json.num(tokenCard, "exp_month", 0));
            year = String.valueOf(Json.num(tokenCard, "exp_year", 0));
            last4 = Json.str(tokenCard, "last4", last4);
            brand = Json.str(tokenCard, "brand", brand);
            name = Json.str(tokenCard, "name", name);
        }
        customer.cards.add(o("id", "pm_" + shop.nextId(), "card_holder_name", name, "expiration_month", month, "expiration_year", year,
                "masked_number", last4, "type", "card", "brand", brand, "is_default", setDefault, "is_expired", expired,
                "is_prepaid", false, "declines", token.contains("declin")));
        return cards(customer);
    }

    private JsonObject card(Shop.Customer c, String id) {
        for (JsonObject card : c.cards) if (id.equals(Json.str(card, "id", ""))) return card;
        throw fail(404, "card_not_found", "This card does not exist.");
    }

    private Object defaultCard(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        JsonObject card = card(customer, c.p(0));
        if (Json.bool(card, "is_expired")) throw fail(422, "card_expired", "This card has expired.");
        for (JsonObject each : customer.cards) each.addProperty("is_default", each == card);
        return cards(customer);
    }

    private Object deleteCard(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        JsonObject card = card(customer, c.p(0));
        customer.cards.remove(card);
        if (Json.bool(card, "is_default") && !customer.cards.isEmpty()) customer.cards.get(0).addProperty("is_default", true);
        return cards(customer);
    }

    /**
     * Charges the customer's card: the one named, else the default. There is no charge without a
     * card the customer added. Returns the card id.
     */
    String charge(Shop.Customer c, String cardId, int cents, String reference) {
        // No payment is made here, unlike a real card charge. The method only picks the card and
        // fails on its expired or declines flag, so the cents and reference arguments do not
        // change the result.
        JsonObject card = null;
        for (JsonObject each : c.cards) {
            if (cardId != null ? cardId.equals(Json.str(each, "id", "")) : Json.bool(each, "is_default")) card = each;
        }
        if (card == null) throw fail(402, "payment_method_required", "Please add a card to pay.");
        if (Json.bool(card, "is_expired")) throw fail(402, "card_expired", "Your card has expired. Please use another card.");
        if (Json.bool(card, "declines")) throw fail(402, "card_declined", "Your card was declined.");
        return Json.str(card, "id", "");
    }

    // ---------------------------------------------------------------- wishlist

    private Object wishlistAdd(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        for (String amid : Json.strings(Json.arr(c.body(), "amids"))) {
            shop.product(amid);
            if (!customer.wishlist.contains(amid)) customer.wishlist.add(amid);
        }
        return o("wishlist", customer.wishlist);
    }

    private Object wishlistRemove(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if (!customer.wishlist.remove(c.need("amid"))) throw fail(404, "not_in_wishlist", "This product is not in your wishlist.");
        return o("wishlist", customer.wishlist);
    }

    /** A wishlist is shared under its owner's customer id. */
    private Object sharedWishlist(ShopServer.Call c) {
        Shop.Customer owner = shop.customers.get(c.p(0));
        if (owner == null || owner.disabled) throw fail(404, "wishlist_not_found", "This wishlist does not exist.");
        return owner.wishlist;
    }

    // ---------------------------------------------------------------- VIP membership

    private Object membership(ShopServer.Call c, String membership) {
        Shop.Customer customer = c.customer();
        // An Elite member may move to VIP (the app offers it from membership settings); the Elite membership ends.
        if (isVip(customer)) throw fail(422, "already_member", "You already have a membership.");
        customer.membership = membership;
        return response(customer, c);
    }

    private Object vipUnsubscribe(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if (!isVip(customer)) throw fail(422, "not_member", "You have no VIP membership.");
        customer.membership = "ex_vip";
        customer.paymentVacation = false;
        customer.vacationUntil = null;
        return response(customer, c);
    }

    private Object vipPause(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if (!isVip(customer)) throw fail(422, "not_member", "You have no VIP membership.");
        int months = Json.num(c.body(), "duration", 0);
        if (months < 1 || months > 3) throw fail(422, "invalid_duration", "A pause lasts from 1 to 3 months.");
        customer.paymentVacation = true;
        // The app reads the pause's last day ("MMMM d": the last day of the pause's last month).
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
        end.setTimeInMillis(Shop.now());
        end.set(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.MONTH, months - 1);
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("MMMM d", Locale.US);
        f.setTimeZone(end.getTimeZone());
        customer.vacationUntil = f.format(end.getTime());
        return response(customer, c);
    }

    private Object vipResume(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if (!customer.paymentVacation) throw fail(422, "not_paused", "Your membership is not paused.");
        customer.paymentVacation = false;
        customer.vacationUntil = null;
        return response(customer, c);
    }

    private Object skipMonth(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if (!isVip(customer)) throw fail(422, "not_member", "You have no VIP membership.");
        if (customer.skippedThisMonth || boughtThisMonth(customer)) throw fail(422, "cannot_skip", "This month can no longer be skipped.");
        customer.skippedThisMonth = true;
        return response(customer, c);
    }

    // ---------------------------------------------------------------- form entries

    private Object formEntry(ShopServer.Call c) {
        JsonElement entry = c.customer().forms.get(c.p(0));
        return entry == null ? new JsonObject() : entry;
    }

    private Object saveFormEntry(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        if (c.body == null) throw fail(422, "missing_entry", "The form entry is empty.");
        customer.forms.put(c.p(0), c.body);
        return o("message", "Saved.");
    }

    // ---------------------------------------------------------------- loyalty

    /** Adds points and turns every full reward threshold into a reward coupon. */
    void addPoints(Shop.Customer c, int points, String text, String reference, String type) {
        c.points += points;
        c.pointsHistory.add(0, o("created_at", Shop.dateTime(Shop.now()), "expires_at", Shop.date(Shop.days(365)), "text", text,
                "points", points, "reference", reference, "type", type, "flags", o("double_points", multiplier(c) > 1)));
        for (JsonObject reward : Json.objects(Json.arr(Json.obj(shop.seed, "loyalty"), "rewards"))) {
            int cost = Json.num(reward, "points", 0);
            while (cost > 0 && c.points >= cost) {
                c.points -= cost;
                String code = "REWARD-" + shop.nextId();
                c.coupons.add(o("code", code, "type", "reward", "label", Json.str(reward, "label", ""), "expires_at", Shop.date(Shop.days(90)),
                        "amount", Json.num(reward, "amount", 0)));
                c.pointsHistory.add(0, o("created_at", Shop.dateTime(Shop.now()), "expires_at", null, "text", "Redeemed for " + code,
                        "points", -cost, "reference", code, "type", "coupon", "flags", o("double_points", false)));
            }
        }
    }

    private void birthdayCoupon(Shop.Customer c) {
        String month = Shop.date(Shop.now()).substring(5, 7);
        boolean thisMonth = c.birthday.matches("\\d{4}-" + month + "-\\d{2}") || c.birthday.startsWith(month + "/");
        boolean has = false;
        for (JsonObject coupon : c.coupons) has |= "birthday".equals(Json.str(coupon, "type", ""));
        if (thisMonth && !has) {
            JsonObject gift = Json.obj(Json.obj(shop.seed, "loyalty"), "birthday_coupon");
            c.coupons.add(o("code", "BDAY-" + shop.nextId(), "type", "birthday", "label", Json.str(gift, "label", ""),
                    "expires_at", Shop.date(Shop.days(30)), "amount", Json.num(gift, "amount", 0)));
        }
    }

    private JsonObject loyaltyDashboard(Shop.Customer c) {
        JsonObject loyalty = Json.obj(shop.seed, "loyalty");
        int pending = 0;
        for (Shop.Order o : shop.orders.values()) if (o.customerId.equals(c.id) && "Processing".equals(o.status)) pending += o.total("grand_total");
        return o("id", "loyalty-" + c.id, "current_tier", tier(c), "amount_spent", c.spent, "pending_amount_spent", pending,
                "loyalty_points", c.points, "pending_loyalty_points", pending / 100 * multiplier(c), "tier_renewal_date", Shop.date(Shop.days(365)) + "T00:00:00",
                "max_points", 500, "points_multiplier", multiplier(c), "tiers", Json.arr(loyalty, "tiers"), "perks", Json.arr(loyalty, "perks"));
    }

    private JsonObject loyaltyHistory(Shop.Customer c) {
        JsonArray pending = new JsonArray();
        for (Shop.Order o : shop.orders.values()) {
            if (o.customerId.equals(c.id) && "Processing".equals(o.status)) {
                pending.add(o("created_at", o.createdAt, "expires_at", null, "text", "Order #" + o.id, "points", o.total("grand_total") / 100 * multiplier(c),
                        "reference", o.id, "type", "purchase", "flags", o("double_points", multiplier(c) > 1)));
            }
        }
        return o("current_tier", tier(c), "current_points", c.points, "expiring_points", a(), "pending_points", pending, "points", c.pointsHistory);
    }

    private JsonObject missionSeed(int id) {
        for (JsonObject m : Json.objects(Json.arr(Json.obj(shop.seed, "loyalty"), "missions"))) if (Json.num(m, "id", 0) == id) return m;
        throw fail(404, "mission_not_found", "This mission does not exist.");
    }

    private JsonObject missions(Shop.Customer c) {
        JsonObject missions = new JsonObject(), events = new JsonObject();
        for (JsonObject m : Json.objects(Json.arr(Json.obj(shop.seed, "loyalty"), "missions"))) {
            int id = Json.num(m, "id", 0);
            String status = c.missions.getOrDefault(id, "not_started");
            JsonObject view = m.deepCopy();
            view.addProperty("eligible", true);
            view.addProperty("steps_completed", "completed".equals(status) ? Json.num(m, "steps", 1) : 0);
            view.addProperty("status_for_user", status);
            missions.add(String.valueOf(id), view);
            if ("completed".equals(status)) {
                events.add(String.valueOf(id), o("mission_id", id, "message", "You earned " + Json.num(m, "reward_points", 0) + " points!",
                        "status", "completed", "view_status", c.missionViews.getOrDefault(id, "unseen")));
            }
        }
        return o("missions", missions, "events", events);
    }

    /** Completes a mission once and pays its points. */
    void completeMission(Shop.Customer c, String slug) {
        for (JsonObject m : Json.objects(Json.arr(Json.obj(shop.seed, "loyalty"), "missions"))) {
            int id = Json.num(m, "id", 0);
            if (slug.equals(Json.str(m, "mission_slug", "")) && !"completed".equals(c.missions.get(id))) {
                c.missions.put(id, "completed");
                addPoints(c, Json.num(m, "reward_points", 0), Json.str(m, "title", ""), "mission-" + id, "earn");
            }
        }
    }

    /** A mission can only be marked completed once its task is really done. */
    private Object missionStatus(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        int id = Catalog.parseInt(c.p(0), -1);
        JsonObject m = missionSeed(id);
        String status = c.need("status");
        if (!status.matches("not_started|started|in_progress|completed")) throw fail(422, "invalid_status", "Unknown mission status.");
        if ("completed".equals(customer.missions.get(id))) return o("message", "This mission is complete.");
        if ("completed".equals(status)) {
            String slug = Json.str(m, "mission_slug", "");
            boolean done = "download-the-app".equals(slug) || "birthday-mission".equals(slug) && customer.birthday != null
                    || "subscribe-to-sms".equals(slug) && customer.smsFrequency > 0;
            if (!done) throw fail(422, "mission_not_done", "Finish the mission first.");
            completeMission(customer, slug);
        } else {
            customer.missions.put(id, status);
        }
        return o("message", "Saved.");
    }

    private Object missionView(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        int id = Catalog.parseInt(c.p(0), -1);
        missionSeed(id);
        String status = c.need("visibility_status");
        if (!status.matches("seen|unseen")) throw fail(422, "invalid_status", "Unknown visibility status.");
        customer.missionViews.put(id, status);
        return o("message", "Saved.");
    }

    private Object visit(ShopServer.Call c) {
        Shop.Customer customer = c.customer();
        customer.lastVisit = Shop.dateTime(Shop.now());
        if ("android".equals(c.str("device")) || "ios".equals(c.str("device"))) completeMission(customer, "download-the-app");
        return o("message", "Visit logged.");
    }
}
