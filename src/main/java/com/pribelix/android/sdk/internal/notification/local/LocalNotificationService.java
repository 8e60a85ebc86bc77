/*
 * Asks the backend, through an HTTP POST, which variant of a split-tested notification to use. It
 * reports the answer through a SplitTestResponseHandler. The text is URL-encoded and sent with the
 * campaign token, the stored phash and the tracking id. Failure, error status, an empty JSON
 * object or unparsable JSON all report the caller's own text as the result.
 */
package com.pribelix.android.sdk.internal.notification.local;

import android.app.NotificationManager;

import com.evernote.android.job.JobManager;
import com.pribelix.android.sdk.SplitTestReturnObject;
import com.pribelix.android.sdk.callbacks.SplitTestResponseHandler;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.HttpResponseHandler;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotificationService {

  private Settings settings;
  private HttpClient httpClient;
  private UrlBuilder urlBuilder;

  /**
   * Only settings, httpClient and urlBuilder are kept; the other two constructor arguments are not
   * stored.
   */
  public LocalNotificationService(Settings settings,
      HttpClient httpClient,
      JobManager jobManager,
      NotificationManager notificationManager,
      UrlBuilder urlBuilder) {
    this.settings = settings;
    this.httpClient = httpClient;
    this.urlBuilder = urlBuilder;
  }

  public void splitTestNotification(final String notificationText,
      String token,
      final SplitTestResponseHandler responseHandler) {
    Logger.d("PribeLix: SplitTestNotification Send");
    try {
      // URLEncoder turns spaces into "+", and the replace makes them "%20"; for example "Hi there"
      // becomes "Hi+there" and then "Hi%20there". A literal "+" is already encoded as "%2B", so it
      // is unaffected.
      String utfText = URLEncoder.encode(notificationText, "UTF-8").replace("+", "%20");
      JSONObject messageJson = new JSONObject();
      messageJson.put("pushtext", utfText);
      messageJson.put("campaigntoken", token);
      messageJson.put("responsetype", "json");
      messageJson.put("phash", settings.getPhash());
      messageJson.put("trackingid", settings.getTrackingId());
      Logger.v("PribeLix: SplitTestNotification content: " + messageJson.toString());
      httpClient.httpPost(urlBuilder.getMdnABTestingUrl(), messageJson, new HttpResponseHandler() {
        @Override
        public void onFailure(IOException exception) {
          Logger.w("PribeLix: SplitTestNotification failure " + exception);
          showDefaultMessage();
        }

        @Override
        public void onError(String content, int errorCode) {
          Logger.w("PribeLix: SplitTestNotification error code " + errorCode + ", content: " + content);
          showDefaultMessage();
        }

        // Fallback result: a null phash, with the original unencoded text used as both message
        // text and message content.
        private void showDefaultMessage() {
          SplitTestReturnObject splitTestReturnObject = new SplitTestReturnObject(null, notificationText, notificationText);
          responseHandler.onSuccess(splitTestReturnObject);
        }

        @Override
        public void onResponse(String content) {
          Logger.d("PribeLix: SplitTestNotification received data: "
              + content);
          try {
            final JSONObject reponseJsonObject = new JSONObject(content);
            // An empty JSON object serialises to "{}", so this detects a reply with no variant and
            // falls back to the default.
            if (reponseJsonObject.toString().equals("{}")) {
              Logger.d("PribeLix: SplitTestNotification did not return any results");
              showDefaultMessage();
            } else {
              // getString throws JSONException when any of the three keys is missing, which the
              // catch below turns into the default result.
              SplitTestReturnObject splitTestReturnObject =
                  new SplitTestReturnObject(reponseJsonObject.getString("phash"),
                      reponseJsonObject.getString("messagetext"),
                      reponseJsonObject.getString("messagecontent"));
              responseHandler.onSuccess(splitTestReturnObject);
            }
          } catch (JSONException e) {
            Logger.e("PribeLix: SplitTestNotification JSON parsing error", e);
            showDefaultMessage();
          }
        }
      });
    } catch (UnsupportedEncodingException e) {
      Logger.e("PribeLix: UnsupportedEncodingException Exception in SplitTestNotification.");
    } catch (JSONException e) {
      Logger.e("PribeLix: JSONException in SplitTestNotification.");
    } catch (Exception ex) {
      Logger.e("PribeLix: Exception generated while making SplitTestNotification call to Pribelix:" + ex);
    }
  }
}
