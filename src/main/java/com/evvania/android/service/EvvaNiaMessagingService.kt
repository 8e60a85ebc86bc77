/*
 * Receives Firebase Cloud Messaging events and hands them to CordialManager. Every new token is
 * forwarded, but incoming messages are forwarded only when Cordial's processing service recognizes
 * them. Other messages go no further than the base class.
 */
package com.evvania.android.service

import com.evvania.android.managers.notification.CordialManager
import com.cordial.feature.notification.CordialNotificationProcessService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class EvvaNiaMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        CordialManager.getInstance().processNewToken(this, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val isCordialMessage =
            CordialNotificationProcessService().isCordialMessage(remoteMessage)
        if (isCordialMessage) {
            CordialManager.getInstance().processMessage(this, remoteMessage)
        }
    }
}
