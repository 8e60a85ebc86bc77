/*
 * Sends the contact's orders in one POST after three gate checks: login, JWT and network. Each
 * check is paired with a handler that gets the orders and the listener. The server's answer
 * decides what happens next: success and logic errors both report success to the listener, while a
 * system error writes the orders to the request cache before the listener hears of it.
 */
package com.cordial.feature.sendcontactorder.usecase

import android.util.Log
import app.contactorder.ContactOrderCheckedMarker
import app.contactorder.ContactOrderConditionalAction
import app.contactorder.ContactOrderJwtAbsentHandler
import app.contactorder.ContactOrderJwtTokenCheck
import app.contactorder.ContactOrderJwtUpdate
import app.contactorder.ContactOrderLoggedInCheck
import app.contactorder.ContactOrderNetworkCheck
import app.contactorder.ContactOrderNoNetworkHandler
import app.contactorder.ContactOrderUnregisteredHandler
import com.cordial.api.CordialApiConfiguration
import com.cordial.common.ChainCheck
import com.cordial.common.CordialUseCase
import com.cordial.common.runChain
import com.cordial.dependency.injection.CordialInjection
import com.cordial.feature.sendcontactorder.model.ContactOrderRequest
import com.cordial.network.SDKNetwork
import com.cordial.network.SDKResult
import com.cordial.network.request.SDKRequest
import com.cordial.storage.db.OnRequestFromDBListener
import com.cordial.storage.db.dao.requestcache.RequestCacheDBHelper
import org.json.JSONArray

/**
 * Sends the contact's orders; orders that cannot be sent are cached.
 */
class SendContactOrderUseCaseImpl(injection: CordialInjection) : CordialUseCase(injection) {

    /**
     * The checks go to runChain in this order, with send as the final step.
     */
    fun sendContactOrders(contactOrders: List<ContactOrderRequest>, listener: OnRequestFromDBListener) =
        runChain(
            listOf(
                ChainCheck(ContactOrderLoggedInCheck(this), ContactOrderUnregisteredHandler(this, listener, contactOrders)),
                ChainCheck(ContactOrderJwtTokenCheck(this), ContactOrderJwtAbsentHandler(this, listener, contactOrders)),
                ChainCheck(ContactOrderNetworkCheck(this), ContactOrderNoNetworkHandler(this, listener, contactOrders))
            ),
            { send(contactOrders, listener) }
        )

    private fun send(contactOrders: List<ContactOrderRequest>, listener: OnRequestFromDBListener) {
        val body = JSONArray()
        contactOrders.forEach {
            // deviceId and primaryKey are added at send time to a fresh toJSON copy. Cached orders
            // therefore carry neither, and they pick up the current values when sent again.
            body.put(it.toJSON().put("deviceId", deviceId).put("primaryKey", primaryKey))
        }
        val request = SDKRequest(
            body.toString(), CordialApiConfiguration.getInstance().url("orders"), "POST", jwt
        )
        SDKNetwork.send(injection, request) { result ->
            when (result) {
                is SDKResult.Success -> {
                    listener.onSuccess()
                    // The listener hears of success before ContactOrderCheckedMarker runs.
                    ContactOrderCheckedMarker(this).invoke()
                }
                is SDKResult.SystemError -> handleSystemError(
                    listener, contactOrders,
                    "Failed to send the contact orders because ${result.message}. Saving contact orders to the cache",
                    if (result.jwtExpired) ContactOrderJwtUpdate(this) else null
                )
                is SDKResult.LogicError -> {
                    // A refused order is logged and reported as success, so it is neither cached
                    // nor retried.
                    Log.i("CordialSdkLog", "Failed to send the contact orders because ${result.message}")
                    listener.onSuccess()
                }
            }
        }
    }

    /**
     * Caches the orders under ORDER as one JSON array. Once the insert completes, it runs the JWT
     * update if one is given, and only after that tells the listener of the error.
     */
    fun handleSystemError(
        listener: OnRequestFromDBListener,
        contactOrders: List<ContactOrderRequest>,
        errorMessage: String,
        jwtUpdate: (() -> Unit)?
    ) {
        Log.i("CordialSdkLog", errorMessage)
        val orders = JSONArray().apply { contactOrders.forEach { put(it.toJSON()) } }
        injection.requestCache.insert(RequestCacheDBHelper.ORDER, orders.toString()) {
            // The flag is true exactly when a JWT update is given; for example, a system error
            // with jwtExpired passes ContactOrderJwtUpdate and true, otherwise null and false.
            ContactOrderConditionalAction(jwtUpdate != null, jwtUpdate).invoke()
            listener.onSystemError(errorMessage)
        }
    }
}
