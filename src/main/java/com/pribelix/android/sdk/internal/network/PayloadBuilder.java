package com.pribelix.android.sdk.internal.network;

import android.content.pm.PackageManager;

import com.pribelix.android.sdk.internal.AppDetails;
import com.pribelix.android.sdk.internal.PlatformDetails;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the payload object for the different request types.
 */
public class PayloadBuilder {

    private Settings settings;
    private PlatformDetails platformDetails;
    private AppDetails appDetails;

    public PayloadBuilder(Settings settings, PlatformDetails platformDetails, AppDetails appDetails) {
        this.settings = settings;
        this.platformDetails = platformDetails;
        this.appDetails = appDetails;
    }

    /**
     * Constructs a geo content request object.
     *
     * @param region The region which was entered or exited.
     * @param state  1 for entering the region, any other value for exiting the region.
     * @return A JSONObject containing the geo content request payload.
     */
    public JSONObject constructGeoContentRequest(String region, int state) throws JSONException {
        // Only state 1 means entering. Any other value, such as 0 or 2, is sent as "exit".
        JSONObject json = new JSONObject();
        json.put("getContent", true);

        JSONObject geoRegionObject = new JSONObject();
        geoRegionObject.put("segmentId", region);
        geoRegionObject.put("status", state == 1 ? "enter" : "exit");
        json.put("geoRegion", geoRegionObject);

        // This payload carries only platform, timezone and language under "deviceData". It has no
        // tracking, session or app key fields.
        insertBasicDeviceData(json);

        return json;
    }

    /**
     * Constructs a get interstitial messages request object.
     *
     * @return A JSONObject containing the interstitial messages request payload.
     */
    public JSONObject constructGetInterstitialBodyContent() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("getContent", true);

        // The timezone goes into a map first so it can be shared with insertTimezone. The
        // resulting object then receives the portfolio keys, if any.
        Map<Object, Object> map = new HashMap<>();
        insertTimezone(map);
        JSONObject interstitial = new JSONObject(map);
        insertPortfolioAppKeyAndPortfolioTrackingId(interstitial);
        json.put("interstitial", interstitial);

