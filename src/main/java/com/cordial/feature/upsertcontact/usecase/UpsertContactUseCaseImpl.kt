/*
 * Posts set-contact requests after four checks, given in this order: non-empty list, push tokens,
 * JWT and network. A failure takes a different path depending on whether a listener is given, as
 * the class comment describes.
 */
package com.cordial.feature.upsertcontact.usecase

import android.util.Log
import app.upsertcontact.UpsertContactEmptyListLog
import app.upsertcontact.UpsertContactHasPushTokenCheck
import app.upsertcontact.UpsertContactJwtAbsentHandler
import app.upsertcontact.UpsertContactJwtCheck
import app.upsertcontact.UpsertContactMarkChecked
import app.upsertcontact.UpsertContactNetworkCheck
import app.upsertcontact.UpsertContactNoNetworkHandler
import app.upsertcontact.UpsertContactNoPushTokenLog
import app.upsertcontact.UpsertContactNonEmptyCheck
import app.upsertcontact.UpsertContactSaveAndClear
import app.upsertcontact.UpsertContactSendCached
import app.upsertcontact.UpsertContactUpdateJwt
import com.google.gson.Gson
import com.cordial.api.CordialApiConfiguration
import com.cordial.common.ChainCheck
import com.cordial.common.CordialUseCase
import com.cordial.common.runChain
import com.cordial.dependency.injection.CordialInjection
import com.cordial.feature.upsertcontact.model.UpsertContactRequest
import com.cordial.feature.upsertcontact.model.OnSetContactRequestFromDBListener
import com.cordial.network.SDKNetwork
import com.cordial.network.SDKResult
import com.cordial.network.request.SDKRequest
import com.cordial.storage.db.dao.requestcache.RequestCacheDBHelper
import com.cordial.storage.preferences.PreferenceKeys
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.functions.Function0

/**
 * Sets the contact. A null listener means fresh requests, which are cached when they cannot be
 * sent; requests from the cache stay there until sent.
 */
class UpsertContactUseCaseImpl(injection: CordialInjection) : CordialUseCase(injection) {

    fun upsertContact(requests: List<UpsertContactRequest>, listener: OnSetContactRequestFromDBListener?) =
        runChain(
            listOf(
                ChainCheck(UpsertContactNonEmptyCheck(requests)::invoke, UpsertContactEmptyListLog::invoke),
                ChainCheck(UpsertContactHasPushTokenCheck(this, requests)::invoke, UpsertContactNoPushTokenLog::invoke),
                ChainCheck(UpsertContactJwtCheck(this)::invoke, UpsertContactJwtAbsentHandler(this, listener, requests)::invoke),
                ChainCheck(UpsertContactNetworkCheck(this)::invoke, UpsertContactNoNetworkHandler(this, listener, requests)::invoke)
            ),
            { send(requests, listener) }
        )

    private fun send(requests: List<UpsertContactRequest>, listener: OnSetContactRequestFromDBListener?) {
        val body = JSONArray()
        requests.forEach {
            // Gson writes the request's own fields and, by default, leaves null ones out; deviceId
            // is then added. The primaryKey comes from each request, not from the use case.
            body.put(JSONObject(Gson().toJson(it)).put("deviceId", deviceId))
        }
        val request = SDKRequest(
            body.toString(), CordialApiConfiguration.getInstance().url("contacts"), "POST", jwt
        )
        SDKNetwork.send(injection, request) { result ->
            when (result) {
                is SDKResult.Success -> {
                    // On success these three steps run in this order: save and clear, send the
                    // cached requests, then mark as checked.
                    UpsertContactSaveAndClear(this, requests, listener).invoke()
                    UpsertContactSendCached(this).invoke()
                    UpsertContactMarkChecked(this).invoke()
                }
                is SDKResult.SystemError -> handleSystemError(
                    listener, requests,
                    "Failed to set contact because ${result.message}, saving set contact request to the cache",
                    if (result.jwtExpired) UpsertContactUpdateJwt(this) else null
                )
                is SDKResult.LogicError -> {
                    Log.i(TAG, "Failed to set contact because ${result.message}")
                    // A refused request is not retried: fresh ones are dropped, and ones from the
                    // cache go through checkOnClearCache.
                    checkOnClearCache(requests, listener)
                }
            }
        }
    }

    /**
     * Returns true only if every request has a non-empty token; an empty list also gives true, as
     * all does when there are no elements.
     */
    fun hasPushToken(requests: List<UpsertContactRequest>) = requests.all { !it.token.isNullOrEmpty() }

    fun handleSystemError(
        listener: OnSetContactRequestFromDBListener?,
        requests: List<UpsertContactRequest>,
        errorMessage: String,
        jwtUpdateAction: Function0<Unit>?
    ) {
        Log.i(TAG, errorMessage)
        // Fresh requests are cached as one Gson JSON array holding all of them, and the JWT update
        // runs only after the insert completes.
        if (listener == null) {
            injection.requestCache.insert(RequestCacheDBHelper.CONTACT, Gson().toJson(requests)) {
                jwtUpdateAction?.invoke()
            }
        } else {
            // Requests from the cache are not inserted again. The listener hears of the error
            // before the JWT update runs.
            listener.onSystemError(errorMessage)
            jwtUpdateAction?.invoke()
        }
    }

    /**
     * Requests that came from the cache (a listener is given) leave it once the server has them.
     */
    fun checkOnClearCache(requests: List<UpsertContactRequest>, listener: OnSetContactRequestFromDBListener?) {
        if (listener != null && requests.isNotEmpty()) {
            injection.requestCache.clear(RequestCacheDBHelper.CONTACT, null)
        }
    }

    /**
     * Needs a non-empty list, since last() throws NoSuchElementException on an empty one. Only the
     * last request's key counts: keys ["a", null] store nothing and keep the earlier stored key,
     * while [null, "b"] stores "b". The user is marked logged in either way, before the listener
     * hears of success.
     */
    fun savePrimaryKey(requests: List<UpsertContactRequest>, listener: OnSetContactRequestFromDBListener?) {
        // A request without a primary key (the device alone, as a new push token sends before any
        // contact is known, possibly replayed from the cache later) leaves the contact as it is.
        requests.last().primaryKey?.let { preferences.put(PreferenceKeys.PRIMARY_KEY, it) }
        preferences.put(PreferenceKeys.IS_LOGGED_IN, true)
        listener?.onSuccess()
    }

    private companion object {
        const val TAG = "CordialSdkLog"
    }
}
