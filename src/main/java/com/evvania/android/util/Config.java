package com.evvania.android.util;

import com.facebook.rebound.SpringConfig;
import com.stripe.android.googlepaylauncher.GooglePayEnvironment;

import java.util.Locale;

/**
 * App-wide settings: the shop server, the web pages built from it, and feature switches.
 * <p>
 * The shop server is the one setting that can be moved: the system property
 * {@value #API_URL_PROPERTY} (for example {@code http://127.0.0.1:8080/}) replaces
 * {@link #DEFAULT_API_URL}. When it is set, ServerHostInterceptor also sends the requests for the
 * other hosts the app calls (see {@link #OTHER_HOSTS}) to that server, keeping their paths.
 */
public final class Config {

    public static final String API_URL_PROPERTY = "evvania.api.url";

    public static final String DEFAULT_API_URL = "https://www.shop.example/";

    /**
     * Root of the shop server and web site. Ends in "/", as Retrofit requires of a base URL.
     */
    public static final String API_URL = withTrailingSlash(System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL));

    /**
     * Hosts other than API_URL's that the app's services call by absolute URL.
     */
    public static final String[] OTHER_HOSTS = {
            "www.shop.example",
            "gateway.storefront.example",
            "cms-tools.example",
            "pactsafe.io",
            "maps.googleapis.com",
            "api.empathybroker.com",
            "api.yotpo.com",
            "experiments.example"
    };

    public static final GooglePayEnvironment GOOGLE_PAY_ENVIRONMENT = GooglePayEnvironment.Test;

    public static final SpringConfig SPRING_CONFIG = SpringConfig.fromOrigamiTensionAndFriction(40, 7);

    private static final String IDEAS_HUB_FORM = "https://feedback.example/to/IDEAS_HUB_FORM_ID";
    private static final String FOR_YOU_V3_FEEDBACK_FORM = "https://feedback.example/to/FOR_YOU_V3_FORM_ID";

    private Config() {}

    /**
     * True when the system property moves the shop server away from its default.
     */
    public static boolean serverIsOverridden() {
        return System.getProperty(API_URL_PROPERTY) != null;
    }

    public static boolean smartLockIsEnabled() {
        return true;
    }

    public static boolean displaySurveyPrompt() {
        return true;
    }

    public static String getReturnDetailsUrl(String orderId) {
        return API_URL + "sales/order/returns/order_id/" + orderId;
    }

    public static String getCreateReturnUrl(String orderId) {
        return API_URL + "sales/order/returns/create/order_id/" + orderId;
    }

    public static String ideasHubLink(String membershipSegment, String customerId) {
        return formLink(IDEAS_HUB_FORM, membershipSegment, customerId);
    }

    public static String forYouV3FeedbackLink(String membershipSegment, String customerId) {
        return formLink(FOR_YOU_V3_FEEDBACK_FORM, membershipSegment, customerId);
    }

    private static String formLink(String form, String membershipSegment, String customerId) {
        return String.format(Locale.US, "%s#membership_segment=%s&user_id=%s", form, membershipSegment, customerId);
    }

    private static String withTrailingSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
