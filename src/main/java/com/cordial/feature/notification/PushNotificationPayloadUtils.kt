/*
 * Reads the string data map of a Firebase RemoteMessage to tell in-app, inbox and plain push
 * payloads apart and to pull out their parts. The "system" entry holds a JSON string, and an "iam"
 * or "inbox" object inside it marks the message kind.
 */
package com.cordial.feature.notification

import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

/**
 * Utility functions for get in-app message, inbox message and message from push notification data
 */
object PushNotificationPayloadUtils {
  fun getInAppMessageJSONObject(remoteMessage: RemoteMessage): JSONObject? {
    // With no "system" entry, the in-app fields come from top-level data keys. org.json's put with
    // a null value drops the key, so absent keys leave the object without them.
    return if (remoteMessage.data["system"] != null) {
      val system = JSONObject(remoteMessage.data["system"])
      // Null when "system" exists but has no "iam" object.
      system.optJSONObject("iam")
    } else {
      val iamObject = JSONObject()
      iamObject.put("type", remoteMessage.data["type"])
      iamObject.put("expirationTime", remoteMessage.data["expirationTime"])
      iamObject.put("inactiveSessionDisplay", remoteMessage.data["inactiveSessionDisplay"])
      iamObject
    }
  }

  fun isInAppMessage(remoteMessage: RemoteMessage): Boolean {
    val system = remoteMessage.data["system"]
    return system != null && JSONObject(system).optJSONObject("iam") != null
  }

  fun isInboxMessage(remoteMessage: RemoteMessage): Boolean {
    val system = remoteMessage.data["system"]
    return system != null && JSONObject(system).optJSONObject("inbox") != null
  }

  /**
   * The name of the raw sound the payload asks for, or "" for none.
   */
  fun getNotificationSoundName(remoteMessage: RemoteMessage): String {
    return remoteMessage.data["sound"] ?: ""
  }

  fun isPushNotification(remoteMessage: RemoteMessage): Boolean {
    // A key counts as present even if its value is an empty string.
    return remoteMessage.data["title"] != null || remoteMessage.data["subtitle"] != null || remoteMessage.data["body"] != null
  }
}
