/*
 * Writes each event to the request cache first and then sends the cache in batches. sendEvent
 * inserts the event and calls sendCachedEvents, which acquires the sending state, runs the checks
 * and calls send. send posts all cached rows; on any reply except a system error it deletes
 * exactly those rows and starts another round if more remain. Each branch below that ends a round
 * clears SendingCacheState.sendingEvents through release.
 */
package com.cordial.feature.sendevent.usecase

import android.util.Log
import app.sendevent.SendEventCacheEmptyUpdater
import app.sendevent.SendEventCancelledLogger
import app.sendevent.SendEventCheckedMarker
import app.sendevent.SendEventHasCachedEventsCheck
import app.sendevent.SendEventJwtAbsentHandler
import app.sendevent.SendEventJwtTokenCheck
import app.sendevent.SendEventJwtUpdate
import app.sendevent.SendEventLoggedInCheck
import app.sendevent.SendEventNetworkCheck
import app.sendevent.SendEventNoNetworkLogger
import app.sendevent.SendEventSendingStateAcquire
import app.sendevent.SendEventUnregisteredLogger
import com.cordial.api.CordialApiConfiguration
import com.cordial.common.ChainCheck
import com.cordial.common.CordialUseCase
import com.cordial.common.runChain
import com.cordial.dependency.injection.CordialInjection
import com.cordial.feature.sendevent.model.EventCacheSendingReason
import com.cordial.feature.sendevent.model.property.PropertyValue
import com.cordial.network.SDKNetwork
import com.cordial.network.SDKResult
import com.cordial.network.request.SDKRequest
import com.cordial.storage.db.OnRequestFromDBListener
import com.cordial.storage.db.SendingCacheState
import com.cordial.storage.db.dao.requestcache.RequestCacheDBHelper
import com.cordial.storage.preferences.PreferenceKeys
import com.cordial.util.TimeUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every event is cached first, then the cached events are sent together; only one send runs at a
 * time.
 */
class SendEventUseCaseImpl(injection: CordialInjection) : CordialUseCase(injection) {

    fun sendEvent(name: String, properties: Map<String, PropertyValue>?) {
        val event = JSONObject()
            .put("event", name)
            .put("timestamp", TimeUtils.getTimestamp())
            .put("properties", PropertyValue.toJSONObject(properties ?: emptyMap()))
        injection.requestCache.insert(RequestCacheDBHelper.EVENT, event.toString()) {
            // This runs only after the insert completes, so the send started here finds the new
            // row.
            preferences.put(PreferenceKeys.IS_CACHED_EVENTS_EMPTY, false)
            sendCachedEvents(EventCacheSendingReason.NEW_EVENT)
        }
    }

    fun sendCachedEvents(reason: EventCacheSendingReason) {
        // Any result other than true, null included, cancels this call; only the reason is logged.
        if (SendEventSendingStateAcquire.instance.invoke() != true) {
            SendEventCancelledLogger(reason).invoke()
            return
        }
        runChain(
            listOf(
                ChainCheck(SendEventHasCachedEventsCheck(this)) { release() },
                ChainCheck(SendEventLoggedInCheck(this)) { release(); SendEventUnregisteredLogger.instance() },
                ChainCheck(SendEventJwtTokenCheck(this)) { release(); SendEventJwtAbsentHandler(this)() },
                ChainCheck(SendEventNetworkCheck(this)) { release(); SendEventNoNetworkLogger.instance() }
            ),
            { send() }
        )
    }

    private fun send() {
        val cache = injection.requestCache
        cache.getAll(RequestCacheDBHelper.EVENT) { rows ->
            if (rows.isEmpty()) {
                // An empty cache is recorded as a count of zero before the release.
                SendEventCacheEmptyUpdater(this).invoke(0)
                release()
                return@getAll
            }
            val body = JSONArray()
            rows.forEach {
                // Rows are (id, JSON) pairs. deviceId and primaryKey are added only at this point,
                // so cached events hold neither.
                body.put(JSONObject(it.second).put("deviceId", deviceId).put("primaryKey", primaryKey))
            }
            val request = SDKRequest(
                body.toString(), CordialApiConfiguration.getInstance().url("events"), "POST", jwt
            )
            SDKNetwork.send(injection, request) { result ->
                when (result) {
                    is SDKResult.SystemError -> {
                        // On a system error the rows stay cached for a later round. The state is
                        // released and the error logged, with a JWT update when the token has
                        // expired.
                        release()
                        handleSystemError(
                            "Failed to send the events because ${result.message}", null,
                            if (result.jwtExpired) SendEventJwtUpdate(this) else null
                        )
                    }
                    else -> {
                        if (result is SDKResult.LogicError) {
                            Log.i("CordialSdkLog", "The events were refused: ${result.message}")
                        }
                        // Logic errors also delete the rows, so refused events are not sent again.
                        // Only the ids just sent are removed, so events cached during the request
                        // survive.
                        cache.delete(rows.map { it.first }) {
                            cache.count(RequestCacheDBHelper.EVENT) { count ->
                                SendEventCacheEmptyUpdater(this).invoke(count)
                                SendEventCheckedMarker(this).invoke()
                                release()
                                // release comes before the follow-up call so that call can acquire
                                // the state again. For example, if 3 events were sent while 2 more
                                // were cached, count is 2 and a CACHED_DATA round sends those 2.
                                if (count > 0) sendCachedEvents(EventCacheSendingReason.CACHED_DATA)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun release() = SendingCacheState.sendingEvents.set(false)

    fun handleSystemError(
        errorMessage: String,
        listener: OnRequestFromDBListener?,
        jwtUpdate: (() -> Unit)?
    ) {
        Log.i("CordialSdkLog", errorMessage)
        listener?.onSystemError(errorMessage)
        // The listener hears of the error before the JWT update runs.
        jwtUpdate?.invoke()
    }
}
