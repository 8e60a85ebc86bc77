/*
 * Keeps at most one auth request in flight by using the waiting list. The first caller posts the
 * account and channel keys, and later callers only queue their callback. The response, good or
 * bad, drains the whole queue.
 */
package com.cordial.feature.sdksecurity

import android.util.Log
import com.cordial.api.CordialApiConfiguration
import com.cordial.dependency.injection.CordialInjection
import com.cordial.network.SDKNetwork
import com.cordial.network.SDKResult
import com.cordial.network.request.SDKRequest
import com.cordial.storage.preferences.PreferenceKeys
import org.json.JSONObject

/**
 * Gets a JWT for the account and channel keys from the server. Callers waiting at the same time
 * share one request; once a JWT is stored, the cached requests are sent.
 */
class SDKSecurityUseCase(private val injection: CordialInjection) {
    /**
     * Serves as both the lock and the mark of a running request: a non-empty list means a request
     * is already out.
     */
    private val waiting = mutableListOf<(String?) -> Unit>()

    fun updateJWT(onUpdated: ((String?) -> Unit)? = null) {
        synchronized(waiting) {
            val requestRunning = waiting.isNotEmpty()
            // A null callback becomes a no-op, so the list still turns non-empty and marks the
            // request as running.
            waiting.add(onUpdated ?: {})
            if (requestRunning) return
        }
        val config = CordialApiConfiguration.getInstance()
        val body = JSONObject()
            .put("accountKey", config.accountKey)
            .put("channelKey", config.channelKey)
            .toString()
        SDKNetwork.send(injection, SDKRequest(body, config.url("auth"), "POST")) { result ->
            val jwt = (result as? SDKResult.Success)?.let { JSONObject(it.body).optString("token") }
            if (jwt.isNullOrEmpty()) {
                Log.i("CordialSdkLog", "Failed to update the jwt")
            } else {
                injection.preferences.put(PreferenceKeys.JWT, jwt)
            }
            // The queue is copied and cleared under the lock, and the callbacks run outside it. A
            // callback that calls updateJWT therefore starts a fresh request rather than joining
            // this finished one.
            val callbacks = synchronized(waiting) { waiting.toList().also { waiting.clear() } }
            callbacks.forEach { it(jwt) }
            // Cached requests are sent again only once a usable JWT has been stored.
            if (!jwt.isNullOrEmpty()) injection.cacheManager.sendCachedData()
        }
    }
}
