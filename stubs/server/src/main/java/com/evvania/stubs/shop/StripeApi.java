package com.evvania.stubs.shop;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.Map;

import static com.evvania.stubs.shop.Json.o;

/**
 * Stand-in for Stripe's API (served at /v1/tokens beside the shop): card tokens only. A token is
 * made from a filled card form (a number passing the Luhn check, an expiry not past, a CVC) and
 * keeps the card's brand, last four digits, expiry and name for the shop's card list; its id says
 * "declined" for the card number Stripe's test cards decline (4000000000000002). Anything else
 * answers 404.
 */
final class StripeApi {
    private final Shop shop;

    StripeApi(Shop shop) {
        this.shop = shop;
    }

    void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject body;
        // Any request reaching this branch is served without checking for an API key, unlike
        // Stripe, which answers 401 when the secret or publishable key is missing.
        if ("POST".equals(ex.getRequestMethod()) && "/v1/tokens".equals(ex.getRequestURI().getPath())) {
            Map<String, String> form = form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            String error = check(form);
            if (error == null) {
                synchronized (shop) {
                    body = token(form);
                }
            } else {
                status = 402;
                body = o("error", o("type", "card_error", "code", error, "message", message(error)));
            }
        } else {
            status = 404;
            body = o("error", o("type", "invalid_request_error", "message", "Unrecognized request URL."));
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String check(Map<String, String> form) {
        String number = form.getOrDefault("card[number]", "").replaceAll("\\s", "");
        if (!number.matches("\\d{13,19}") || !luhn(number)) return "incorrect_number";
        int month = Catalog.parseInt(form.getOrDefault("card[exp_month]", ""), 0);
        int year = Catalog.parseInt(form.getOrDefault("card[exp_year]", ""), 0);
        if (month < 1 || month > 12) return "invalid_expiry_month";
        if (year < 100) year += 2000;
        if (YearMonth.of(year, month).isBefore(YearMonth.now())) return "invalid_expiry_year";
        if (!form.getOrDefault("card[cvc]", "").matches("\\d{3,4}")) return "invalid_cvc";
        return null;
    }

    private static String message(String code) {
        switch (code) {
            case "incorrect_number": return "Your card number is incorrect.";
            case "invalid_expiry_month": return "Your card's expiration month is invalid.";
            case "invalid_expiry_year": return "Your card's expiration year is invalid.";
            default: return "Your card's security code is invalid.";
        }
    }

    private JsonObject token(Map<String, String> form) {
        String number = form.get("card[number]").replaceAll("\\s", "");
        // Only Visa, MasterCard and American Express prefixes are recognized, so a card Stripe
        // would name Discover, JCB or Diners Club comes back here as "Unknown".
        String brand = number.startsWith("4") ? "Visa" : number.matches("5[1-5].*|2[2-7].*") ? "MasterCard" : number.matches("3[47].*") ? "American Express" : "Unknown";
        String last4 = number.substring(number.length() - 4);
        String id = "tok_" + shop.token() + ("4000000000000002".equals(number) ? "_declined" : "");
        int year = Catalog.parseInt(form.get("card[exp_year]"), 0);
        // Funding is always "credit" and country always "US" in this stub, whereas Stripe reports
        // both for the actual card issued.
        JsonObject card = o("id", "card_" + shop.nextId(), "object", "card", "brand", brand, "last4", last4,
                "exp_month", Catalog.parseInt(form.get("card[exp_month]"), 0), "exp_year", year < 100 ? year + 2000 : year,
                "name", form.get("card[name]"), "funding", "credit", "country", "US");
        shop.cardTokens.put(id, card);
        return o("id", id, "object", "token", "type", "card", "card", card, "created", System.currentTimeMillis() / 1000,
                "livemode", false, "used", false);
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = number.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = number.charAt(i) - '0';
            if (n % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
