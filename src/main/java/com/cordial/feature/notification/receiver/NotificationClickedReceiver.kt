/*
 * Takes the broadcast sent when a notification is tapped, reads the RemoteMessage from its
 * REMOTE_MESSAGE extra and hands it, with the context, to a new CordialNotificationProcessService.
 */
package com.cordial.feature.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.cordial.feature.notification.CordialNotificationProcessService

/**
 * Receives the tap on a push notification (before Android 12).
 */
class NotificationClickedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An intent without the message has nothing to process.
        val message = intent.getParcelableExtra<RemoteMessage>("REMOTE_MESSAGE") ?: return
        CordialNotificationProcessService().processNotificationClick(context, message)
    }
}
