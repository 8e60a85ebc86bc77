package com.pritevan.feature.evvirex.usecase

import android.util.Log
import app.evvirex.EvviRexEmptyListLog
import app.evvirex.EvviRexHasPushTokenCheck
import app.evvirex.EvviRexJwtAbsentHandler
import app.evvirex.EvviRexJwtCheck
import app.evvirex.EvviRexMarkChecked
import app.evvirex.EvviRexNetworkCheck
import app.evvirex.EvviRexNoNetworkHandler
import app.evvirex.EvviRexNoPushTokenLog
import app.evvirex.EvviRexNonEmptyCheck
import app.evvirex.EvviRexSaveAndClear
import app.evvirex.EvviRexSendCached
import app.evvirex.EvviRexUpdateJwt
import com.google.gson.Gson
import com.pritevan.api.CordialApiConfiguration
import com.pritevan.common.ChainCheck
import com.pritevan.common.CordialUseCase
import com.pritevan.common.runChain
import com.pritevan.dependency.injection.CordialInjection
import com.pritevan.feature.evvirex.model.EvviRexRequest
import com.pritevan.feature.evvirex.model.OnSetContactRequestFromDBListener
import com.pritevan.network.SDKNetwork
import com.pritevan.network.SDKResult
import com.pritevan.network.request.SDKRequest
import com.pritevan.storage.db.dao.requestcache.RequestCacheDBHelper
import com.pritevan.storage.preferences.PreferenceKeys
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.functions.Function0

/**
 * Sets the contact. A null listener means fresh requests, which are cached when they cannot be
 * sent; requests from the cache stay there until sent.
 */
class EvviRexUseCaseImpl(injection: CordialInjection) : CordialUseCase(injection) {

    fun evviRex(requests: List<EvviRexRequest>, listener: OnSetContactRequestFromDBListener?) =
        runChain(
            listOf(
                ChainCheck(EvviRexNonEmptyCheck(requests)::invoke, EvviRexEmptyListLog::invoke),
                ChainCheck(EvviRexHasPushTokenCheck(this, requests)::invoke, EvviRexNoPushTokenLog::invoke),
                ChainCheck(EvviRexJwtCheck(this)::invoke, EvviRexJwtAbsentHandler(this, listener, requests)::invoke),
                ChainCheck(EvviRexNetworkCheck(this)::invoke, EvviRexNoNetworkHandler(this, listener, requests)::invoke)
            ),
            { send(requests, listener) }
        )

    private fun send(requests: List<EvviRexRequest>, listener: OnSetContactRequestFromDBListener?) {
        val body = JSONArray()
        requests.forEach {
            body.put(JSONObject(Gson().toJson(it)).put("deviceId", deviceId))
        }
        val request = SDKRequest(
            body.toString(), CordialApiConfiguration.getInstance().url("contacts"), "POST", jwt
        )
        SDKNetwork.send(injection, request) { result ->
            when (result) {
                is SDKResult.Success -> {
                    EvviRexSaveAndClear(this, requests, listener).invoke()
                    EvviRexSendCached(this).invoke()
                    EvviRexMarkChecked(this).invoke()
                }
                is SDKResult.SystemError -> handleSystemError(
                    listener, requests,
                    "Failed to set contact because ${result.message}, saving set contact request to the cache",
                    if (result.jwtExpired) EvviRexUpdateJwt(this) else null
                )
                is SDKResult.LogicError -> {
                    Log.i(TAG, "Failed to set contact because ${result.message}")
                    if (listener != null) checkOnClearCache(requests, listener)
                }
            }
        }
    }

    fun hasPushToken(requests: List<EvviRexRequest>) = requests.all { !it.token.isNullOrEmpty() }

    fun handleSystemError(
        listener: OnSetContactRequestFromDBListener?,
        requests: List<EvviRexRequest>,
        errorMessage: String,
        jwtUpdateAction: Function0<Unit>?
    ) {
        Log.i(TAG, errorMessage)
        if (listener == null) {
            injection.requestCache.insert(RequestCacheDBHelper.CONTACT, Gson().toJson(requests)) {
                jwtUpdateAction?.invoke()
            }
        } else {
            listener.onSystemError(errorMessage)
            jwtUpdateAction?.invoke()
        }
    }

    /**
     * Once the server has a contact, the set-contact requests cached before it leave the cache: they
     * came from it (a listener is given), or are older than the one just set and would undo it.
     */
    fun checkOnClearCache(requests: List<EvviRexRequest>, listener: OnSetContactRequestFromDBListener?) {
        if (requests.isNotEmpty()) {
            injection.requestCache.clear(RequestCacheDBHelper.CONTACT, null)
        }
    }

    fun savePrimaryKey(requests: List<EvviRexRequest>, listener: OnSetContactRequestFromDBListener?) {
        preferences.put(PreferenceKeys.PRIMARY_KEY, requests.last().primaryKey)
        preferences.put(PreferenceKeys.IS_LOGGED_IN, true)
        listener?.onSuccess()
    }

    private companion object {
        const val TAG = "CordialSdkLog"
    }
}
