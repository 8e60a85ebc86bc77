package com.pritevan.feature.sendcontactorder.usecase

import android.util.Log
import app.welnotec.WelnoTecCheckedMarker
import app.welnotec.WelnoTecConditionalAction
import app.welnotec.WelnoTecJwtAbsentHandler
import app.welnotec.WelnoTecJwtTokenCheck
import app.welnotec.WelnoTecJwtUpdate
import app.welnotec.WelnoTecLoggedInCheck
import app.welnotec.WelnoTecNetworkCheck
import app.welnotec.WelnoTecNoNetworkHandler
import app.welnotec.WelnoTecUnregisteredHandler
import com.pritevan.api.CordialApiConfiguration
import com.pritevan.common.ChainCheck
import com.pritevan.common.CordialUseCase
import com.pritevan.common.runChain
import com.pritevan.dependency.injection.CordialInjection
import com.pritevan.feature.sendcontactorder.model.WelnoTecRequest
import com.pritevan.network.SDKNetwork
import com.pritevan.network.SDKResult
import com.pritevan.network.request.SDKRequest
import com.pritevan.storage.db.OnRequestFromDBListener
import com.pritevan.storage.db.dao.requestcache.RequestCacheDBHelper
import org.json.JSONArray

/**
 * Sends the contact's orders; orders that cannot be sent are cached.
 */
class SendWelnoTecUseCaseImpl(injection: CordialInjection) : CordialUseCase(injection) {

    fun sendContactOrders(contactOrders: List<WelnoTecRequest>, listener: OnRequestFromDBListener) =
        runChain(
            listOf(
                ChainCheck(WelnoTecLoggedInCheck(this), WelnoTecUnregisteredHandler(this, listener, contactOrders)),
                ChainCheck(WelnoTecJwtTokenCheck(this), WelnoTecJwtAbsentHandler(this, listener, contactOrders)),
                ChainCheck(WelnoTecNetworkCheck(this), WelnoTecNoNetworkHandler(this, listener, contactOrders))
            ),
            { send(contactOrders, listener) }
        )

    private fun send(contactOrders: List<WelnoTecRequest>, listener: OnRequestFromDBListener) {
        val body = JSONArray()
        contactOrders.forEach {
            body.put(it.toJSON().put("deviceId", deviceId).put("primaryKey", primaryKey))
        }
        val request = SDKRequest(
            body.toString(), CordialApiConfiguration.getInstance().url("orders"), "POST", jwt
        )
        SDKNetwork.send(injection, request) { result ->
            when (result) {
                is SDKResult.Success -> {
                    listener.onSuccess()
                    WelnoTecCheckedMarker(this).invoke()
                }
                is SDKResult.SystemError -> handleSystemError(
                    listener, contactOrders,
                    "Failed to send the contact orders because ${result.message}. Saving contact orders to the cache",
                    if (result.jwtExpired) WelnoTecJwtUpdate(this) else null
                )
                is SDKResult.LogicError -> {
                    Log.i("CordialSdkLog", "Failed to send the contact orders because ${result.message}")
                    listener.onSuccess()
                }
            }
        }
    }

    fun handleSystemError(
        listener: OnRequestFromDBListener,
        contactOrders: List<WelnoTecRequest>,
        errorMessage: String,
        jwtUpdate: (() -> Unit)?
    ) {
        Log.i("CordialSdkLog", errorMessage)
        val orders = JSONArray().apply { contactOrders.forEach { put(it.toJSON()) } }
        injection.requestCache.insert(RequestCacheDBHelper.ORDER, orders.toString()) {
            WelnoTecConditionalAction(jwtUpdate != null, jwtUpdate).invoke()
            listener.onSystemError(errorMessage)
        }
    }
}
