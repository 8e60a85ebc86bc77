package com.pritevan.feature.solteren.usecase

import android.util.Log
import app.solteren.SolteRenCacheInsert
import app.solteren.SolteRenJwtAbsentHandler
import app.solteren.SolteRenJwtCheck
import app.solteren.SolteRenMarkChecked
import app.solteren.SolteRenNetworkCheck
import app.solteren.SolteRenNoNetworkHandler
import app.solteren.SolteRenUpdateJwt
import com.pritevan.api.CordialApiConfiguration
import com.pritevan.common.ChainCheck
import com.pritevan.common.CordialUseCase
import com.pritevan.common.runChain
import com.pritevan.dependency.injection.CordialInjection
import com.pritevan.feature.solteren.model.SolteRenRequest
import com.pritevan.network.SDKNetwork
import com.pritevan.network.SDKResult
import com.pritevan.network.request.SDKRequest
import com.pritevan.storage.db.OnRequestFromDBListener
import com.pritevan.storage.db.dao.contactlogout.SolteRenDao
import org.json.JSONObject
import kotlin.jvm.functions.Function0

/**
 * Unsets the contact (logout); a logout that cannot be sent is cached in SolteRenDBHelper.
 */
class SolteRenUseCaseImpl(injection: CordialInjection) : CordialUseCase(injection) {

    val solteRenDao: SolteRenDao? get() = injection.solteRenDao

    fun solteRen(request: SolteRenRequest, listener: OnRequestFromDBListener) = runChain(
        listOf(
            ChainCheck(SolteRenJwtCheck(this)::invoke, SolteRenJwtAbsentHandler(this, listener, request)::invoke),
            ChainCheck(SolteRenNetworkCheck(this)::invoke, SolteRenNoNetworkHandler(this, listener, request)::invoke)
        ),
        { send(request, listener) }
    )

    private fun send(request: SolteRenRequest, listener: OnRequestFromDBListener) {
        val body = JSONObject().put("deviceId", deviceId).put("primaryKey", request.primaryKey)
        val sdkRequest = SDKRequest(
            body.toString(), CordialApiConfiguration.getInstance().url("contacts/logout"), "POST", jwt
        )
        SDKNetwork.send(injection, sdkRequest) { result ->
            when (result) {
                is SDKResult.Success -> {
                    listener.onSuccess()
                    SolteRenMarkChecked(this).invoke()
                }
                is SDKResult.SystemError -> handleSystemError(
                    listener, request,
                    "Failed to unset contact because ${result.message}, saving unset contact request to the cache",
                    if (result.jwtExpired) SolteRenUpdateJwt(this) else null
                )
                is SDKResult.LogicError -> {
                    Log.i("CordialSdkLog", "Failed to unset contact because ${result.message}")
                    listener.onSuccess()
                }
            }
        }
    }

    fun handleSystemError(
        listener: OnRequestFromDBListener,
        request: SolteRenRequest,
        errorMessage: String,
        jwtUpdateAction: Function0<Unit>?
    ) {
        Log.i("CordialSdkLog", errorMessage)
        SolteRenCacheInsert(this, request) {
            jwtUpdateAction?.invoke()
            listener.onSystemError(errorMessage)
        }.invoke()
    }
}
