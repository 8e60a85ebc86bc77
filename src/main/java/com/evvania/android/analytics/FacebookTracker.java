/*
 * Static helpers that log app events to the Facebook SDK. Each call builds a fresh AppEventsLogger
 * for the given context, fills a Bundle with standard event parameters and logs one event.
 * Registration events carry only the method name. Product view, add-to-cart and purchase events
 * also send a value to sum, the content type "product" and a fixed currency of USD.
 */
package com.evvania.android.analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.util.Arrays;

import org.json.JSONArray;

public class FacebookTracker {

    public static void trackEmailRegistration(Context context) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "Email");
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle);
    }

    public static void trackFacebookRegistration(Context context) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "Facebook");
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle);
    }

    public static void trackProductView(Context context, String productId, float price) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId);
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
        // The price is passed as the event's value to sum, so it is read as an amount in the USD
        // currency set above.
        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, bundle);
    }

    public static void trackProductAddToCart(Context context, String variantId, float value) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, variantId);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, value, parameters);
    }

    public static void trackPurchase(Context context, String orderNumber, float value, int qtty, String[] types) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        // types becomes a JSON array string with double quotes swapped for single ones, so {"a",
        // "b"} becomes ['a','b']. types must be non-null, since Arrays.asList throws on a null
        // array.
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, new JSONArray(Arrays.asList(types)).toString().replaceAll("\"", "'"));
        // The item count is sent as text because every parameter in this bundle is put as a
        // string.
        parameters.putString(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, String.valueOf(qtty));
        // The order number uses a literal key, since it is added alongside the named SDK
        // constants.
        parameters.putString("fb_order_id", orderNumber);
        logger.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, value, parameters);
    }
}
