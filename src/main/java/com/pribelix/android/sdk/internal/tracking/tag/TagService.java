/*
 * Sends tag values for the current tracking id to the server. setTagValue rejects empty names,
 * builds a payload from the name, value, type string and stored phash, and posts it to a URL built
 * from the app key and tracking id. batchSetTag posts a list of prebuilt JSON tags to that same
 * URL. Request failures are logged and swallowed.
 */
package com.pribelix.android.sdk.internal.tracking.tag;

import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;
import com.pribelix.android.sdk.tracking.tag.TagType;

import java.util.List;

import org.json.JSONObject;

public class TagService {

    private Settings settings;
    private HttpClient httpClient;
    private UrlBuilder urlBuilder;
    private PayloadBuilder payloadBuilder;

    public TagService(Settings settings, HttpClient httpClient, UrlBuilder urlBuilder, PayloadBuilder payloadBuilder) {
        this.settings = settings;
        this.httpClient = httpClient;
        this.urlBuilder = urlBuilder;
        this.payloadBuilder = payloadBuilder;
    }

    public void setTagValue(String tagName, String tagValue, TagType tagType) {
        // Null or empty names are dropped after logging, and no request is made.
        if (tagName == null || tagName.isEmpty()) {
            Logger.e("Cannot set tag with null or empty tag name. It will be ignored. This will become an error in a future release.");
            return;
        }

        // tagType.toString() runs outside the try block, so a null tagType throws
        // NullPointerException to the caller.
        final JSONObject payload = payloadBuilder.constructSetTagPayloadObject(tagName, tagValue, tagType.toString(), settings.getPhash());

        try {
            // This uses httpPost, not the form submit used for events and sessions.
            httpClient.httpPost(urlBuilder.setTagUrl(settings.getAppKey(), settings.getTrackingId()), payload, null);
        } catch (Exception e) {
            Logger.e("PribeLix: ###ERROR### - Exception generated while making HTTP call to Pribelix.");
        }
    }

    /**
     * The list is passed to the payload builder unchecked. The request goes to the single-tag URL.
     */
    public void batchSetTag(List<JSONObject> tags) {
        final JSONObject payload = payloadBuilder.constructBatchSetTagPayloadObject(tags, settings.getPhash());

        try {
            // The URL is built inside the try block, so failures while building it are logged
            // rather than thrown.
            String batchTagUrl = urlBuilder.setTagUrl(settings.getAppKey(), settings.getTrackingId());
            httpClient.httpPost(batchTagUrl, payload, null);
        } catch (Exception e) {
            Logger.e("PribeLix: ###ERROR### - Exception generated while making HTTP call to Pribelix.");
        }
    }

}
