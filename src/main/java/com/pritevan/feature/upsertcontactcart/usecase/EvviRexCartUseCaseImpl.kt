package com.pritevan.feature.upsertcontactcart.usecase

import android.util.Log
import com.pritevan.api.CordialApiConfiguration
import com.pritevan.common.ChainCheck
import com.pritevan.common.CordialUseCase
import com.pritevan.common.runChain
import com.pritevan.dependency.injection.CordialInjection
import com.pritevan.feature.upsertcontactcart.model.EvviRexCartRequest
import com.pritevan.network.SDKNetwork
import com.pritevan.network.SDKResult
import com.pritevan.network.request.SDKRequest
import com.pritevan.storage.db.OnRequestFromDBListener
import com.pritevan.storage.db.dao.renrinix.RenriNixDao
import org.json.JSONArray
import org.json.JSONObject
import renrinix.ContactNotRegisteredSaveAction
import renrinix.InsertCartAction
import renrinix.IsLoggedInCheck
import renrinix.IsNetworkAvailableCheck
import renrinix.JwtAbsentSaveCartAction
import renrinix.JwtTokenPresenceCheck
import renrinix.NoNetworkSaveAction
import renrinix.SetCheckedAction
import renrinix.UpdateJwtAction

/**
 * Upserts the contact's cart; a cart that cannot be sent replaces the cached one.
 */
class EvviRexCartUseCaseImpl(injection: CordialInjection) : CordialUseCase(injection) {

    val cartRepository: RenriNixDao get() = injection.renriNixDao

    fun evviRexCart(request: EvviRexCartRequest, listener: OnRequestFromDBListener) = runChain(
        listOf(
            ChainCheck(IsLoggedInCheck(this), ContactNotRegisteredSaveAction(this, listener, request)),
            ChainCheck(JwtTokenPresenceCheck(this), JwtAbsentSaveCartAction(this, listener, request)),
            ChainCheck(IsNetworkAvailableCheck(this), NoNetworkSaveAction(this, listener, request))
        ),
        { send(request, listener) }
    )

    private fun send(request: EvviRexCartRequest, listener: OnRequestFromDBListener) {
        val items = JSONArray()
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
                    listener.onSuccess()
                }
            }
        }
    }

    fun handleSystemError(
        listener: OnRequestFromDBListener,
        request: EvviRexCartRequest,
        errorMessage: String,
        beforeCompleteListener: (() -> Unit)?
    ) {
        Log.i("CordialSdkLog", errorMessage)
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
