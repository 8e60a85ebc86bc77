package com.pribelix.android.sdk.internal.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.pribelix.android.sdk.internal.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for HTTP communication. Uses the OkHttp 3 library for HTTP communication.
 *
 * @see okhttp3.OkHttpClient
 */
public class HttpClient {

    private static final MediaType APPLICATION_FORM_URL_ENCODED = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final MediaType APPLICATION_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * All requests made through this instance share this client and its settings.
     */
    private OkHttpClient okHttpClient;

    public HttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Connection failures are retried and reads time out after 10 seconds. All other timeouts
        // keep the OkHttp defaults.
        httpClientBuilder.retryOnConnectionFailure(true);
        httpClientBuilder.readTimeout(10, TimeUnit.SECONDS);
        okHttpClient = httpClientBuilder.build();
    }

    /**
     * Send a HTTP request with form submit content type, using the HTTP POST method.
     *
     * @param url           Url to send to.
     * @param payloadObject Json payload that is sent as form submit.
     * @param responseHandler Response handler implementation.
     */
    public void httpPostFormSubmit(final String url, final JSONObject payloadObject, final HttpResponseHandler responseHandler) {
        httpPost(true, url, payloadObject, responseHandler);
    }

    /**
     * Send a HTTP request as JSON content, using the HTTP POST method.
     *
     * @param url           Url to send to.
     * @param payloadObject Json payload that is sent as JSON.
     * @param responseHandler Response handler implementation.
     */
    public void httpPost(final String url, final JSONObject payloadObject, final HttpResponseHandler responseHandler) {
        httpPost(false, url, payloadObject, responseHandler);
    }

    /**
     * Send a HTTP POST request.
     *
     * @param url           Url to send to.
     * @param payloadObject Json payload.
     * @param isFormSubmit  True if the request should be sent in form submit format. False for JSON.
     * @param responseHandler Response handler implementation.
     */
    private void httpPost(boolean isFormSubmit, final String url, final JSONObject payloadObject, final HttpResponseHandler responseHandler) {
        // payloadObject must not be null, because its text is built before anything else.
        String payloadString = payloadObject.toString();

        RequestBody requestBody;
        if (isFormSubmit) {
            // The whole JSON text becomes the value of a single "payload" field, form-encoded.
            // For example, {"a":"b&c"} is sent as payload=%7B%22a%22%3A%22b%26c%22%7D.
            payloadString = "payload=" + Uri.encode(payloadString);
            requestBody = RequestBody.create(APPLICATION_FORM_URL_ENCODED, payloadString);
        } else {
            requestBody = RequestBody.create(APPLICATION_JSON, payloadString);
        }

        // The full payload, including identifiers, is written to the debug log.
        Logger.d("HTTP POST request [URL: " + url + ", Payload: " + payloadString + "]");
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(requestBody);
        // Every call sends a fresh random UUID in the "uuid" header, so no two requests from this
        // client share a value.
        builder.addHeader("uuid", UUID.randomUUID().toString());

        Request request = builder.build();
        Callback callback = buildCallbackWrapper("POST", url, responseHandler);
        // enqueue returns at once. The outcome arrives later through the callback.
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Send a HTTP GET request.
     *
     * @param url           Url to send to.
     * @param responseHandler Response handler implementation.
     */
    public void httpGet(final String url, final HttpClientHandler responseHandler) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();
        builder.addHeader("uuid", UUID.randomUUID().toString());

        Request request = builder.build();
        Callback callback = buildCallbackWrapper("GET", url, responseHandler);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Build a callback wrapper that redirects response to main thread.
     *
     * @param action    The name used for logging
     * @param url       URL of the request
     * @param responseHandler  Handler implementation which will get invoked.
     * @return Callback implementation.
     */
    private Callback buildCallbackWrapper(final String action, final String url, final HttpClientHandler responseHandler) {
        // Both outcomes are posted to the main looper, so response handlers always run on the main
        // thread and never on an OkHttp worker thread.
        Callback callback = new Callback() {

            @Override
            public void onFailure(final Call call, final IOException e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        Logger.e("HTTP " + action + " response failure [URL: " + call.request().url().toString() + "]", e);
                        if (responseHandler != null) {
                            responseHandler.onFailure(e);
                        }

                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // The body is read here on the background thread because reading performs network
                // I/O. string() also consumes and closes the body, so only this copy of the text
                // is available to the posted runnable.
                final String responseString = response.body().string();

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        // isSuccessful covers status codes 200 to 299. Every other code goes to
                        // onError.
                        if (response.isSuccessful()) {
                            Logger.d("HTTP " + action + " response success [URL: " + url + ", Response: " + responseString + "]");

                            if (responseHandler != null) {
                                // A handler that is an HttpJSONResponseHandler gets the parsed
                                // object, and the raw-string branch is not tried for it. A handler
                                // of neither type gets no success callback.
                                if (responseHandler instanceof HttpJSONResponseHandler) {
                                    try {
                                        ((HttpJSONResponseHandler) responseHandler).onResponse(new JSONObject(responseString));
                                    } catch (JSONException e) {
                                        // A body that is not a JSON object, including an empty
                                        // body, goes to onJsonException instead of onResponse.
                                        Logger.e("HTTP " + action + " malformed JSON [Code: " + response.code() + ", URL: " + url + ", Response: " + responseString + "]");
                                        ((HttpJSONResponseHandler) responseHandler).onJsonException(e);
                                    }
                                } else if (responseHandler instanceof HttpResponseHandler) {
                                    ((HttpResponseHandler) responseHandler).onResponse(responseString);
                                }
                            }
                        } else {
                            // A 304 is logged only as a warning and all other failures as errors.
                            // Both still reach onError.
                            if (response.code() == 304) {
                                Logger.w("HTTP " + action + " unexpected response [Code: " + response.code() + ", URL: " + url + ", Response: " + responseString + "]");
                            } else {
                                Logger.e("HTTP " + action + " unexpected response [Code: " + response.code() + ", URL: " + url + ", Response: " + responseString + "]");
                            }

                            if (responseHandler != null) {
                                // onError receives the raw body text and the status code.
                                responseHandler.onError(responseString, response.code());
                            }
                        }
                    }
                });
            }
        };

        return callback;
    }

    /**
     * Download the content of the specified url into a Bitmap.
     *
     * @param url The url to download.
     * @return Bitmap loaded from the specified url.
     * @throws IOException Thrown when the url could not be downloaded.
     */
    public Bitmap loadBitMap(String url) throws IOException {
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        Request request = builder.build();
        Response response = okHttpClient.newCall(request).execute();
        try {
            InputStream inputStream = response.body().byteStream();
            // This runs synchronously on the calling thread, so it cannot be used on the Android main
            // thread. BitmapFactory returns null for bytes it cannot decode, so callers can get null
            // as well as an IOException.
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            response.body().close();
        }
    }
}
