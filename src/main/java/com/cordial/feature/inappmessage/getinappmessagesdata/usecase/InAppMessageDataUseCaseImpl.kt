/*
 * start runs the JWT and network checks, each paired with what to do when it fails, before
 * LoadInAppMessagesDataAction. getInAppMessagesData lists the messages sent since the stored
 * LAST_IN_APP_TIMESTAMP and hands them to a second chain.
 * fetchInAppMessageIfNotTappedOnRelatedNotification passes the listed messages and the tapped ids
 * to ProcessDeletedMessagesAction. fetchInAppMessage gets one message and puts it in the request
 * cache; the call for the last index ends in FetchCachedMessageAction. updateJWT restarts the
 * whole sequence with a fresh token.
 */
package com.cordial.feature.inappmessage.getinappmessagesdata.usecase

import android.net.Uri
import android.util.Log
import com.cordial.api.CordialApiConfiguration
import com.cordial.common.ChainCheck
import com.cordial.common.CordialUseCase
import com.cordial.common.runChain
import com.cordial.dependency.injection.CordialInjection
import com.cordial.feature.inappmessage.display.InAppMessageDisplayUseCase
import com.cordial.feature.inappmessage.display.InAppMessagesToDelete
import com.cordial.feature.inappmessage.model.InAppMessageProperties
import com.cordial.network.SDKNetwork
import com.cordial.network.SDKResult
import com.cordial.network.request.SDKRequest
import com.cordial.storage.db.dao.requestcache.RequestCacheDBHelper
import com.cordial.storage.preferences.PreferenceKeys
import com.cordial.util.TimeUtils
import cordial.inappmessage.datausecase.FetchCachedMessageAction
import cordial.inappmessage.datausecase.FetchNotTappedMessagesAction
import cordial.inappmessage.datausecase.HasPropertiesAction
import cordial.inappmessage.datausecase.IsJwtTokenNotEmptyAction
import cordial.inappmessage.datausecase.IsNetworkAvailableAction
import cordial.inappmessage.datausecase.LoadInAppMessagesDataAction
import cordial.inappmessage.datausecase.MarkCheckedAction
import cordial.inappmessage.datausecase.ProcessDeletedMessagesAction
import cordial.inappmessage.datausecase.SaveLastTimestampAction
import cordial.inappmessage.datausecase.UpdateJwtAction
import org.json.JSONArray

/**
 * Syncs the in-app messages sent since the last sync: lists them, drops those whose push was
 * tapped, fetches and caches the others, then shows the cached ones.
 */
class InAppMessageDataUseCaseImpl(injection: CordialInjection) : CordialUseCase(injection) {

    /** Shows the cached in-app messages. */
    val d: InAppMessageDisplayUseCase? = injection.inAppMessageDisplayUseCase

    /** The in-app messages whose push was tapped. */
    val f: InAppMessagesToDelete = injection.inAppMessagesToDelete

    /**
     * A JWT failure goes to UpdateJwtAction, while a missing network is only logged.
     * MarkCheckedAction is handed to runChain after the load action.
     */
    fun start() = runChain(
        listOf(
            ChainCheck(IsJwtTokenNotEmptyAction(this), UpdateJwtAction(this)),
            ChainCheck(IsNetworkAvailableAction(this)) {
                Log.i("CordialSdkLog", "Failed to fetch in-app messages because there is no network connection")
            }
        ),
        LoadInAppMessagesDataAction(this),
        MarkCheckedAction(this)
    )

    fun getInAppMessagesData() {
        // since is the stored LAST_IN_APP_TIMESTAMP, or 0 when none is stored, so the first sync
        // sends since=0.
        val url = Uri.parse(CordialApiConfiguration.getInstance().url("inapp/messages")).buildUpon()
            .appendQueryParameter("primaryKey", primaryKey)
            .appendQueryParameter("since", preferences.getLong(PreferenceKeys.LAST_IN_APP_TIMESTAMP, 0).toString())
            .build().toString()
        SDKNetwork.send(injection, SDKRequest(null, url, "GET", jwt)) { result ->
            if (result !is SDKResult.Success) {
                Log.i("CordialSdkLog", "Failed to fetch in-app messages")
                return@send
            }
            // JSONArray, getString and getLong throw JSONException when the body or an item lacks
            // the expected shape, and nothing here catches it.
            val list = JSONArray(result.body)
            val properties = (0 until list.length()).map {
                val item = list.getJSONObject(it)
                InAppMessageProperties(item.getString("mcID"), item.getLong("sentAt"))
            }
            // HasPropertiesAction checks the parsed list, with SaveLastTimestampAction paired to
            // it; FetchNotTappedMessagesAction gets the same list as the main step.
            runChain(
                listOf(ChainCheck(HasPropertiesAction(properties), SaveLastTimestampAction(this))),
                FetchNotTappedMessagesAction(this, properties)
            )
        }
    }

    fun fetchInAppMessageIfNotTappedOnRelatedNotification(properties: List<InAppMessageProperties>) =
        ProcessDeletedMessagesAction(properties, this).invoke(f.getAll())

    fun updateLastInAppTimestamp(message: InAppMessageProperties) {
        // The stored timestamp only moves forward. With 1,000 stored, a message sent at 900 leaves
        // it alone and one sent at 1,200 replaces it.
        if (message.sentAt > preferences.getLong(PreferenceKeys.LAST_IN_APP_TIMESTAMP, 0)) {
            preferences.put(PreferenceKeys.LAST_IN_APP_TIMESTAMP, message.sentAt)
        }
    }

    /**
     * Overwrites the stored value without comparing, unlike updateLastInAppTimestamp.
     */
    fun saveCurrentTimeAsLastInAppTimestamp() =
        preferences.put(PreferenceKeys.LAST_IN_APP_TIMESTAMP, TimeUtils.getCurrentTime())

    /**
     * Fetches and caches one message; after the last of the list, the cached messages are shown.
     */
    fun fetchInAppMessage(index: Int, properties: List<InAppMessageProperties>, message: InAppMessageProperties) {
        // Only the call for the last index is built with true: for three messages, index 2 gets
        // true and indexes 0 and 1 get false.
        val showCached = FetchCachedMessageAction(index == properties.lastIndex, this)
        val url = CordialApiConfiguration.getInstance().url("inapp/messages/${message.mcID}")
        SDKNetwork.send(injection, SDKRequest(null, url, "GET", jwt)) { result ->
            if (result is SDKResult.Success) {
                // showCached is the insert's completion, so it runs after the message is stored.
                injection.requestCache.insert(RequestCacheDBHelper.IN_APP_MESSAGE, result.body, showCached)
            } else {
                Log.i("CordialSdkLog", "Failed to fetch the in-app message ${message.mcID}")
                // A failed fetch still runs showCached, so a failure at the last index does not
                // skip the display step.
                showCached()
            }
        }
    }

    /**
     * A null or empty new JWT ends the sync; any other token restarts it from start.
     */
    fun updateJWT() = sdkSecurityUseCase.updateJWT { jwt -> if (!jwt.isNullOrEmpty()) start() }
}
