/*
 * updateInboxMessageReadStatus runs logged-in, JWT and network checks, each paired with its own
 * fallback action, before send. send PUTs the request as JSON, plus primaryKey, to
 * inbox/read-status and reports to the listener. Success and server-rejected requests count as
 * done. A system error stores the request under READ_STATUS first, then starts a JWT refresh when
 * the token expired, then reports the error.
 */
package com.cordial.feature.inboxmessage.updateinboxmessagereadstatus.usecase

import android.util.Log
import app.inbox.readstatus.CacheWhenContactUnregisteredAction
import app.inbox.readstatus.CacheWhenJwtAbsentAction
import app.inbox.readstatus.CacheWhenNoNetworkAction
import app.inbox.readstatus.IsJwtTokenPresentCheck
import app.inbox.readstatus.IsLoggedInCheck
import app.inbox.readstatus.IsNetworkAvailableCheck
import app.inbox.readstatus.MarkReadAction
import app.inbox.readstatus.RefreshJwtAction
import com.google.gson.Gson
import com.cordial.api.CordialApiConfiguration
import com.cordial.common.ChainCheck
import com.cordial.common.CordialUseCase
import com.cordial.common.runChain
import com.cordial.dependency.injection.CordialInjection
import com.cordial.feature.inboxmessage.updateinboxmessagereadstatus.model.UpdateInboxMessageReadStatusRequest
import com.cordial.feature.sdksecurity.SDKSecurityUseCase
import com.cordial.network.SDKNetwork
import com.cordial.network.SDKResult
import com.cordial.network.request.SDKRequest
import com.cordial.storage.db.OnRequestFromDBListener
import com.cordial.storage.db.dao.requestcache.RequestCacheDBHelper
import org.json.JSONObject

/**
 * Marks inbox messages read or unread; a request that cannot be sent is cached.
 */
class UpdateInboxMessageReadStatusUseCaseImpl(injection: CordialInjection) :
    CordialUseCase(injection) {

    /** The JWT use case. */
    @JvmField
    val e: SDKSecurityUseCase = injection.sdkSecurityUseCase

    fun updateInboxMessageReadStatus(
        request: UpdateInboxMessageReadStatusRequest,
        listener: OnRequestFromDBListener
    ) = runChain(
        listOf(
            ChainCheck(IsLoggedInCheck(this), CacheWhenContactUnregisteredAction(this, listener, request)),
            ChainCheck(IsJwtTokenPresentCheck(this), CacheWhenJwtAbsentAction(this, listener, request)),
            ChainCheck(IsNetworkAvailableCheck(this), CacheWhenNoNetworkAction(this, listener, request))
        ),
        { send(request, listener) }
    )

    private fun send(request: UpdateInboxMessageReadStatusRequest, listener: OnRequestFromDBListener) {
        // Gson writes both lists under their field names, so markAsReadIds [a] and markAsUnreadIds
        // [b] give {"markAsReadIds":["a"],"markAsUnreadIds":["b"]} before primaryKey is added.
        // org.json leaves out a null primaryKey.
        val body = JSONObject(Gson().toJson(request)).put("primaryKey", primaryKey)
        val sdkRequest = SDKRequest(
            body.toString(), CordialApiConfiguration.getInstance().url("inbox/read-status"), "PUT", jwt
        )
        SDKNetwork.send(injection, sdkRequest) { result ->
            when (result) {
                is SDKResult.Success -> {
                    // The listener hears of success before MarkReadAction runs.
                    listener.onSuccess()
                    MarkReadAction(this).invoke()
                }
                is SDKResult.SystemError -> handleSystemError(
                    listener, request,
                    "Failed to update inbox message read status because ${result.message}, saving update inbox message read status request to the cache",
                    if (result.jwtExpired) RefreshJwtAction(this) else null
                )
                is SDKResult.LogicError -> {
                    // A logic error is logged and reported as success, so this request is dropped
                    // rather than cached.
                    Log.i("CordialSdkLog", "Failed to update inbox message read status because ${result.message}")
                    listener.onSuccess()
                }
            }
        }
    }

    fun handleSystemError(
        listener: OnRequestFromDBListener,
        request: UpdateInboxMessageReadStatusRequest,
        errorMessage: String,
        jwtUpdateAction: (() -> Unit)?
    ) {
        Log.i("CordialSdkLog", errorMessage)
        // The cached copy is the request alone, without primaryKey; the JWT refresh and the error
        // report wait for the insert to complete.
        injection.requestCache.insert(RequestCacheDBHelper.READ_STATUS, Gson().toJson(request)) {
            jwtUpdateAction?.invoke()
            listener.onSystemError(errorMessage)
        }
    }
}
