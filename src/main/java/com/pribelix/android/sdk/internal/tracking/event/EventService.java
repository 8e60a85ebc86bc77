/*
 * Sends app events to the server. registerAppEvent has the payload builder turn an event name,
 * value and phash into a JSON object, then posts it as a form to the register-event URL built from
 * the stored app key. The two-argument overload reads the phash from settings; callers with their
 * own phash use the three-argument form.
 */
package com.pribelix.android.sdk.internal.tracking.event;

import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import org.json.JSONObject;

public class EventService {

    private Settings settings;
    private HttpClient httpClient;
    private PayloadBuilder payloadBuilder;
    private UrlBuilder urlBuilder;

    public EventService(Settings settings, HttpClient httpClient, PayloadBuilder payloadBuilder, UrlBuilder urlBuilder) {
        this.settings = settings;
        this.httpClient = httpClient;
        this.payloadBuilder = payloadBuilder;
        this.urlBuilder = urlBuilder;
    }

    /**
     * Uses whatever phash settings holds at call time, so an event follows a notification-open
     * phash stored beforehand.
     */
    public void registerAppEvent(String eventName, String eventValue) {
        String phash = settings.getPhash();
        registerAppEvent(eventName, eventValue, phash);
    }

    public void registerAppEvent(String eventName, String eventValue, String phash) {
        JSONObject payload = payloadBuilder.constructAppEventPayloadObject(eventName, eventValue, phash);
        try {
            // Any exception from building the URL or posting is caught below. Only a fixed message
            // is logged, and the method returns normally, so callers cannot tell whether the event
            // reached the server.
            httpClient.httpPostFormSubmit(urlBuilder.getRegisterEventUrl(settings.getAppKey()), payload, null);
        } catch (Exception e) {
            Logger.e("PribeLix: ###ERROR### - Exception generated while making HTTP call to Pribelix.");
        }
    }

}