        return json;
    }

    /**
     * Constructs a session start/stop request object.
     *
     * @param phash                    The phash string used for backend verification
     * @param sessionLength            The length of the current session
     * @param averageSessionLengthTime The new average session length time
     * @return A JSONObject containing the session start/stop payload.
     */
    public JSONObject constructPayloadObject(String phash, int sessionLength, int averageSessionLengthTime) {
        // This method never returns null. A JSONException is logged as a warning, and whatever was
        // filled in up to that point is returned.
        JSONObject json = new JSONObject();
        try {
            JSONObject deviceObj = new JSONObject();
            deviceObj.put("os_name", platformDetails.getPlatformName());
            deviceObj.put("manufacturer", platformDetails.getManufacturer());
            deviceObj.put("type", platformDetails.getDeviceType());
            deviceObj.put("version", platformDetails.getDeviceVersion());
            deviceObj.put("os_version", platformDetails.getOsVersion());

            json.put("platform", platformDetails.getPlatformName());
            json.put("device", deviceObj);
            json.put("phash", phash);
            json.put("app_version", appDetails.getAppVersion());
            json.put("app_build", appDetails.getAppVersionCode());
            json.put("device_id", settings.getDeviceUuid());
            json.put("app_key", settings.getAppKey());
            json.put("tracking_id", settings.getTrackingId());
            // getPreviousTrackingId must not return null here. An empty string means there is no
            // previous id, and the key is left out.
            if (!settings.getPreviousTrackingId().equals("")) {
                json.put("prev_tracking_id", settings.getPreviousTrackingId());
            }
            json.put("app_name", appDetails.getAppName());
            json.put("timezone", platformDetails.getUTCOffsetMillis());
            json.put("language", platformDetails.getLanguage());
            json.put("session_length", sessionLength);
            json.put("average_session_length", averageSessionLengthTime);
            // Install times are sent as decimal strings, not JSON numbers, here and in "acit".
            json.put("lit", Long.toString(settings.getPribeLixSDKInstallTime()));
            insertCommonPayloadData(json);
        } catch (JSONException e) {
            Logger.w(e.toString());
        }
        return json;
    }

    /**
     * Constructs a register app event request object.
     *
     * @param eventType  The type of the event.
     * @param eventLabel The label of the event.
     * @return A JSONObject containing the register app event payload.
     */
    public JSONObject constructAppEventPayloadObject(String eventType, String eventLabel, String phash) {
        // Unlike constructPayloadObject, this returns null on JSONException, so callers must
        // handle a null payload.
        JSONObject json = new JSONObject();
        try {
            json.put("event_type", eventType);
            json.put("event_label", eventLabel);
            json.put("device_id", settings.getDeviceUuid());
            json.put("app_key", settings.getAppKey());
            json.put("phash", phash);
            json.put("tracking_id", settings.getTrackingId());
            String previousTrackingId = settings.getPreviousTrackingId();
            if (!previousTrackingId.equals("")) {
                json.put("prev_tracking_id", previousTrackingId);
            }
            insertCommonPayloadData(json);
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /**
     * Constructs a register device token request object.
     *
     * @param newDeviceToken     The new device token value.
     * @param obsoleteDeviceToken The old device token value.
     * @return A JSONObject containing the device token register payload.
     */
    public JSONObject constructRegisterPayloadObject(String newDeviceToken, String obsoleteDeviceToken, String phash) {
        JSONObject json = new JSONObject();
        try {
            // This payload uses the keys "appkey" and "trackingid", while the session and event
            // payloads use "app_key" and "tracking_id".
            json.put("platform", platformDetails.getPlatformName());
            json.put("appkey", settings.getAppKey());
            json.put("devicetoken", newDeviceToken);
            // obsoleteDeviceToken must not be null. An empty string leaves out "old_devicetoken".
            if (!obsoleteDeviceToken.equals("")) {
                json.put("old_devicetoken", obsoleteDeviceToken);
            }
            json.put("trackingid", settings.getTrackingId());
            String previousTrackingId = settings.getPreviousTrackingId();
            if (!previousTrackingId.equals("")) {
                json.put("prev_tracking_id", previousTrackingId);
            }
            json.put("type", "register");
            json.put("phash", phash);
            json.put("device_id", settings.getDeviceUuid());
            insertCommonPayloadData(json);

        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /**
     * Add basic device data to the used request payload json object
     *
     * @param json - json object representing the payload to be send out
     * @throws JSONException
     */
    private void insertBasicDeviceData(JSONObject json) throws JSONException {
        JSONObject deviceDataObject = new JSONObject();
        deviceDataObject.put("platform", platformDetails.getPlatformName());
        deviceDataObject.put("timezone", platformDetails.getUTCOffsetMillis());
        deviceDataObject.put("language", platformDetails.getLanguage());
        json.put("deviceData", deviceDataObject);
    }

    /**
     * Inserts common data used by various payloads of the SDK
     *
     * @param json - the partially built payload json object
     */
    private void insertCommonPayloadData(JSONObject json) {
        // Neither exception reaches the caller. If the clean install time lookup fails, the
        // portfolio, "lv" and "sid" keys already added stay in place, and only "acit" is missing.
        try {
            try {
                insertSessionIdAndPribeLixSDKVersion(json);

                json.put("acit", Long.toString(platformDetails.getAppCleanInstallTime()));
            } catch (PackageManager.NameNotFoundException e) {
                Logger.d(e.toString());
            }
        } catch (JSONException e) {
            Logger.d(e.toString());
        }
    }

    /**
     * Inserts portfolioAppKey and portfolioTrackingId into the payload json object
     *
     * @param json
     * @throws JSONException
     */
    private void insertPortfolioAppKeyAndPortfolioTrackingId(JSONObject json) throws JSONException {
        String portfolioAppKey = settings.getPortfolioAppKey();
        // Portfolio fields are added only when a portfolio app key is set. Here null means absent,
        // whereas the previous tracking id uses an empty string for absent.
        if (portfolioAppKey != null) {
            json.put("portfolio_app_key", portfolioAppKey);
            json.put("portfolio_tracking_id", settings.getPortfolioTrackingId());

            String prevPortfolioTrackingId = settings.getPrevPortfolioTrackingId();
            if (prevPortfolioTrackingId != null) {
                json.put("prev_portfolio_tracking_id", prevPortfolioTrackingId);
            }
        }
    }

    /**
     * Inserts portfolioAppKey, portfolioTrackingId, PribeLixSDKVersion and currentSessionId into the payload json object
     *
     * @param json
     * @throws JSONException
     */
    private void insertSessionIdAndPribeLixSDKVersion(JSONObject json) throws JSONException {
        insertPortfolioAppKeyAndPortfolioTrackingId(json);
        json.put("lv", settings.getPribeLixSDKVersion());
        json.put("sid", settings.getSessionId());
    }

    /**
     * Inserts timezone into the payload map
     *
     * @param map
     */
    public void insertTimezone(Map<Object, Object> map) {
        // Public because the interstitial payload builds its timezone through a map.
        map.put("timezone", platformDetails.getUTCOffsetMillis());
    }

    /**
     * Constructs a set tag request object.
     *
     * @param key          Tag key
     * @param value        Tag value
     * @param tag_type     Tag type
     * @param phash        Additional data used for validation on backend side
     * @return A JSONObject containing the set tag payload.
     */
    public JSONObject constructSetTagPayloadObject(String key, String value, String tag_type, String phash) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", key);
            json.put("value", value);
            json.put("type", tag_type);
            json.put("trackingid", settings.getTrackingId());
            String previousTrackingId = settings.getPreviousTrackingId();
            if (!previousTrackingId.equals("")) {
                json.put("prev_tracking_id", previousTrackingId);
            }
            json.put("phash", phash);
            json.put("appkey", settings.getAppKey());
            // This adds portfolio keys, "lv" and "sid" but never "acit", unlike the payloads that
            // use insertCommonPayloadData.
            insertSessionIdAndPribeLixSDKVersion(json);
        } catch (JSONException e) {
            Logger.d(e.toString());
        }

        return json;
    }

    /**
     * Constructs a batch set tag request object.
     *
     * @param tags           List containing the tag value list to be set.
     * @param phash          A hash value used backend side for validation
     * @return A JSONObject containing the batch set tag payload.
     */
    public JSONObject constructBatchSetTagPayloadObject(List<JSONObject> tags, String phash) {
        // The batch payload carries no "sid", "lv", portfolio or "acit" fields.
        JSONObject json = new JSONObject();

        try {
            // A null list leaves out "tags" entirely. An empty list sends an empty array.
            if (tags != null ) {
                json.put("tags", new JSONArray(tags));
            }

            json.put("trackingid", settings.getTrackingId());

            String previousTrackingId = settings.getPreviousTrackingId();

            if (!previousTrackingId.equals("")) {
                json.put("prev_tracking_id", previousTrackingId);
            }

            json.put("appkey", settings.getAppKey());
            json.put("phash", phash);

        } catch (JSONException e) {
            // Returns null on JSONException, so callers must check the result.
            return null;
        }

        return json;
    }
}
