/*
 * Opens the URL through a Firebase Performance instrumented connection and decodes the stream into
 * a Bitmap. It returns null when the URL is null or any exception occurs.
 */
package app.notification.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL
import java.net.URLConnection

suspend fun downloadBitmapCoroutine(imageUrl: String?): Bitmap? {
    var bitmap: Bitmap? = null
    if (imageUrl != null) {
        try {
            val connection = URL(imageUrl.toString()).openConnection()
            val input = (FirebasePerfUrlConnection.instrument(connection) as URLConnection).inputStream
            bitmap = BitmapFactory.decodeStream(input)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return bitmap
}
