package com.cordial.feature.notification.ui

import android.app.Activity
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.cordial.feature.notification.CordialNotificationProcessService

/**
 * Receives the tap on a push notification (Android 12 and later, where a receiver may not start
 * an activity) and closes at once.
 */
class NotificationTrampolineActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtra<RemoteMessage>("REMOTE_MESSAGE")?.let {
            CordialNotificationProcessService().processNotificationClick(this, it)
        }
        finish()
    }
}
