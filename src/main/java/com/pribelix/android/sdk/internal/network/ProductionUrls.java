/*
 * Fixed endpoint table for the production backend: each method returns a constant absolute HTTPS
 * base. UrlBuilder either extends that base with app keys, encoded tracking IDs and query
 * parameters, or passes it through unchanged.
 */
package com.pribelix.android.sdk.internal.network;

public class ProductionUrls implements PribeLixUrls {
    @Override
    public String getConfigUrl() {
        return "https://config.pribelix.com";
    }

    @Override
    public String getGeoConfigUrl() {
        return "https://geoconfig.pribelix.com";
    }

    @Override
    public String getGeoContentUrl() {
        return "https://geo-content.pribelix.com";
    }

    @Override
    public String getInterstitialUrl() {
        return "https://interstitial-content.pribelix.com";
    }

    @Override
    public String getMdnABTestingUrl() {
        return "https://mdn.pribelix.com/message/analytics";
    }

    @Override
    public String getSetTagUrl() {
        // Ends without a trailing slash, because UrlBuilder appends "/" + app key + "/tracking/" +
        // encoded tracking ID.
        return "https://native-set-tags.pribelix.com/api/apps";
    }

    @Override
    public String getEventUrl() {
        // UrlBuilder appends "?app_key=" and the key, so this value must not already contain a
        // query string.
        return "https://events-api.pribelix.com/0.8/register_app_event";
    }

    @Override
    public String getSessionStartUrl() {
        return "https://api.pribelix.com/0.8/session";
    }

    @Override
    public String getSessionEndUrl() {
        return "https://api.pribelix.com/0.8/session/end";
    }

    @Override
    public String getChangeTrackingIdUrl() {
        return "https://api.pribelix.com/0.8/session/tracking_id";
    }

    @Override
    public String getDeviceTokenRegistrationUrl() {
        return "https://ws.pribelix.com/v1/device";
    }
}
