/*
 * Static builders that turn app values into the maps or objects sent as request parameters and
 * bodies, each call making a new map that the caller owns. No state is shared between calls. The
 * only internal links are buildMarketingSmsOptinParams delegating to buildMarketingSmsParams and
 * buildEliteOrderParams converting ids through getLongValue. Several builders call
 * MapUtils.removeNullValues after filling the map. Builders that feed query strings or ordered
 * payloads use LinkedHashMap so keys keep insertion order. Optional values are usually left out
 * entirely rather than sent as empty or false, and fixed fields such as channel, source, platform
 * or per_page are written here as constants.
 */
package com.evvania.android.api;

import androidx.collection.ArrayMap;

import com.evvania.android.data.cart.CartAddress;
import com.evvania.android.data.catalog.sort.SortOption;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.data.elite.order.EliteOrderReview;
import com.evvania.android.data.elite.order.EliteOrderReviewItem;
import com.evvania.android.data.elite.order.EliteOrderReviewItemStatus;
import com.evvania.android.data.elite.products.StarProduct;
import com.evvania.android.data.elite.quiz.EliteStyleProfile;
import com.evvania.android.data.survey.generic.Survey;
import com.evvania.android.data.web.WebExperiment;
import com.evvania.android.util.MapUtils;
import com.evvania.android.util.PriceFormatUtils;
import com.evvania.android.util.StringUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParamsFactory {

    public static HashMap<String, Object> buildFromShippingMethodCode(String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        return params;
    }

    /**
     * elite_enroll is added only when setEliteEnroll is true; with false the key is absent rather
     * than sent as false.
     */
    public static HashMap<String, Object> buildFromCardToken(String token, boolean setEliteEnroll
    ) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);

        if (setEliteEnroll) {
            params.put("elite_enroll", true);
        }

        return params;
    }

    /**
     * Builds an address body in which boolean flags become integers, e.g. default_shipping true
     * gives 1 and false gives 0. The street lines are sent three ways: street0 from street1,
     * street1 from street2, and a two-element street array holding both.
     */
    public static ArrayMap<String, Object> buildFromAddress(Address address) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", address.id);
        params.put("firstname", address.firstname);
        params.put("lastname", address.lastname);
        params.put("street0", address.street1);
        params.put("street1", address.street2);
        // The array object itself is never null, so this entry survives the null cleanup below
        // even when both street lines are null.
        params.put("street", new String[]{ address.street1, address.street2 });
        params.put("city", address.city);
        params.put("postcode", address.postcode);
        params.put("telephone", address.telephone);

        params.put("region_id", address.getRegionId());
        // region_name falls back to an empty string, so it stays in the map instead of being
        // dropped as null.
        params.put("region_name", StringUtils.isEmpty(address.region) ? "" : address.region);
        params.put("country_id", address.getCountryId());

        params.put("default_shipping", address.default_shipping ? 1 : 0);
        params.put("default_billing", address.default_billing ? 1 : 0);
        // address_type depends only on default_billing. An address that is both default billing
        // and default shipping is typed billing, and one that is neither is typed shipping.
        params.put("address_type", address.default_billing ? "billing" : "shipping");

        // Runs after every put, so a null value from any field is removed rather than sent.
        MapUtils.removeNullValues(params);

        return params;
    }

    /**
     * When userAgent is null the cleanup leaves an empty map.
     */
    public static HashMap<String, Object> buildOrderParams(String userAgent) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deeplink_info", userAgent);

        MapUtils.removeNullValues(params);

        return params;
    }

    public static HashMap<String, Object> buildOrderParamsForKlarna(String authorizationToken, String userAgent) {
        HashMap<String, Object> params = new HashMap<>();

        // The authorization token is nested one level down, as {payment_intents: {id: token}},
        // next to deeplink_info.
        HashMap<String, String> paymentIntent = new HashMap<>();
        paymentIntent.put("id", authorizationToken);
        params.put("payment_intents", paymentIntent);

        params.put("deeplink_info", userAgent);
        MapUtils.removeNullValues(params);

        return params;
    }

    public static HashMap<String, Object> buildOrderParamsForGooglePay(String authorizationToken, String userAgent) {
        HashMap<String, Object> params = new HashMap<>();

        // Same nesting as the payment_intents builder above, but under payment_methods.
        HashMap<String, String> paymentMethods = new HashMap<>();
        paymentMethods.put("id", authorizationToken);
        params.put("payment_methods", paymentMethods);

        params.put("deeplink_info", userAgent);
        MapUtils.removeNullValues(params);

        return params;
    }

    public static HashMap<String, Object> buildTransactionalSMSParams(boolean isOn) {
        HashMap<String, Object> params = new HashMap<>();
        // The switch is sent as the string "1" or "0", not as a boolean or int, e.g. isOn true
        // gives sms_notification "1".
        String stringValue = isOn ? "1" : "0";
        params.put("sms_notification", stringValue);
        return params;
    }

    public static HashMap<String, Object> buildFromLoginParams(String email, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        return params;
    }

    public static HashMap<String, Object> buildEmailParam(String email) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        return params;
    }

    /**
     * Same email and password keys as the login builder, plus deeplink_info, which the cleanup
     * drops when userAgent is null.
     */
    public static HashMap<String, Object> buildFromSignupParams(String email, String password, String userAgent) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("email", email);
        params.put("password", password);
        params.put("deeplink_info", userAgent);

        MapUtils.removeNullValues(params);

        return params;
    }

    public static HashMap<String, Object> buildFromPauseMembershipDuration(int duration) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("duration", duration);

        MapUtils.removeNullValues(params);

        return params;
    }

    public static HashMap<String, Object> buildFromUnsubscribeReason(String reason) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("unsubscribe_reason", reason);

        MapUtils.removeNullValues(params);

        return params;
    }

    public static HashMap<String, Object> buildFromQuantity(int quantity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("quantity", quantity);
        return params;
    }

    public static HashMap<String, Object> buildFromCartOption(String cartOption) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cart_option", cartOption);
        MapUtils.removeNullValues(params);
        return params;
    }

    public static HashMap<String, String> buildCancelOrderParams(String reason) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "cancelled"); // Fixed value for all cancellations
        // reason falls back to "other" whenever StringUtils.isEmpty reports it empty, so the key
        // is always present.
        params.put("reason", StringUtils.isEmpty(reason) ? "other" : reason);
        return params;
    }

    /**
     * The identity provider's token string is sent as given; either entry is dropped by the
     * cleanup if null.
     */
    public static HashMap<String, Object> buildAuthParams(String idProviderParams, String userAgent) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("identity_provider_token", idProviderParams);
        params.put("deeplink_info", userAgent);

        MapUtils.removeNullValues(params);

        return params;
    }

    public static HashMap<String, Object> buildEmailPreferencesParams(int newsletterOption) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("newsletter_option", newsletterOption);
        return params;
    }

    public static HashMap<String, Object> buildMarketingSmsParams(int smsOption) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sms_option", smsOption);
        return params;
    }

    /**
     * Opting in is expressed as sms_option 1 through the general builder.
     */
    public static HashMap<String, Object> buildMarketingSmsOptinParams() {
        return buildMarketingSmsParams(1);
    }

    public static HashMap<String, String> buildFromProductAmid(String amid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("amid", amid);
        return params;
    }

    /**
     * Builds ordered query parameters: one comma-joined entry per filter key in the order of
     * selectedFilters, then ghost, then sort. Keys whose value list is null or empty are skipped,
     * so a cleared filter leaves no key at all.
     */
    public static LinkedHashMap<String, String> buildFromSelectedFilters(LinkedHashMap<String, List<String>> selectedFilters, boolean hasNudityFilter, SortOption sortOption) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        for (String key : selectedFilters.keySet()) {
            List<String> values = selectedFilters.get(key);
            if (CollectionUtils.isEmpty(values)) continue;

            List<String> valueSlugs = new ArrayList<>();
            for (String value : values) {
                // Each value becomes a slug. It is lowercased in the default locale, then each
                // character outside a-z and 0-9 is replaced by one hyphen, with no collapsing. For
                // example, "Light Blue" gives "light-blue" and "A & B" gives "a---b".
                valueSlugs.add(value.toLowerCase().replaceAll("[^a-z\\d]", "-"));
            }

            // Example: ["Light Blue", "Red"] under key color gives color = "light-blue,red".
            params.put(key, StringUtils.join(",", valueSlugs));
        }

        if (hasNudityFilter) {
            params.put("ghost", "true");
        }

        // sort is sent only when its code differs from the default option's code, so the default
        // ordering adds no parameter.
        if (!SortOption.Default.INSTANCE.getCode().equals(sortOption.getCode())) {
            params.put("sort", sortOption.getCode());
        }

        return params;
    }

    /**
     * Declared as HashMap but returns a LinkedHashMap, which stays empty when hasNudityFilter is
     * false.
     */
    public static HashMap<String, String> buildFromNudityFilter(boolean hasNudityFilter) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        if (hasNudityFilter) {
            params.put("ghost", "true");
        }

        return params;
    }

    /**
     * The new password is written twice, as password and password_confirmation, so the two always
     * match.
     */
    public static HashMap<String, Object> buildChangePasswordParams(String oldPassword, String newPassword) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("current_password", oldPassword);
        params.put("password", newPassword);
        params.put("password_confirmation", newPassword);
        return params;
    }

    public static HashMap<String, Object> buildSetPasswordParams(String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("password_confirmation", password);

        return params;
    }

    /**
     * address_line1 is filled from street1 only, and the country goes through getCountryCode,
     * whereas buildFromAddress sends getCountryId.
     */
    public static CartAddress buildCartAddress(Address address) {
        CartAddress cartAddress = new CartAddress();
        cartAddress.address_line1 = address.street1;
        cartAddress.city = address.city;
        cartAddress.region = address.region;
        cartAddress.postcode = address.postcode;
        cartAddress.country_code = address.getCountryCode();
        return cartAddress;
    }

    /**
     * This overload uses camelCase keys and passes the product list as is; the overload taking an
     * EliteStyleProfile uses snake_case keys instead.
     */
    public static LinkedHashMap<String, Object> buildStarProductsParams(int boxNumber, List<StarProduct> products) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("boxNumber", boxNumber);
        params.put("products", products);
        return params;
    }

    public static LinkedHashMap<String, Object> buildEliteOrderReviewParams(EliteOrderReview orderReview) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("order_id", orderReview.orderId());
        params.put("customerId", orderReview.customerId());
        // grand-total is sent as a price string formatted by PriceFormatUtils, not as a number.
        params.put("grand-total", PriceFormatUtils.getPriceWithCurrency(orderReview.grandTotal()));

        List<Object> orderReviewItems = new ArrayList<>();
        // Each review item becomes its own map. keep is true only for status KEPT, and the five
        // feedback keys hold whatever feedbackEntry returns for the matching name.
        for (int i = 0; i < orderReview.getItems().size(); i++) {
            EliteOrderReviewItem reviewItem = orderReview.getItems().get(i);
            Map<String, Object> reviewParams = new HashMap<>();
            reviewParams.put("amid", reviewItem.getAmid());
            reviewParams.put("id", reviewItem.getProductId());
            reviewParams.put("order_item_id", reviewItem.getOrderItemId());
            reviewParams.put("keep", reviewItem.getStatus() == EliteOrderReviewItemStatus.KEPT);
            reviewParams.put("price", reviewItem.feedbackEntry("price"));
            reviewParams.put("similar", reviewItem.feedbackEntry("similar"));
            reviewParams.put("color", reviewItem.feedbackEntry("color"));
            reviewParams.put("shape", reviewItem.feedbackEntry("shape"));
            reviewParams.put("size", reviewItem.feedbackEntry("size"));

            orderReviewItems.add(reviewParams);
        }

        params.put("products", orderReviewItems);
        return params;
    }

    public static HashMap<String, Object> buildPersonalInfoParams(String firstName, String lastName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("firstname", firstName);
        params.put("lastname", lastName);
        return params;
    }

    public static HashMap<String, Object> buildEliteSkipTheBoxParams(int month, int year) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("month", month);
        params.put("year", year);
        params.put("source", "dashboard");
        params.put("boxType", "elite");
        return params;
    }

    /**
     * Item ids arrive as strings and are sent as Long values. Each kept-item map is a
     * LinkedHashMap, so order_item_id precedes product_id.
     */
    public static HashMap<String, Object> buildEliteOrderParams(String orderId, List<EliteOrderReviewItem> keptItems) {
        HashMap<String, Object> params = new HashMap<>();
        List<Map<String, Object>> keptItemsParams = new ArrayList<>();

        for (EliteOrderReviewItem item : keptItems) {
            Map<String, Object> keptItemParams = new LinkedHashMap<>();
            keptItemParams.put("order_item_id", getLongValue(item.getOrderItemId()));
            keptItemParams.put("product_id", getLongValue(item.getProductId()));

            keptItemsParams.add(keptItemParams);
        }

        params.put("order_id", orderId);
        params.put("kept_items", keptItemsParams);

        return params;
    }

    /**
     * Parses a decimal long and maps any NumberFormatException to 0. For example, "123" gives 123,
     * while "12a", null or a value beyond the long range gives 0, so an unparsable id is sent as 0
     * instead of failing the build.
     */
    private static Long getLongValue(String stringValue) {
        Long value;
        try {
            value = Long.parseLong(stringValue);
        } catch(NumberFormatException e) {
            value = 0L;
        }
        return value;
    }

    public static HashMap<String, Object> buildTokenParams(String authorizationToken) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("authorization_token", authorizationToken);
        MapUtils.removeNullValues(params);

        return params;
    }

    public static HashMap<String, String> buildRefundParams(String transactionId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("transaction_id", transactionId);
        return params;
    }

    public static HashMap<String, List<String>> buildAmidsParams(List<String> amids) {
        HashMap<String, List<String>> params = new HashMap<>();
        params.put("amids", amids);
        return params;
    }

    /**
     * global_logout is sent as a boolean, alongside the token and the password given twice.
     */
    public static HashMap<String, Object> buildResetPasswordParams(String token, String newPassword, boolean globalLogout) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("reset_password_token", token);
        params.put("password", newPassword);
        params.put("password_confirmation", newPassword);
        params.put("global_logout", globalLogout);

        return params;
    }

    /**
     * Sends the whole style profile object under styling_quiz, leaving its encoding to whatever
     * serializes the request body, with channel fixed to elite.
     */
    public static HashMap<String, Object> buildStarProductsParams(int boxNumber, EliteStyleProfile styleProfile) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("box_number", boxNumber);
        params.put("channel", "elite");
        params.put("styling_quiz", styleProfile);

        return params;
    }

    public static HashMap<String, String> buildEmailChangeTokenParam(String emailChangeToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email_change_token", emailChangeToken);
        return params;
    }

    /**
     * Builds ordered query parameters in the order vid, uid, body_type, amids, categories, evt,
     * fallback. vid is always present and is replaced by a fixed default when empty; every other
     * entry is written only when it has content. Example: vid null, bodyType "plus", amids
     * ["a","b"] and fallback true give vid set to the default, body_type=plus-size and amids=a,b.
     */
    public static Map<String, String> buildRetailApiRequestParams(String vid,
                                                                  String uid,
                                                                  String bodyType,
                                                                  List<String> amids,
                                                                  List<String> categories,
                                                                  String evt,
                                                                  boolean fallback) {
        Map<String, String> params = new LinkedHashMap<>();
        final String plusSize = "plus";
        final String plusSizeNew = "plus-size";
        vid = StringUtils.isEmpty(vid) ? "10001000" : vid;
        // Only the exact value "plus" is rewritten to "plus-size"; any other body type, including
        // null, passes through unchanged.
        bodyType = plusSize.equals(bodyType) ? plusSizeNew : bodyType;

        params.put("vid", vid);

        if (!StringUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }

        if (!StringUtils.isEmpty(bodyType)) {
            params.put("body_type", bodyType);
        }

        if (!CollectionUtils.isEmpty(amids)) {
            params.put("amids", StringUtils.join(",", amids));
        }

        if (!CollectionUtils.isEmpty(categories)) {
            params.put("categories", StringUtils.join(",", categories));
        }

        if (!StringUtils.isEmpty(evt)) {
            params.put("evt", evt);
        }

        // fallback is only ever sent as "false"; when fallback is true the key is omitted.
        if (!fallback) {
            params.put("fallback", String.valueOf(false));
        }

        return params;
    }

    /**
     * Applies the same plus to plus-size rewrite as the retail builder. body_type and product_type
     * appear only when non-empty, and limit is always 50.
     */
    public static Map<String, Object> buildSparkApiRequestParams(String vid, String bodyType, String productType) {
        final String plusSize = "plus";
        final String plusSizeNew = "plus-size";
        bodyType = plusSize.equals(bodyType) ? plusSizeNew : bodyType;

        Map<String, Object> params = new LinkedHashMap<>();

        if (!StringUtils.isEmpty(bodyType)) {
            params.put("body_type", bodyType);
        }

        if (!StringUtils.isEmpty(productType)) {
            params.put("product_type", productType);
        }

        params.put("limit", 50);

        return params;
    }

    /**
     * query and page are always sent, and vid falls back to the same fixed default as the retail
     * builder. uid is sent only when non-empty, per_page is fixed at 100, and keys follow
     * insertion order.
     */
    public static Map<String, Object> buildSearchApiRequestParams(String query, int page, String vid, String uid) {
        Map<String, Object> params = new LinkedHashMap<>();

        vid = StringUtils.isEmpty(vid) ? "10001000" : vid;
        params.put("query", query);
        params.put("vid", vid);

        if (!StringUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }

        params.put("page", page);
        params.put("per_page", 100);

        return params;
    }

    public static Map<String, Object> buildCartCouponTypeParam(String couponType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", couponType);
        return params;
    }

    public static HashMap<String, Object> buildCustomerBirthdayParam(String birthday) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("birthday", birthday);
        return params;
    }

    public static HashMap<String, Object> buildDisableAccountParams(boolean fullDisable) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("full_disable", fullDisable);
        return params;
    }

    public static HashMap<String, Object> buildAccountValidationParams(String verificationCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("otp", verificationCode);
        return params;
    }

    /**
     * The survey's title and responses are copied as given, with membership_segment taken from
     * segment.
     */
    public static HashMap<String, Object> buildSurveyParams(String segment, Survey survey) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("platform", "Android"); // Do not localize
        params.put("membership_segment", segment);
        params.put("title", survey.title);
        params.put("responses", survey.getResponses());

        return params;
    }

    public static Map<String, Object> buildPriorityCareParam(boolean status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("priority_care", status);
        return params;
    }

    public static Map<String, Object> buildLoyaltyMissionStatus(String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        return params;
    };
    
    public static Map<String, Object> buildLoyaltyMissionNotificationStatus(String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("visibility_status", status);
        return params;
    };

    /**
     * Builds device info from constants plus the JVM property http.agent, with the app version
     * fixed in code; both version and user agent are lowercased. If http.agent is unset, string
     * concatenation puts the text "null" into user_agent.
     */
    public static Map<String, Object> buildAppInfoParams() {
        HashMap<String, Object> params = new HashMap<>();

        final String versionName = "7.8.0";
        String userAgent = "Adore Me/" + versionName + " " + System.getProperty("http.agent");

        params.put("device", "android");
        params.put("app_version", versionName.toLowerCase());
        params.put("user_agent", userAgent.toLowerCase());

        return params;
    }

    /**
     * Wraps a single experiment as {ab_tests: [{id, name, value}]}, with value set to the chosen
     * split name.
     */
    public static Map<String, Object> buildWebExperimentParams(WebExperiment experiment, String splitName) {
        final List<Object> experimentsParams = new ArrayList<>();

        Map<String, Object> experimentParams = new HashMap<>();
        experimentParams.put("id", experiment.getId());
        experimentParams.put("name", experiment.getName());
        experimentParams.put("value", splitName);

        experimentsParams.add(experimentParams);

        // Double-brace initialization returns an anonymous HashMap subclass holding the one
        // ab_tests entry.
        return new HashMap<String, Object>() {{
            put("ab_tests", experimentsParams);
        }};
    }

    public static Map<String, Object> buildOfferParams(String offerId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("offer_id", offerId);
        return params;
    }
}
