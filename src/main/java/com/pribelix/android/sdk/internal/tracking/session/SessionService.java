/*
 * Tracks app sessions, notification opens and tracking-id changes, and reports them to the server.
 * sessionStart schedules a runnable on the main looper one second later. That runnable may show an
 * app-open interstitial, records the start time, marks a session in progress, broadcasts
 * SESSION_STARTED and posts a start payload. sessionEnd either cancels a pending start or computes
 * the session length and average and posts them. setTrackingId stores a new id and, when an
 * earlier id existed, posts the change, re-registers the device token and broadcasts
 * TRACKING_ID_CHANGED.
 */
package com.pribelix.android.sdk.internal.tracking.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.pribelix.android.sdk.internal.content.interstitial.InterstitialService;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.notification.remote.RemoteNotificationService;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SessionService {

    private Context context;
    private Settings settings;
    private HttpClient httpClient;
    private InterstitialService interstitialService;
    private PayloadBuilder payloadBuilder;
    private RemoteNotificationService remoteNotificationService;
    private UrlBuilder urlBuilder;

    /**
     * Only the start runnable sets this, and only sessionEnd clears it. sessionEnd uses it to
     * decide between cancelling a pending start and closing a session.
     */
    private boolean sessionInProgress = false;
    /**
     * Written by the start runnable and read by sessionEnd only while sessionInProgress is true.
     */
    private Date sessionStartDate;

    /**
     * Bound to the main looper, so the start runnable runs on the main thread whatever thread
     * calls sessionStart.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one field instance so that removeCallbacks in sessionEnd cancels exactly what
     * sessionStart posted.
     */
    private Runnable startSessionRunnable = () -> {
        Logger.d("SESSION START");

        interstitialService.displayAppOpenInterstitialIfRequired();

        sessionStartDate = new Date();
        sessionInProgress = true;

        Intent intent = new Intent("com.pribelix.android.sdk.SESSION_STARTED");
        context.sendBroadcast(intent);


        // A start has no length yet, so zero is sent for both the session length and the average.
        final JSONObject payload = payloadBuilder.constructPayloadObject(settings.getPhash(), 0, 0);
        try {
            httpClient.httpPostFormSubmit(urlBuilder.getSessionStartUrl(), payload, null);
        } catch (Exception e) {
            Logger.e("Session start exception caught", e);
        }
    };


    public SessionService(Context context, Settings settings, HttpClient httpClient, InterstitialService interstitialService, PayloadBuilder payloadBuilder, RemoteNotificationService remoteNotificationService, UrlBuilder urlBuilder) {
        this.context = context;
        this.settings = settings;
        this.httpClient = httpClient;
        this.interstitialService = interstitialService;
        this.payloadBuilder = payloadBuilder;
        this.remoteNotificationService = remoteNotificationService;
        this.urlBuilder = urlBuilder;
    }


    public void sessionStart() {
        // If sessionEnd arrives within this second, the start is cancelled and no interstitial,
        // broadcast or request happens. Two calls within a second queue the runnable twice.
        handler.postDelayed(startSessionRunnable, 1000);
    }

    public void sessionEnd() {
        if (!sessionInProgress) {
            // Removes every pending post of the start runnable, so a quick start followed by an
            // end reports nothing.
            handler.removeCallbacks(startSessionRunnable);

            Logger.w("Not ending session because there is no session in progress");

            return;
        }
        Logger.d("SESSION END");

        Date sessionEndDate = new Date();
        sessionInProgress = false;

        long duration = sessionEndDate.getTime() - sessionStartDate.getTime();
        // Truncates to whole seconds; for example, 2,999 ms becomes 2.
        int sessionLength = (int) TimeUnit.SECONDS.convert(duration, TimeUnit.MILLISECONDS);
        int sessionCount = settings.incrementAndGetSessionCount();
        // The count and total are stored before the request, so they change even if the post below
        // fails.
        int totalSessionLength = settings.incrementAndGetTotalSessionLength(sessionLength);
        // The float division keeps the fraction so the average can round up. For example, a total
        // of 10 seconds over 3 sessions gives 3.33, which becomes 4.
        int averageSessionLength = (int) Math.ceil((float) totalSessionLength / sessionCount);


        final JSONObject payload = payloadBuilder.constructPayloadObject(settings.getPhash(), sessionLength, averageSessionLength);

        try {
            // If this throws, updateSettingsForSessionEnd is skipped, but sessionInProgress has
            // already been cleared.
            httpClient.httpPostFormSubmit(urlBuilder.getSessionEndUrl(), payload, null);

            //only update these values if the call was successful
            settings.updateSettingsForSessionEnd();

        } catch (Exception e) {
            Logger.e("Session end exception caught", e);
        }
    }


    /**
     * Tracks that a push message has been opened through the notification derived from it
     */
    public void trackNotificationOpen(Intent intent) {

        // Set before the extras checks, so the flag is recorded even for intents without a phash.
        settings.setPushMessageOpened(true);

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            Logger.d("trackNotificationOpen: No extras found on the intent. Ignoring this intent.");
            return;
        }

        Logger.d("trackNotificationOpen: received intent: " + intent.toUri(Intent.URI_INTENT_SCHEME));

        //the phash of the push message is stored under the key "p"
        String pushMessageIdentifier = bundle.getString("p");
        if (pushMessageIdentifier == null) {
            Logger.d("trackNotificationOpen: No phash was found in the intent extras. Ignoring this intent.");
            return;
        }

        Logger.i("trackNotificationOpen: found phash in notification intent: " + pushMessageIdentifier);
        // Later payloads built from settings.getPhash() carry this push message's identifier.
        settings.setPhash(pushMessageIdentifier);
    }

    /**
     * Null, empty or unchanged ids are ignored. Any new id resets the inbox sync date to the
     * epoch.
     */
    public void setTrackingId(String trackingId) {

        //don't reset the tracking id to existing value
        if (trackingId != null && !trackingId.isEmpty() && !trackingId.equals(settings.getTrackingId())) {
            String previousTrackingId = settings.getTrackingId();
            settings.setTrackingId(trackingId);
            settings.setInboxSyncDate(new Date(0));

            // Only a change from an earlier non-empty id is reported. Setting the first id just
            // stores it.
            if (previousTrackingId.length() > 0) {
                settings.setPreviousTrackingId(previousTrackingId);
                trackingIdWasChanged();
            }
        }
    }


    private void trackingIdWasChanged() {
        // A failed change request is logged, and token re-registration and the broadcast still
        // run.
        final JSONObject payload = payloadBuilder.constructPayloadObject(settings.getPhash(), 0, 0);
        try {
            httpClient.httpPostFormSubmit(urlBuilder.getChangeTrackingIdUrl(), payload, null);
        } catch (Exception ex) {
            Logger.e("PribeLix: Exception Caught", ex);
        }

        // Re-register the stored device token so it is linked to the new tracking id.
        String deviceToken = settings.getDeviceToken();
        if (deviceToken != null && !deviceToken.isEmpty()) {
            remoteNotificationService.registerDeviceWithToken(deviceToken);
        }

        Intent intent = new Intent("com.pribelix.android.sdk.TRACKING_ID_CHANGED");
        // The new id travels in the extra "TRACKINGID".
        intent.putExtra("TRACKINGID", settings.getTrackingId());
        context.sendBroadcast(intent);

    }

}
