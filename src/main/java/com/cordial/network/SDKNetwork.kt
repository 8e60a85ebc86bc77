/*
 * send hands each request to a thread pool, where call opens an HttpURLConnection and writes the
 * body through RequestBodyWriter. It then maps the status code to an SDKResult, which is posted to
 * the main looper, so onResult runs on the main thread. A 401 also removes the stored JWT from
 * preferences before the result is built.
 */
package com.cordial.network

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.cordial.dependency.injection.CordialInjection
import com.cordial.network.request.SDKRequest
import com.cordial.storage.preferences.PreferenceKeys
import request.RequestBodyWriter
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The answer to a request: sent, failed for now (try again later; jwtExpired when the server
 * refused the JWT), or refused for good.
 */
internal sealed class SDKResult {
    class Success(val body: String) : SDKResult()
    class SystemError(val message: String, val jwtExpired: Boolean = false) : SDKResult()
    class LogicError(val message: String) : SDKResult()
}

/**
 * Runs the SDK's HTTP calls off the main thread and answers on the main thread.
 */
internal object SDKNetwork {
    /**
     * A cached pool starts threads as needed, so a slow call does not hold up the others. Results
     * can therefore reach their callbacks in a different order than the sends.
     */
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun send(injection: CordialInjection, request: SDKRequest, onResult: (SDKResult) -> Unit) {
        executor.execute {
            val result = call(injection, request)
            mainHandler.post { onResult(result) }
        }
    }

    private fun call(injection: CordialInjection, request: SDKRequest): SDKResult = try {
        val connection = URL(request.url).openConnection() as HttpURLConnection
        connection.requestMethod = request.httpMethod
        // When either 15 s timeout expires, a SocketTimeoutException is thrown. It is an
        // IOException, so the call ends as the unreachable SystemError.
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        request.jwtToken?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.doOutput = request.jsonBody != null
        RequestBodyWriter(request, connection).write()
        val code = connection.responseCode
        // Codes of 400 and above are read from errorStream, which may be null; the Elvis then
        // yields an empty body instead of throwing.
        val body = (if (code < 400) connection.inputStream else connection.errorStream)
            ?.bufferedReader()?.use { it.readText() } ?: ""
        connection.disconnect()
        when {
            code in 200..299 -> SDKResult.Success(body)
            // 401 is matched before the 4xx range, so an expired JWT becomes a SystemError with
            // jwtExpired set rather than a LogicError.
            code == 401 -> {
                injection.preferences.remove(PreferenceKeys.JWT)
                SDKResult.SystemError("the jwt has expired", jwtExpired = true)
            }
            // Other 4xx codes, such as 400 or 404, end as LogicError with the server's body. 5xx
            // codes, and anything else such as a 3xx, fall to the else branch.
            code in 400..499 -> SDKResult.LogicError("the server refused it ($code): $body")
            else -> SDKResult.SystemError("the server failed ($code)")
        }
    } catch (e: IOException) {
        Log.i("CordialSdkLog", "${request.httpMethod} ${request.url} failed: $e")
        SDKResult.SystemError("the server cannot be reached")
    }
}
