/*
 * Upserts the contact's cart after login, JWT and network checks, each paired with an action that
 * gets the listener and the request. send posts one object holding deviceId, primaryKey and the
 * cart items, with the empty-cart placeholder left out. Success reports to the listener and runs
 * SetCheckedAction. A logic error is logged and still reported as success. A system error hands
 * the request to InsertCartAction and then reports the error.
 */
package com.cordial.feature.upsertcontactcart.usecase

import android.util.Log
import com.cordial.api.CordialApiConfiguration
import com.cordial.common.ChainCheck
import com.cordial.common.CordialUseCase
import com.cordial.common.runChain
import com.cordial.dependency.injection.CordialInjection
import com.cordial.feature.upsertcontactcart.model.UpsertContactCartRequest
import com.cordial.network.SDKNetwork
import com.cordial.network.SDKResult
import com.cordial.network.request.SDKRequest
import com.cordial.storage.db.OnRequestFromDBListener
import com.cordial.storage.db.dao.contactcart.ContactCartDao
import org.json.JSONArray
import org.json.JSONObject
import contactcart.ContactNotRegisteredSaveAction
import contactcart.InsertCartAction
import contactcart.IsLoggedInCheck
import contactcart.IsNetworkAvailableCheck
import contactcart.JwtAbsentSaveCartAction
import contactcart.JwtTokenPresenceCheck
import contactcart.NoNetworkSaveAction
import contactcart.SetCheckedAction
import contactcart.UpdateJwtAction

/**
 * Upserts the contact's cart; a cart that cannot be sent replaces the cached one.
 */
class UpsertContactCartUseCaseImpl(injection: CordialInjection) : CordialUseCase(injection) {

    /**
     * Read from injection on each access rather than held.
     */
    val cartRepository: ContactCartDao get() = injection.contactCartDao

    fun upsertContactCart(request: UpsertContactCartRequest, listener: OnRequestFromDBListener) = runChain(
        listOf(
            ChainCheck(IsLoggedInCheck(this), ContactNotRegisteredSaveAction(this, listener, request)),
            ChainCheck(JwtTokenPresenceCheck(this), JwtAbsentSaveCartAction(this, listener, request)),
            ChainCheck(IsNetworkAvailableCheck(this), NoNetworkSaveAction(this, listener, request))
        ),
        { send(request, listener) }
    )

    private fun send(request: UpsertContactCartRequest, listener: OnRequestFromDBListener) {
        val items = JSONArray()
        // The filter works on productID, so a cart holding only the placeholder is sent as an
        // empty cartItems array and replaces the server's cart with an empty one.
        request.cartItems.filter { it.productID != EMPTY_CART_ITEM }.forEach { items.put(it.toJSON()) }
        val body = JSONObject().put("deviceId", deviceId).put("primaryKey", primaryKey)
            .put("cartItems", items)
        val sdkRequest = SDKRequest(
            body.toString(), CordialApiConfiguration.getInstance().url("cart"), "POST", jwt
        )
        SDKNetwork.send(injection, sdkRequest) { result ->
            when (result) {
                is SDKResult.Success -> {
                    listener.onSuccess()
                    // The listener hears of success before SetCheckedAction runs.
                    SetCheckedAction(this).invoke()
                }
                is SDKResult.SystemError -> handleSystemError(
                    listener = listener,
                    request = request,
                    errorMessage = "Failed to upsert contact cart because ${result.message}, saving contact cart to the cache",
                    beforeCompleteListener = if (result.jwtExpired) UpdateJwtAction(this) else null
                )
                is SDKResult.LogicError -> {
                    Log.i("CordialSdkLog", "Failed to upsert contact cart because ${result.message}")
                    // Because a refused cart still ends with onSuccess, it is neither cached nor
                    // retried.
                    listener.onSuccess()
                }
            }
        }
    }

    fun handleSystemError(
        listener: OnRequestFromDBListener,
        request: UpsertContactCartRequest,
        errorMessage: String,
        beforeCompleteListener: (() -> Unit)?
    ) {
        Log.i("CordialSdkLog", errorMessage)
        // InsertCartAction gets a completion that runs the JWT update, if the token expired,
        // before the listener hears of the error.
        InsertCartAction(request, this) {
            beforeCompleteListener?.invoke()
            listener.onSystemError(errorMessage)
        }.invoke()
    }

    companion object {
        /** The placeholder InsertCartAction caches for an empty cart. */
        const val EMPTY_CART_ITEM = "cordial_empty_cart_item"
    }
}
