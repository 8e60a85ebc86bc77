/*
 * Takes the broadcast sent when a notification is dismissed and passes its RemoteMessage on to the
 * registered push listener.
 */
package com.cordial.feature.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.cordial.api.CordialApiConfiguration

/**
 * Receives the dismissal of a push notification.
 */
class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An intent without the REMOTE_MESSAGE extra is dropped.
        val message = intent.getParcelableExtra<RemoteMessage>("REMOTE_MESSAGE") ?: return
        // With no listener set, the dismissal reaches no one.
        CordialApiConfiguration.getInstance().pushNotificationListener?.onNotificationDismissed(message)
    }
}
