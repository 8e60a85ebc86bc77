/*
 * Helpers that set up notification channels and build the pending intents used when a push message
 * is shown. The sound type comes first, from foreground state and the payload's sound name. That
 * type and name then pick the channel ID, channel name and channel sound settings, so messages
 * with the same sound share one channel. Click and dismiss intents carry the RemoteMessage under
 * the REMOTE_MESSAGE extra and use the notification ID as request code, so each notification gets
 * its own PendingIntent.
 */
package com.cordial.feature.notification.util

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.TaskStackBuilder
import com.cordial.api.CordialApiConfiguration
import com.cordial.cordialsdk.R
import com.cordial.feature.notification.PushNotificationPayloadUtils
import com.cordial.feature.notification.model.NotificationSoundType
import com.cordial.feature.notification.receiver.NotificationClickedReceiver
import com.cordial.feature.notification.receiver.NotificationDismissedReceiver
import com.cordial.feature.notification.ui.NotificationTrampolineActivity
import com.cordial.lifecycle.AppLifecycleHandler
import com.cordial.util.ResourceUtils
import com.google.firebase.messaging.RemoteMessage
import java.util.Random

internal object NotificationUtils {

    /**
     * Base channel ID. DEFAULT messages keep it, and a custom-sound channel appends the sound name
     * to it.
     */
    private const val CORDIAL_SDK_CHANNEL_ID = "crdl_notification_channel"
    /**
     * One channel for every message shown while the app is in the foreground; its sound is
     * cleared.
     */
    private const val CORDIAL_SDK_CHANNEL_ID_SILENT = "crdl_notification_silent_on_foreground"

