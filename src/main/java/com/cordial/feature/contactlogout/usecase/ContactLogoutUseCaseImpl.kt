/*
 * Sends a logout for this device to the contacts/logout endpoint after a JWT check and a network
 * check, and caches the request when it cannot go through. Each outcome reaches the caller's
 * OnRequestFromDBListener. Success and server-rejected requests both count as done. A system error
 * stores the request first, then starts a JWT refresh when the token expired, then reports the
 * error.
 */
package com.cordial.feature.contactlogout.usecase

import android.util.Log
import app.contactlogout.ContactLogoutCacheInsert
import app.contactlogout.ContactLogoutJwtAbsentHandler
import app.contactlogout.ContactLogoutJwtCheck
import app.contactlogout.ContactLogoutMarkChecked
import app.contactlogout.ContactLogoutNetworkCheck
import app.contactlogout.ContactLogoutNoNetworkHandler
import app.contactlogout.ContactLogoutUpdateJwt
import com.cordial.api.CordialApiConfiguration
import com.cordial.common.ChainCheck
import com.cordial.common.CordialUseCase
import com.cordial.common.runChain
import com.cordial.dependency.injection.CordialInjection
import com.cordial.feature.contactlogout.model.ContactLogoutRequest
import com.cordial.network.SDKNetwork
import com.cordial.network.SDKResult
import com.cordial.network.request.SDKRequest
import com.cordial.storage.db.OnRequestFromDBListener
import com.cordial.storage.db.dao.contactlogout.ContactLogoutDao
import org.json.JSONObject
import kotlin.jvm.functions.Function0

/**
 * Unsets the contact (logout); a logout that cannot be sent is cached in ContactLogoutDBHelper.
 */
class ContactLogoutUseCaseImpl(injection: CordialInjection) : CordialUseCase(injection) {

    /**
     * Read from the injection on each access rather than stored here.
     */
    val contactLogoutDao: ContactLogoutDao? get() = injection.contactLogoutDao

    /**
     * runChain gets the JWT check and the network check, each paired with its own handler, with
     * send as the last step.
     */
    fun contactLogout(request: ContactLogoutRequest, listener: OnRequestFromDBListener) = runChain(
        listOf(
            ChainCheck(ContactLogoutJwtCheck(this)::invoke, ContactLogoutJwtAbsentHandler(this, listener, request)::invoke),
            ChainCheck(ContactLogoutNetworkCheck(this)::invoke, ContactLogoutNoNetworkHandler(this, listener, request)::invoke)
        ),
        { send(request, listener) }
    )

    private fun send(request: ContactLogoutRequest, listener: OnRequestFromDBListener) {
        // org.json removes a key put with a null value, so a null primaryKey leaves deviceId as
        // the only field.
        val body = JSONObject().put("deviceId", deviceId).put("primaryKey", request.primaryKey)
        val sdkRequest = SDKRequest(
            body.toString(), CordialApiConfiguration.getInstance().url("contacts/logout"), "POST", jwt
        )
        SDKNetwork.send(injection, sdkRequest) { result ->
            when (result) {
                is SDKResult.Success -> {
                    // The caller hears of success before ContactLogoutMarkChecked runs.
                    listener.onSuccess()
                    ContactLogoutMarkChecked(this).invoke()
                }
                is SDKResult.SystemError -> handleSystemError(
                    listener, request,
                    "Failed to unset contact because ${result.message}, saving unset contact request to the cache",
                    if (result.jwtExpired) ContactLogoutUpdateJwt(this) else null
                )
                is SDKResult.LogicError -> {
                    // A logic error is logged and reported as success, so this request is not
                    // cached and not sent again.
                    Log.i("CordialSdkLog", "Failed to unset contact because ${result.message}")
                    listener.onSuccess()
                }
            }
        }
    }

    fun handleSystemError(
        listener: OnRequestFromDBListener,
        request: ContactLogoutRequest,
        errorMessage: String,
        jwtUpdateAction: Function0<Unit>?
    ) {
        Log.i("CordialSdkLog", errorMessage)
        // The JWT refresh, when given, and the error report run only in the insert's completion,
        // after the request is stored.
        ContactLogoutCacheInsert(this, request) {
            jwtUpdateAction?.invoke()
            listener.onSystemError(errorMessage)
        }.invoke()
    }
}
