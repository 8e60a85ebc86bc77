/*
 * Writes an SDK request's JSON body to an HttpURLConnection, logging the method, URL and body
 * first.
 */
package request

import android.util.Log
import com.cordial.network.request.SDKRequest
import java.net.HttpURLConnection
import kotlin.text.Charsets

class RequestBodyWriter(
    private val request: SDKRequest,
    private val connection: HttpURLConnection
) {
    // Returns null when the request has no body to write
    fun write(): Unit? =
        request.jsonBody?.let { jsonBody ->
            Log.d(
                "CordialSdkLog",
                connection.requestMethod + " " + connection.url + " : " + request.jsonBody
            )
            // Encodes the body as UTF-8 and writes the whole array, from offset 0 to its length.
            val postData = jsonBody.toByteArray(Charsets.UTF_8)
            connection.outputStream.write(postData, 0, postData.size)
        }
}
