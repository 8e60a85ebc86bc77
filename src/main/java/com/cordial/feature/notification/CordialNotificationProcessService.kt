/*
 * processNewToken stores a new push token, tells the app's listener and sets the contact again
 * with the stored primary key; it returns early when the configuration holds no injection.
 * processMessage tells the listener first. It then shows a notification and notifies the inbox
 * listener on an IO coroutine, while the in-app sync starts on the calling thread. Each kind is
 * checked separately, so one payload can lead to a notification, an inbox notice and an in-app
 * sync. processNotificationClick records a tapped in-app message for the next sync and opens its
 * deep link.
 */
package com.cordial.feature.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notification.media.downloadBitmapCoroutine
import app.notification.media.notifyInboxListenerCoroutine
import app.notification.media.showNotificationCoroutine
import com.google.firebase.messaging.RemoteMessage
import com.cordial.api.CordialApi
import com.cordial.api.CordialApiConfiguration
import com.cordial.feature.deeplink.CordialDeepLink
import com.cordial.feature.inappmessage.getinappmessagesdata.usecase.InAppMessageDataUseCaseImpl
import com.cordial.feature.notification.model.NotificationSoundType
import com.cordial.feature.notification.util.NotificationUtils
import com.cordial.lifecycle.AppLifecycleHandler
import com.cordial.storage.preferences.PreferenceKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles what Firebase hands the app: a new push token (the contact is set again with it) and
 * Cordial messages (a notification, an inbox message, an in-app message sync).
 */
class CordialNotificationProcessService {

    /**
     * True when the payload is any one of the three kinds.
     */
    fun isCordialMessage(remoteMessage: RemoteMessage) =
        PushNotificationPayloadUtils.isPushNotification(remoteMessage) ||
            PushNotificationPayloadUtils.isInboxMessage(remoteMessage) ||
            PushNotificationPayloadUtils.isInAppMessage(remoteMessage)

    fun processNewToken(context: Context, token: String) {
        val config = CordialApiConfiguration.getInstance()
        val injection = config.injection ?: return
        // The token is stored before the listener and setContact run.
        injection.preferences.put(PreferenceKeys.FIREBASE_TOKEN, token)
        config.pushNotificationListener?.onFcmTokenReceived(token)
        CordialApi.setContact(injection, injection.preferences.getString(PreferenceKeys.PRIMARY_KEY))
    }

    fun processMessage(context: Context, remoteMessage: RemoteMessage) {
        val config = CordialApiConfiguration.getInstance()
        config.pushNotificationListener
            ?.onNotificationReceived(remoteMessage, AppLifecycleHandler.isAppInForeground())
        CoroutineScope(Dispatchers.IO).launch {
            // The SDK shows the push only when pushesConfiguration is SDK; otherwise only the
            // listener above hears of it.
            if (PushNotificationPayloadUtils.isPushNotification(remoteMessage) &&
                config.pushesConfiguration == PushesConfiguration.SDK
            ) {
                // The channel is registered before the notification is shown, so its id already
                // refers to a channel.
                val channelId = registerChannel(context, remoteMessage)
                showNotificationCoroutine(
                    this@CordialNotificationProcessService, remoteMessage, context, channelId,
                    NotificationUtils.generateNotificationId()
                )
            }
            if (PushNotificationPayloadUtils.isInboxMessage(remoteMessage)) {
                notifyInboxListenerCoroutine(remoteMessage.data["mcID"])
            }
        }
        // Runs on the calling thread right after the launch, not inside the coroutine, and skips
        // the sync when there is no injection.
        if (PushNotificationPayloadUtils.isInAppMessage(remoteMessage)) {
            config.injection?.let { InAppMessageDataUseCaseImpl(it).start() }
        }
    }

    /**
     * Each sound has its own channel (a channel's sound cannot change); returns its id.
     */
    private fun registerChannel(context: Context, remoteMessage: RemoteMessage): String {
        val soundType = NotificationUtils.getNotificationSoundType(remoteMessage)
        val soundName = PushNotificationPayloadUtils.getNotificationSoundName(remoteMessage)
        val channelId = NotificationUtils.createNotificationChannelID(context, soundName, soundType)
        // NotificationChannel exists from API 26 (O); below that no channel is created but the id
        // is still returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                NotificationUtils.createNotificationChannelName(context, soundName, soundType),
                NotificationManager.IMPORTANCE_HIGH
            )
            NotificationUtils.setNotificationChannelSettings(
                context, channel, NotificationUtils.getNotificationSoundUri(context, remoteMessage), soundType
            )
            NotificationUtils.registerNotificationChannel(context, channel)
        }
        return channelId
    }

    suspend fun downloadImage(imageUrl: String?): Bitmap? = downloadBitmapCoroutine(imageUrl)

    /**
     * The sound for devices without channels: none, the payload's sound, or the default.
     */
    fun setNotificationSound(context: Context, remoteMessage: RemoteMessage, builder: NotificationCompat.Builder) {
        when (NotificationUtils.getNotificationSoundType(remoteMessage)) {
            // setSilent(true) keeps this notification from making a sound.
            NotificationSoundType.SILENT -> builder.setSilent(true)
            // A custom sound whose URI is null leaves the builder's sound untouched.
            NotificationSoundType.CUSTOM_SOUND ->
                NotificationUtils.getNotificationSoundUri(context, remoteMessage)?.let { builder.setSound(it) }
            else -> builder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        }
    }

    /**
     * A tapped notification: its in-app message is not shown later, the listener is told and the
     * deep link it carries is opened.
     */
    internal fun processNotificationClick(context: Context, remoteMessage: RemoteMessage) {
        val config = CordialApiConfiguration.getInstance()
        val mcID = remoteMessage.data["mcID"]
        // Only in-app pushes with an mcID are added, so the next sync passes this id to
        // ProcessDeletedMessagesAction.
        if (mcID != null && PushNotificationPayloadUtils.isInAppMessage(remoteMessage)) {
            config.injection?.inAppMessagesToDelete?.add(mcID)
        }
        config.pushNotificationListener?.onNotificationClicked(remoteMessage)
        // Without a deepLink key nothing is opened; otherwise the link goes to the listener with
        // no fallback URI and no completion callback.
        remoteMessage.data["deepLink"]?.let { link ->
            config.deepLinkListener?.openDeepLink(context, CordialDeepLink(Uri.parse(link)), null, null)
        }
    }
}
