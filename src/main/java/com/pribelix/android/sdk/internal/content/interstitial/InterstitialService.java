/*
 * Fetches an HTML interstitial for a placement from the backend and preloads it in a WebView. Once
 * loading reaches 100%, it starts the supplied intent with the HTML, message content and pHash as
 * extras. Control runs usePlacement, then getInterstitial (HTTP POST), then the handler's
 * onSuccess, then displayInterstitial on the UI thread, then loadInterstitialWebview. A shared
 * CountDownTimer watches preload progress; when it expires, it rebuilds the WebView, up to five
 * retries per display. Settings flags keep the app-open variant from showing again once shown, or
 * after a push message opened the app.
 */
package com.pribelix.android.sdk.internal.content.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.CountDownTimer;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pribelix.android.sdk.content.interstitial.Placement;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.HttpResponseHandler;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialService {

    private HttpClient httpClient;
    private PayloadBuilder payloadBuilder;
    private Settings settings;
    private UrlBuilder urlBuilder;
    /**
     * Intent for the app-open placement; null until registerForAppOpen is called, and
     * displayAppOpenInterstitialIfRequired does nothing while it is null.
     */
    private Intent mAppOpenInterstitial;
    /**
     * Current preload watchdog. It is replaced, not restarted, on each progress report below 100,
     * and is shared by every WebView callback this service creates.
     */
    private CountDownTimer preloadTimeout;
    /**
     * Timeout-driven reloads for the current display; reset to 0 in displayInterstitial and capped
     * at 5 by the timer.
     */
    private int currentRetrys;

    public InterstitialService(Settings settings, HttpClient httpClient, PayloadBuilder payloadBuilder, UrlBuilder urlBuilder) {
        this.settings = settings;
        this.httpClient = httpClient;
        this.payloadBuilder = payloadBuilder;
        this.urlBuilder = urlBuilder;
    }

    /**
     * Mutates the caller's intent; setFlags replaces any flags already on it with NEW_TASK rather
     * than adding to them.
     */
    public void registerForAppOpen(Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mAppOpenInterstitial = intent;
    }

    /**
     * Returns early if the interstitial was already shown or a push message opened the app.
     * Otherwise, with both a registered intent and a current activity, it starts the fetch. It
     * then immediately marks the interstitial shown and clears the push flag, before the
     * asynchronous fetch finishes, so a failed fetch still counts as shown.
     */
    public void displayAppOpenInterstitialIfRequired() {
        Activity activity = settings.getCurrentActivity();
        boolean didOpenAppOpenInterstitial = settings.isAppOpenInterstitialShown();
        boolean didPushMessageOpen = settings.isPushMessageOpened();
        if (didOpenAppOpenInterstitial || didPushMessageOpen) {
            return;
        }

        if (mAppOpenInterstitial != null && activity != null) {
            usePlacement(Placement.PLACEMENT_APP_OPEN, mAppOpenInterstitial, activity);
            settings.setAppOpenInterstitialShown(true);
            settings.setPushMessageOpened(false);
        }
    }

    /**
     * The placement's toString() is what goes into the request URL. The activity captured here is
     * used only to reach the UI thread; the WebView itself is built on whatever activity settings
     * reports at load time.
     */
    public void usePlacement(Placement placement, final Intent interstitialIntent, final Activity activity) {
        Logger.v("usePlacement, trackingId: " + settings.getTrackingId() + ", placement: " + placement + ", appKey: " + settings.getAppKey());
        Logger.v("usePlacement: About to retrieve interstitial from backend..");
        getInterstitial(settings, placement.toString(), new InterstitialMessageHandler() {
            @Override
            public void onSuccess(InterstitialMessage message) {
                Logger.v("usePlacement: About to display interstitial..");
                displayInterstitial(activity, message, interstitialIntent);
            }
        });
    }

    /**
     * One-shot 2500 ms watchdog: interval equals duration, so onTick has nothing to do. On expiry,
     * it reloads while fewer than five retries have run. For example, currentRetrys 0 through 4
     * each trigger a reload, and the expiry after the fifth reload does nothing.
     */
    private CountDownTimer createProgessTimeout(final InterstitialMessage message, final Intent intent) {
        return new CountDownTimer(2500, 2500) {
            @Override
            public void onTick(long millisUntilFinished) { }

            @Override
            public void onFinish() {
                if (currentRetrys < 5) {
                    Logger.v("Webview preloading timed out.");
                    currentRetrys++;
                    loadInterstitialWebview(message, intent);
                }
            }
        };
    }

    /**
     * On the UI thread, resets the retry count, starts a fresh watchdog, then begins the first
     * load. The timer starts before the WebView exists, so a load that reports no progress within
     * 2.5 s is retried.
     */
    private void displayInterstitial(final Activity activity, final InterstitialMessage message, final Intent intent) {
        Logger.v("displayInterstitial: Display interstitial on android UI Thread..");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentRetrys = 0;
                Logger.v("Attempting to create interstitial preload timer.");
                preloadTimeout = createProgessTimeout(message, intent);
                Logger.v("Created interstitial preload timer");
                preloadTimeout.start();
                Logger.v("Started interstitial preload monitor.");
                loadInterstitialWebview(message, intent);
            }
        });
    }

    /**
     * Each call builds a new WebView with its own loaded flag, so a retry starts from scratch. If
     * settings has no current activity, it returns without loading and leaves any running timer
     * alone.
     */
    private void loadInterstitialWebview(final InterstitialMessage message, final Intent intent) {
        Logger.v("displayInterstitial: Get activity from context..");
        // One-element array so the anonymous callback can flip it; it keeps the activity from
        // being started more than once after progress hits 100.
        final boolean[] webHasLoaded = new boolean[]{false};
        final Activity activity = settings.getCurrentActivity();
        if(activity == null) {
            Logger.e("Cannot display interstitial because current activity is null");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String htmlContent = message.getHtmlContent();
                Logger.v("displayInterstitial: HTML content: " + htmlContent);
                WebView webView = new WebView(activity);
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        Logger.v("displayInterstitial: Webview progress changed: " + newProgress);
                        // Every progress report cancels the current watchdog, and below 100 a new
                        // 2.5 s one replaces it. The timeout therefore measures time since the
                        // last progress report, not since loading began.
                        preloadTimeout.cancel();
                        if (webHasLoaded[0]) {
                            return;
                        }

                        if (newProgress == 100) {
                            webHasLoaded[0] = true;
                            Logger.v("displayInterstitial: Webview progress done: " + newProgress);
                            intent.putExtra("htmlContent", htmlContent);
                            intent.putExtra("messageContent", message.getMessageContent());
                            intent.putExtra("pHash", message.getPhash());
                            // setFlags overwrites any earlier flags, including NEW_TASK from
                            // registerForAppOpen, leaving only SINGLE_TOP.
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            Logger.v("displayInterstitial: Start webview activity to display preloaded content..");
                            activity.startActivity(intent);
                        } else {
                            preloadTimeout = createProgessTimeout(message, intent);
                            preloadTimeout.start();
                        }
                    }
                });

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                        Logger.w("Received error in web view client" + description);
                        // A load error only stops the watchdog, so no retry follows; the activity
                        // still starts only if progress later reaches 100.
                        preloadTimeout.cancel();
                    }

                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                        Logger.w("Received ssl error in web view client" + error);
                    }
                });

                Logger.v("displayInterstitial: loadDataWithBaseURL: Preload html content in webview..");
                String encoding = "UTF-8";
                // Relative references inside the HTML resolve against the app's assets folder
                // through this base URL.
                String baseURL = "file:///android_asset/";
                String mimeType = "text/html";

                webView.loadDataWithBaseURL(baseURL, htmlContent, mimeType, encoding, null);
            }
        });
    }

    /**
     * Builds the request body, then the URL from settings' app key and tracking id plus the
     * placement, and POSTs it. Only a JSON response with a non-empty message reaches the handler.
     * Failures, error status codes, empty messages and unparseable JSON are logged and dropped, so
     * nothing is displayed for them.
     */
    private void getInterstitial(Settings settings, String placement, final InterstitialMessageHandler messageHandler) {
        try {
            JSONObject payload = payloadBuilder.constructGetInterstitialBodyContent();
            Logger.d("getInterstitial: Build interstitial url..");
            String requestUrl = urlBuilder.getInterstitialUrl(settings.getAppKey(), settings.getTrackingId(), placement);
            Logger.d("Get interstitial, Request: " + requestUrl + " Payload: " + payload.toString());
            httpClient.httpPost(
                    requestUrl,
                    payload,
                    new HttpResponseHandler() {
                        @Override
                        public void onFailure(IOException exception) {
                            Logger.e("Get interstitial response failure: " + exception);
                        }

                        @Override
                        public void onError(String errorMessage, int statusCode) {
                            Logger.e("Get interstitial response error code: " + statusCode + ": " + errorMessage);
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject json = new JSONObject(response);
                                // getString also succeeds on a nested object by returning its
                                // text, so an object passes the emptiness check. A non-empty plain
                                // string makes getJSONObject throw, which lands in the catch
                                // below.
                                if(json.has("message") && !"".equals(json.getString("message"))) {
                                    Logger.d("Get interstitial returned success: " + json.toString());
                                    InterstitialMessage message = new InterstitialMessage(json.getJSONObject("message"));
                                    // Whichever thread delivers the response runs this;
                                    // displayInterstitial posts to the UI thread itself.
                                    messageHandler.onSuccess(message);
                                } else {
                                    Logger.d("Get interstitial returned empty response.");
                                }
                            } catch (JSONException exception) {
                                Logger.e("Get interstitial, error parsing json response: " + exception);
                            }
                        }
                    });
        } catch (JSONException exception) {
            // A payload build failure ends the call before any request is sent.
            Logger.e("Get interstitial, failed to construct request payload: " + exception);
        }
    }
}