    fun createNotificationChannelGroup(context: Context, notificationChannelGroup: NotificationChannelGroup) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        notificationManager.createNotificationChannelGroup(notificationChannelGroup)
    }

    fun registerNotificationChannel(context: Context, notificationChannel: NotificationChannel) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        notificationManager.createNotificationChannel(notificationChannel)
    }

    fun setNotificationChannelSettings(
        context: Context,
        notificationChannel: NotificationChannel,
        uri: Uri?,
        soundType: NotificationSoundType
    ) {
        // Only mutates the passed channel, so it must run before registerNotificationChannel; once
        // a channel exists, the system keeps its sound and vibration as first created.
        notificationChannel.description =
            context.getString(R.string.crdl_notification_channel_description)
        notificationChannel.enableVibration(true)
        notificationChannel.enableLights(true)

        when (soundType) {
            NotificationSoundType.CUSTOM_SOUND -> {
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()

                 // A null uri leaves the channel on the system default sound even though the type
                 // is custom.
                 uri?.let {
                    notificationChannel.setSound(
                        uri,
                        audioAttributes
                    )
                }
            }

            NotificationSoundType.SILENT -> {
                // Passing null for both clears the sound, so foreground messages arrive without
                // one.
                notificationChannel.setSound(null, null)
            }

            else -> { // Default notification sound, do nothing
            }
        }
    }

    fun getNotificationSoundUri(context: Context, remoteMessage: RemoteMessage): Uri? {
        val soundPathName =
            PushNotificationPayloadUtils.getNotificationSoundName(remoteMessage)
        val soundPath = "raw/$soundPathName"

        return if (ResourceUtils.isRawResourceExists(context, soundPathName)) {
            Uri.parse("android.resource://" + context.packageName + "/" + soundPath)
        } else {
            null
        }
    }

    fun isSoundExists(context: Context, soundName: String): Boolean {
        val soundResourceExists = ResourceUtils.isRawResourceExists(context, soundName)
        // Both checks run first; an empty name gives false whatever the resource lookup returned.
        return soundName.isNotEmpty() && soundResourceExists
    }

    fun createNotificationChannelID(
        context: Context,
        soundName: String,
        soundType: NotificationSoundType
    ): String {
        val soundExists = isSoundExists(context, soundName)
        // DEFAULT keeps the base ID, and CUSTOM_SOUND also falls back to it when the sound
        // resource is missing. For example, CUSTOM_SOUND with an existing chime gives
        // crdl_notification_channel_chime.
        var notificationChannelId: String = CORDIAL_SDK_CHANNEL_ID
        when (soundType) {
            NotificationSoundType.CUSTOM_SOUND -> {
                if (soundExists) {
                    notificationChannelId = "${CORDIAL_SDK_CHANNEL_ID}_$soundName"
                }
            }
            NotificationSoundType.SILENT -> {
                notificationChannelId = CORDIAL_SDK_CHANNEL_ID_SILENT
            }
            else -> { // Default notification sound, do nothing
            }
        }
        return notificationChannelId
    }

    fun createNotificationChannelName(
        context: Context,
        soundName: String,
        soundType: NotificationSoundType
    ): String {

        val soundExists = isSoundExists(context, soundName)
        // The sound name survives only for CUSTOM_SOUND with an existing resource; every other
        // path replaces it with a string resource. The name is what users see in system settings,
        // while the ID from createNotificationChannelID keys the channel.
        var notificationChannelName = soundName

        when (soundType) {
            NotificationSoundType.CUSTOM_SOUND -> {
                if (!soundExists) {
                    notificationChannelName =
                        context.getString(R.string.crdl_notification_channel_name)
                }
            }

            NotificationSoundType.SILENT -> {
                notificationChannelName =
                    context.getString(R.string.crdl_notification_channel_name_silent)
            }

            else -> { // Default notification sound
                notificationChannelName =
                    context.getString(R.string.crdl_notification_channel_name)
            }
        }

        return notificationChannelName
    }

    fun getNotificationIcon(context: Context): Int {
        // Falls back to the app's launcher icon when no silhouette icon is configured.
        val defaultIcon = context.applicationInfo.icon
        return CordialApiConfiguration.getInstance().pushNotificationIconSilhouette
            ?: defaultIcon
    }

    fun getNotificationSoundType(remoteMessage: RemoteMessage): NotificationSoundType {

        val isAppInForeground = AppLifecycleHandler.isAppInForeground()

        return when {
            // Foreground state is checked first, so a message with a custom sound still goes to
            // the silent channel while the app is open.
            isAppInForeground -> NotificationSoundType.SILENT
            PushNotificationPayloadUtils.getNotificationSoundName(remoteMessage).isNotEmpty() -> NotificationSoundType.CUSTOM_SOUND
            else -> NotificationSoundType.DEFAULT
        }
    }

    fun generateNotificationId(): Int {
        val random = Random()
        // Value in 0 until 1,000,000,000, used both as the notification ID and as the
        // PendingIntent request code.
        return random.nextInt(1000000000)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun createOnDismissedIntent(
        context: Context,
        remoteMessage: RemoteMessage,
        notificationId: Int
    ): PendingIntent {

        val intent = Intent(context, NotificationDismissedReceiver::class.java)
        intent.putExtra("REMOTE_MESSAGE", remoteMessage)

        // The per-notification request code keeps PendingIntents apart. With equal codes and
        // intents, Android would hand back the existing immutable PendingIntent with the older
        // message's extras.
        val dismissPendingIntent: PendingIntent =
            PendingIntent.getBroadcast(
                context.applicationContext,
                notificationId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        return dismissPendingIntent
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun createOnClickedIntent(
        context: Context,
        remoteMessage: RemoteMessage,
        notificationId: Int
    ): PendingIntent? {

        val clickPendingIntent: PendingIntent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = Intent(context.applicationContext, NotificationTrampolineActivity::class.java)
            intent.putExtra("REMOTE_MESSAGE", remoteMessage)
            // Builds the back stack from the activity's declared parent, so pressing back lands
            // inside the app. getPendingIntent may return null, which is why the result is
            // nullable.
            val notificationPendingIntent = TaskStackBuilder.create(context).run {
                addNextIntentWithParentStack(intent)
                getPendingIntent(
                    notificationId,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }
            clickPendingIntent = notificationPendingIntent
        } else {
            val intent = Intent(context, NotificationClickedReceiver::class.java)
            intent.putExtra("REMOTE_MESSAGE", remoteMessage)
            val clickedPendingIntent: PendingIntent? =
                PendingIntent.getBroadcast(
                    context.applicationContext,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )

            clickPendingIntent = clickedPendingIntent
        }
        return clickPendingIntent
    }
}
