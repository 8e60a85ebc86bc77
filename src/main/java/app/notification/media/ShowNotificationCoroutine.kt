/*
 * Builds and posts a high-priority notification from a push message's data map. It reads title,
 * subtitle, body and imageURL from that map, asks the service to download the image, and attaches
 * click and dismiss intents. The service then applies sound before the notification is posted
 * under notificationId. Style and sound must be set on the builder before build is called, or they
 * are left out of the posted notification.
 */
package app.notification.media

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cordial.feature.notification.CordialNotificationProcessService
import com.cordial.feature.notification.util.NotificationUtils
import com.google.firebase.messaging.RemoteMessage

suspend fun showNotificationCoroutine(
    service: CordialNotificationProcessService,
    message: RemoteMessage,
    context: Context,
    channelId: String,
    notificationId: Int
) {
    val imageUrl = message.data["imageURL"]
    // The result may be null; the code below handles that by keeping the text style.
    val bitmap = service.downloadImage(imageUrl)

    // setAutoCancel(true) removes the notification when the user taps it. Both intents get the
    // same notificationId that notify uses below.
    val builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(NotificationUtils.getNotificationIcon(context))
        .setLargeIcon(bitmap)
        .setContentTitle(message.data["title"])
        .setSubText(message.data["subtitle"])
        .setContentText(message.data["body"])
        .setStyle(NotificationCompat.BigTextStyle().bigText(message.data["body"]))
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(
            NotificationUtils.createOnClickedIntent(
                context, message, notificationId
            )
        )
        .setDeleteIntent(
            NotificationUtils.createOnDismissedIntent(
                context, message, notificationId
            )
        )
        .setAutoCancel(true)

    // setStyle replaces the BigTextStyle set above, so a message with an image expands to the
    // picture instead of the full body. bigLargeIcon(null) hides the large icon while expanded.
    if (bitmap != null) {
        builder.setStyle(
            NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
                .bigLargeIcon(null)
        )
    }

    service.setNotificationSound(
        context,
        message,
        builder
    )

    val notification = builder.build()
    // Posting with an id already shown replaces that notification rather than adding a second one.
    NotificationManagerCompat.from(context).notify(notificationId, notification)
}
