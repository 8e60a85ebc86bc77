/*
 * Builds and posts system notifications from three payload shapes: scheduled local metadata, a
 * Firebase push message, and a geofence JSON object. Each public overload pulls out the text, the
 * "phash" and a metadata Bundle, then hands them to one private builder. That builder applies the
 * app name, icon, colour, sound and an optional downloaded picture, and sets a tap intent that
 * opens an activity with the phash and bundle as extras. The notification is posted under a new id
 * from Settings.
 */
package com.pribelix.android.sdk.internal.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.google.firebase.messaging.RemoteMessage;
import com.pribelix.android.sdk.Options;
import com.pribelix.android.sdk.internal.AppDetails;
import com.pribelix.android.sdk.internal.Utils;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationSender {

  private Context context;
  private Settings settings;
  private HttpClient httpClient;
  private NotificationManager notificationManager;
  private Utils utils;
  private Options options;
  private AppDetails appDetails;

  public NotificationSender(
      Context context,
      Settings settings,
      HttpClient httpClient,
      NotificationManager notificationManager,
      Utils utils,
      Options options,
      AppDetails appDetails) {
    this.context = context;
    this.settings = settings;
    this.httpClient = httpClient;
    this.notificationManager = notificationManager;
    this.utils = utils;
    this.options = options;
    this.appDetails = appDetails;
  }

  /**
   * Entry point for locally scheduled notifications; notificationActivity may name an activity
   * class to open on tap, or be null to use the configured default.
   */
  public void sendNotification(String notificationText,
      PersistableBundleCompat metadata,
      String phash,
      String notificationActivity) {
    Bundle nativeBundle = MetadataBundleMapper.getBundle(metadata);

    Logger.d("Displaying local notification with text:\n"
        + notificationText
        + "\nMetadata: "
        + nativeBundle
        + "\nphash: "
        + phash
        + "\nNotification Activity: "
        + notificationActivity);

    sendNotification(notificationText,
        nativeBundle,
        phash,
        notificationActivity);
  }

  /**
   * A message without a "p" value is logged and dropped, so nothing is shown for it; a missing
   * "payload" value still shows a notification, with empty text.
   */
  public void sendNotification(RemoteMessage message) {
    Map<String, String> data = message.getData();

    String phash = data.get("p");
    if (phash == null) {
      Logger.e("Received Firebase notification that does not have a phash (key \"p\"). "
          + "PribeLix does not recognise this payload, it will be ignored. "
          + "Payload was:\n"
          + data);
      return;
    }

    Logger.d("Displaying Firebase RemoteMessage notification with data:\n" + data);

    // The notification text is sent as a payload value whose key is "payload"
    String notificationText = data.get("payload");
    if (notificationText == null) {
      notificationText = "";
    }
    // The whole data map, including "p" and "payload", becomes the bundle, so those keys also
    // reach the launched activity as extras.
    Bundle bundle = MetadataBundleMapper.getBundle(data);

    sendNotification(notificationText, bundle, phash, null);
  }

  /**
   * Creates a geofence notification
   *
   * @param data the geo notification JSON payload
   */
  public void sendNotification(JSONObject data) throws JSONException {
    Logger.d("Displaying geo notification JSON payload:\n" + data);

    // optString returns "" for absent keys, so a geo payload without "phash" still posts a
    // notification, carrying an empty phash instead of null.
    String notificationText = data.optString("pushtext");
    String phash = data.optString("phash");

    // message content is URI-encoded. obtain it and decode it,
    // before putting into a bundle.
    Bundle bundle = MetadataBundleMapper.getBundle(Uri.decode(data.optString("messagecontent")));

    sendNotification(notificationText, bundle, phash, null);
  }

  /**
   * Shared builder behind every public overload; nativeBundle is read for "sound" and
   * "big_picture" and is also copied whole into the launch intent.
   */
  private void sendNotification(String notificationText,
      Bundle nativeBundle,
      String phash,
      String notificationActivity) {

    // First, create the builder
    NotificationCompat.Builder nBuilder =
        new NotificationCompat.Builder(context, settings.getNotificationChannelId());

    // second, set the regular properties of the notification
    // (title, content, icon etc)
    nBuilder.setContentTitle(appDetails.getAppName());
    nBuilder.setContentText(notificationText);
    nBuilder.setSmallIcon(settings.getAppIcon());

    // The "sound" check below decides the defaults: when a raw sound is set, DEFAULT_SOUND is left
    // out so it cannot replace that sound; otherwise DEFAULT_ALL is used.
    nBuilder.setPriority(Notification.PRIORITY_HIGH);
    nBuilder.setAutoCancel(true);

    // "expanded" notification setup
    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
    bigTextStyle.setBigContentTitle(appDetails.getAppName());
    bigTextStyle.bigText(notificationText);
    nBuilder.setStyle(bigTextStyle);

    // For example, a stored colour of -1 leaves the builder's colour unset.
    int iconBackgroundColor = settings.getIconBackgroundColor();
    // -1 means no icon background color is set
    if (iconBackgroundColor != -1) {
      nBuilder.setColor(iconBackgroundColor);
    }

    // third, set custom sound if the notification contains anything
    // in the "sound" key. Else default sound, vibration and lights
    if (setCustomNotificationSound(nBuilder, nativeBundle)) {
      // vibrate and lights only because default sound not used
      nBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE
          | NotificationCompat.DEFAULT_LIGHTS);
    } else {
      // sound, vibrate and lights because we want to use default notification sound
      nBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
    }

    // fourth, if a picture is included, turn into a BigPictureStyle for this
    // notification.
    String nativeBundleBigPicture = nativeBundle.getString("big_picture");
    // The image is fetched inline through HttpClient before the notification is posted, so the
    // post waits for the download.
    if (nativeBundleBigPicture != null && !nativeBundleBigPicture.isEmpty()) {
      try {
        Bitmap b = httpClient.loadBitMap(nativeBundleBigPicture);

        // setup a big picture style notification
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(appDetails.getAppName());
        bigPictureStyle.bigPicture(b);
        bigPictureStyle.setSummaryText(notificationText);
        // This replaces the BigTextStyle set above; if loading throws IOException, the big-text
        // style stays in place.
        nBuilder.setStyle(bigPictureStyle);
      } catch (IOException ioException) {
        Logger.e("Failed to load image for BigPicture style notification",
            ioException);
      }
    }

    Class<?> notificationClass = options.notificationActivity;

    // A class name that cannot be loaded falls back to options.notificationActivity rather than
    // failing the notification.
    if (notificationActivity != null) {
      try {
        notificationClass = Class.forName(notificationActivity);
      } catch (ClassNotFoundException classNotFoundException) {
        Logger.e("Could not find class "
                + notificationActivity
                + " that was provided as the notification activity. Using default class "
                + notificationClass
                + " instead.",
            classNotFoundException);
      }
    }

    // tell the activity that is launched which notification it is and includes the native bundle
    Intent launchIntent = new Intent(context, notificationClass);
    launchIntent.putExtra("p", phash);
    // putExtras runs after the "p" extra, so a bundle entry keyed "p" replaces it; in the Firebase
    // path that entry carries the same value.
    launchIntent.putExtras(nativeBundle);

    // provide the intent to the notification.
    int notificationId = settings.getNextNotificationId();
    PendingIntent pendingIntent =
        utils.getPendingIntentActivity(context, notificationId, launchIntent, 0);
    nBuilder.setContentIntent(pendingIntent);

    // build the notification and issue it with notification manager.
    if (notificationManager != null) {
      notificationManager.notify(notificationId, nBuilder.build());
    } else {
      Logger.e("Could not deliver notification because the NotificationManager was null!");
    }
  }

  private boolean setCustomNotificationSound(NotificationCompat.Builder builder,
      Bundle bundle) {
    String soundName = bundle.getString("sound");

    if (soundName != null && !soundName.isEmpty()) {
      Uri path;
      Resources resources = context.getResources();
      int soundId = resources.getIdentifier(soundName, "raw", context.getPackageName());
      if (soundId > 0) {
        path =
            new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(soundId))
                .appendPath(resources.getResourceTypeName(soundId))
                .appendPath(resources.getResourceEntryName(soundId))
                .build();
        Logger.d("Setting notification sound resource URI: " + path);
        builder.setSound(path);
      } else {
        Logger.e("Could not find notification sound resource with name: " + soundName);
        return false;
      }
    } else {
      return false;
    }

    return true;
  }
}
