package com.pribelix.android.sdk.internal.network;

/**
 * Supplies the base URL for every endpoint. UrlBuilder appends "/" and path segments, or a query
 * string, to several of these, so a base ending in "/" would produce "//" in those URLs.
 */
public interface PribeLixUrls {
    /**
     * Returns the configuration url.
     * @return a string containing the configuration url used by the {@link UrlBuilder}.
     */
    String getConfigUrl();

    /**
     * Returns the Geo CDN configuration url.
     * @return a string containing the Geo config url.
     */
    String getGeoConfigUrl();

    /**
     * Returns the Geo CDN content url.
     * @return a string containing the Geo content url.
     */
    String getGeoContentUrl();

    /**
     * Returns the interstitial messages CDN url.
     * @return a string containing the interstitial message URL.
     */
    String getInterstitialUrl();

    /**
     * Returns the MDN A/B testing url.
     * @return a string containing the MDN A/B testing url.
     */
    String getMdnABTestingUrl();

    /**
     * Returns the set tag url.
     * @return a string containing the set tag URL.
     */
    String getSetTagUrl();

    /**
     * Returns the event registering url.
     * @return a string containing the event URL.
     */
    String getEventUrl();

    /**
     * Returns the session start url.
     * @return a string containing the session start URL.
     */
    String getSessionStartUrl();

    /**
     * Returns the session end url.
     * @return a string containing the session end URL.
     */
    String getSessionEndUrl();

    /**
     * Returns the tracking id change url.
     * @return a string containing the tracking id change URL.
     */
    String getChangeTrackingIdUrl();

    /**
     * Returns the device token register url.
     * @return a string containing the register device token URL.
     */
    String getDeviceTokenRegistrationUrl();
}
