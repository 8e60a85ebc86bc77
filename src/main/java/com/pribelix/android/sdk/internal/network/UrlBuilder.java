package com.pribelix.android.sdk.internal.network;

import android.location.Location;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Utility class for creating URL strings.
 */
public class UrlBuilder {
    private PribeLixUrls pribeLixUrls;

    public UrlBuilder(PribeLixUrls pribeLixUrls) {
        this.pribeLixUrls = pribeLixUrls;
    }

    /**
     * Returns the URL string to which app events for the app key are registered.
     *
     * @param appKey App key used by the app.
     * @return URL containing the register event for the app key.
     */
    public String getRegisterEventUrl(String appKey) {
        // appKey is appended without encoding, so it must already be URL-safe. For example, "abc"
        // gives .../register_app_event?app_key=abc.
        return pribeLixUrls.getEventUrl() + "?app_key=" + appKey;
    }

    /**
     * Returns the URL string from which interstitial messages can be loaded.
     *
     * @param appKey          App key used by the app.
     * @param trackingId      Current tracking ID.
     * @param rigtsContainsId ID appended to the interstitial path.
     * @return URL for loading interstitial messages.
     */
    public String getInterstitialUrl(String appKey, String trackingId, String rigtsContainsId) {
        // Only the tracking id and the last segment are encoded, and appKey is used as is.
        // Uri.encode turns "a b" into "a%20b".
        return pribeLixUrls.getInterstitialUrl() + "/" + appKey + "/" + Uri.encode(trackingId) + "/interstitial/" + Uri.encode(rigtsContainsId);
    }

    /**
     * Returns the URL string for sending multiple tag values for update.
     *
     * @param appKey     App key used by the app.
     * @param trackingId Current tracking ID.
     * @return URL for the updating the tag values through the set tags API call.
     */
    public String setTagUrl(String appKey, String trackingId) {
        return pribeLixUrls.getSetTagUrl() + "/" + appKey + "/tracking/" + Uri.encode(trackingId);
    }

    /**
     * Returns the URL for which the geo regions that the device is entering and exiting can be synced.
     *
     * @param appKey     App key used by the app.
     * @param trackingId Current tracking ID.
     * @param location   Android location used for syncing the regions.
     * @param limit      The maximum number of geo regions to be returned.
     * @return The URL used for syncing geo regions.
     * @throws UnsupportedEncodingException Unsupported encoding exception for the tracking id
     */
    public String getGeoFenceUrl(String appKey, String trackingId, Location location, int limit) throws UnsupportedEncodingException {
        // URLEncoder encodes a space as "+", so the tracking id "a b" becomes "a+b" here but
        // "a%20b" in the Uri.encode URLs. For example, latitude 51.5, limit 20 and accuracy 10.0
        // give "?latitude=51.5&longitude=...&max=20&acc=10.0".
        return pribeLixUrls.getGeoConfigUrl() + "/" + appKey +
                "/" + URLEncoder.encode(trackingId, "UTF-8") +
                "/geo/regions?latitude=" + Double.toString(location.getLatitude()) +
                "&longitude=" + Double.toString(location.getLongitude()) +
                "&max=" + Integer.toString(limit) +
                "&acc=" + location.getAccuracy();
    }

    /**
     * Return the URL from which geo content can be loaded.
     *
     * @param appKey     App key used by the app.
     * @param trackingId Current tracking ID.
     * @return URL for the geo content.
     * @throws UnsupportedEncodingException Unsupported encoding exception for the tracking id
     */
    public String getGeoContentUrl(String appKey, String trackingId) throws UnsupportedEncodingException {
        // The tracking id is encoded with URLEncoder, as in getGeoFenceUrl, and appKey is used
        // unencoded.
        return pribeLixUrls.getGeoContentUrl() + "/" + appKey + "/" + URLEncoder.encode(trackingId, "UTF-8") + "/geo";
    }

    /**
     * Return the url in which session start data can be sent.
     *
     * @return Session start URL.
     */
    public String getSessionStartUrl() {
        // The URLs from here on are passed through from PribeLixUrls unchanged.
        return pribeLixUrls.getSessionStartUrl();
    }

    /**
     * Return the url in which session end data can be sent.
     *
     * @return Session end URL.
     */
    public String getSessionEndUrl() {
        return pribeLixUrls.getSessionEndUrl();
    }

    /**
     * Return the url in which A/B testing result will be sent.
     *
     * @return A/B testing send result URL.
     */
    public String getMdnABTestingUrl() {
        return pribeLixUrls.getMdnABTestingUrl();
    }

    /**
     * Return the url in which tracking id change data can be sent.
     *
     * @return Change tracking ID URL.
     */
    public String getChangeTrackingIdUrl() {
        return pribeLixUrls.getChangeTrackingIdUrl();
    }

    /**
     * Return the url in which device token should be registered.
     *
     * @return Register device token ID URL.
     */
    public String getDeviceTokenRegistrationUrl() {
        return pribeLixUrls.getDeviceTokenRegistrationUrl();
    }

    /**
     * Return the URL from which general configuration can be loaded.
     *
     * @return The URL contains the general config data.
     */
    public String getConfigUrl() {
        return pribeLixUrls.getConfigUrl();
    }
}
