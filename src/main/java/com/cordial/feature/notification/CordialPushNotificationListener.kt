package com.cordial.feature.notification

import com.google.firebase.messaging.RemoteMessage

/**
 * Told of the push token and of each push notification's life: received (and whether the app
 * was in the foreground), dismissed, tapped.
 */
interface CordialPushNotificationListener {
    fun onFcmTokenReceived(token: String)

    fun onNotificationReceived(remoteMessage: RemoteMessage, isAppInForeground: Boolean)

    fun onNotificationDismissed(remoteMessage: RemoteMessage)

    fun onNotificationClicked(remoteMessage: RemoteMessage)
}
