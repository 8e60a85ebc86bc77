/*
 * Passes Firebase Cloud Messaging callbacks on to the Optimove push SDK. Each incoming message
 * goes to a new messaging handler, and each token refresh goes to the SDK's token handler.
 */
package com.evvania.android.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.optimove.sdk.optimove_sdk.optipush.messaging.OptipushMessagingHandler;
import com.optimove.sdk.optimove_sdk.optipush.registration.OptipushFcmTokenHandler;

public class OptimoveMessagingService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage message) {
    super.onMessageReceived(message);
    OptipushMessagingHandler messagingHandler = new OptipushMessagingHandler(this);
    if (messagingHandler.onMessageReceived(message)) {}
  }

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    // The new token itself is not passed on; the handler is only told that a refresh took place.
    new OptipushFcmTokenHandler().onTokenRefresh();
  }
}
