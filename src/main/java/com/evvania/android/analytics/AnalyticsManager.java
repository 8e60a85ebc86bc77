package com.evvania.android.analytics;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.evvania.android.analytics.crashlytics.CrashlyticsManager;
import com.evvania.android.analytics.firebase.FirebaseEvent;
import com.evvania.android.data.AuthType;
import com.evvania.android.data.cart.Cart;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.checkout.summary.CheckoutError;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import okhttp3.HttpUrl;

import static com.evvania.android.util.string.StringExtensionsKt.asSnakeCase;

/**
 * Static analytics entry points of the older screens and helpers. Events in the category/action/
 * label form go to Firebase Analytics as an event named after the action (in snake case) with the
 * category and label as parameters; sign-in, customer and cart tracking use the app's Firebase
 * events and Crashlytics keys.
 */
public final class AnalyticsManager {

    private AnalyticsManager() {}

    public static void pushEvent(String category, String action) {
        pushEvent(category, action, null);
    }

    /**
     * A null label is left out.
     */
    public static void pushEvent(String category, String action, String label) {
        FirebaseAnalytics.getInstance(context()).logEvent(asSnakeCase(action), params(category, label));
    }

    /**
     * The same event with a number, sent as the "value" parameter.
     */
    public static void pushEvent(String category, String action, String label, long value) {
        Bundle params = params(category, label);
        params.putLong("value", value);
        FirebaseAnalytics.getInstance(context()).logEvent(asSnakeCase(action), params);
    }

    private static Bundle params(String category, String label) {
        Bundle params = new Bundle();
        params.putString("category", category);
        if (label != null) params.putString("label", label);
        return params;
    }

    public static void trackAuthenticationSuccessful(AuthType authType) {
        FirebaseEvent event = isSignUp(authType)
                ? new FirebaseEvent.SignUp(method(authType))
                : new FirebaseEvent.Login(method(authType));
        tracker().trackEvent(event);
        trackCustomerInfo();
    }

    public static void trackAuthenticationError(AuthType authType, String errorMessage) {
        tracker().trackEvent(new FirebaseEvent.Exception(isSignUp(authType) ? "sign_up" : "login", errorMessage));
    }

    /**
     * Sends the signed-in customer (or the anonymous defaults) to Firebase and Crashlytics.
     */
    public static void trackCustomerInfo() {
        CustomerManager customerManager = CustomerManager.getInstance();
        tracker().setCustomerInfo(customerManager);
        CrashlyticsManager.getInstance().setCustomerInfo(customerManager.getCustomer());
    }

    /**
     * A cart holding items that can no longer be bought is reported; a missing cart is not.
     */
    public static void trackCartStatus(Cart cart) {
        if (cart != null && cart.hasOutOfStockItems()) {
            tracker().trackEvent(FirebaseEvent.CartHasSoldOutItems.INSTANCE);
        }
    }

    /**
     * Reported as an exception event named "checkout", described by the error's code and message.
     */
    public static void trackCheckoutError(CheckoutError error) {
        tracker().trackEvent(new FirebaseEvent.Exception("checkout", error.getCode() + ": " + error.getMessage()));
    }

    public static void trackFilterValueSelected(String categoryPermalink, String filterName, String filterValue) {
        pushEvent("category", "filterValueSelected", categoryPermalink + " | " + filterName + ": " + filterValue);
    }

    public static void trackFacebookButtonTap(Context context) {
        pushEvent("authentication", "facebookButtonTap");
    }

    /**
     * Whether Smart Lock saved the customer's credentials.
     */
    public static void trackSaveCredentials(Context context, boolean saved) {
        pushEvent("smartlock", "saveCredentials", saved ? "saved" : "not saved");
    }

    /**
     * The AppsFlyer install (conversion) parameters sent with a sign-up. The AppsFlyer stand-in
     * registers no conversion listener and reports no data, so there are none.
     */
    public static HashMap<String, String> getAppsFlyerInstallParams(Context context) {
        return new HashMap<>();
    }

    /**
     * The step reached in the monthly collection survey, as "step/total".
     */
    public static void trackMonthlyCollectionSurveyProgress(int step, int total) {
        pushEvent("survey", "monthlyCollectionSurveyProgress", step + "/" + total);
    }

    /**
     * Keeps the install referrer the Play Store broadcast in the app's preferences.
     */
    public static void saveInstallReferrer(Context context, String referrer) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("install_referrer", referrer).apply();
    }

    public static void trackPushOpened() {
        pushEvent("pushNotification", "pushOpened");
    }

    /**
     * A link the activity was opened with from Google Search (its referrer is Google's search app
     * or a www.google. site) gets Google's organic campaign parameters, unless it carries its own
     * utm_source. Any other link comes back as it is.
     */
    public static String attachReferrerParamsIfOpenedFromGoogleSearch(String url, Activity activity) {
        Uri referrer = activity.getReferrer();
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (referrer == null || referrer.getHost() == null || httpUrl == null || httpUrl.queryParameter("utm_source") != null) {
            return url;
        }
        String referrerHost = referrer.getHost();
        if (!referrerHost.equals("com.google.android.googlequicksearchbox") && !referrerHost.startsWith("www.google.")) {
            return url;
        }
        return httpUrl.newBuilder().addQueryParameter("utm_source", "google").addQueryParameter("utm_medium", "organic").build().toString();
    }

    private static boolean isSignUp(AuthType authType) {
        return authType == AuthType.SIGN_UP
                || authType == AuthType.SIGN_UP_WITH_FACEBOOK
                || authType == AuthType.SIGN_UP_WITH_GOOGLE;
    }

    private static String method(AuthType authType) {
        switch (authType) {
            case LOGIN_WITH_FACEBOOK:
            case SIGN_UP_WITH_FACEBOOK:
                return "facebook";
            case LOGIN_WITH_GOOGLE:
            case SIGN_UP_WITH_GOOGLE:
                return "google";
            default:
                return "email";
        }
    }

    private static com.evvania.android.analytics.firebase.FirebaseTracker tracker() {
        return com.evvania.android.analytics.firebase.FirebaseTracker.Companion.getInstance(context());
    }

    private static Context context() {
        return AppManager.getContext();
    }
}
