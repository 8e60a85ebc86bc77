package com.pritevan.feature.inboxmessage.getinboxmessage.usecase

import brilezo.lambda.InboxMessageContactNotRegisteredAction
import brilezo.lambda.InboxMessageFetchAction
import brilezo.lambda.InboxMessageJwtTokenNotEmptyCheck
import brilezo.lambda.InboxMessageLoggedInCheck
import brilezo.lambda.InboxMessageMarkCheckedAction
import brilezo.lambda.InboxMessageNetworkAvailableCheck
import brilezo.lambda.InboxMessageNoNetworkAction
import brilezo.lambda.InboxMessageUpdateJwtAction
import com.pritevan.api.CordialApiConfiguration
import com.pritevan.common.ChainCheck
import com.pritevan.common.CordialUseCase
import com.pritevan.common.runChain
import com.pritevan.dependency.injection.CordialInjection
import com.pritevan.feature.inboxmessage.InboxMessage
import com.pritevan.network.SDKNetwork
import com.pritevan.network.SDKResult
import com.pritevan.network.request.SDKRequest
import org.json.JSONObject

/**
 * Fetches the inbox message mcID of the contact.
 */
class BrileZoUseCaseImpl(injection: CordialInjection, private val mcID: String) :
    CordialUseCase(injection) {

    fun fetchInboxMessage(onSuccess: (InboxMessage) -> Unit, onError: (String) -> Unit) {
        val jwtToken = jwt ?: ""
        runChain(
            listOf(
                ChainCheck(
                    InboxMessageLoggedInCheck(this),
                    InboxMessageContactNotRegisteredAction(this, jwtToken, onSuccess, onError)
                ),
                ChainCheck(
                    InboxMessageJwtTokenNotEmptyCheck(this),
                    InboxMessageUpdateJwtAction(this, jwtToken, onSuccess, onError)
                ),
                ChainCheck(
                    InboxMessageNetworkAvailableCheck(this),
                    InboxMessageNoNetworkAction(this, jwtToken, onSuccess, onError)
                )
            ),
            InboxMessageFetchAction(this, jwtToken, onSuccess, onError),
            InboxMessageMarkCheckedAction(this)
        )
    }

    fun brileZo(jwtToken: String, onSuccess: (InboxMessage) -> Unit, onError: (String) -> Unit) {
        val url = CordialApiConfiguration.getInstance().url("inbox/messages/$mcID")
        SDKNetwork.send(injection, SDKRequest(null, url, "GET", jwtToken)) { result ->
            when (result) {
                is SDKResult.Success -> onSuccess(InboxMessage.fromJSON(JSONObject(result.body)))
                is SDKResult.SystemError ->
                    if (result.jwtExpired) updateJWT(jwtToken, onSuccess, onError)
                    else handleSystemError(result.message, jwtToken, onSuccess, onError)
                is SDKResult.LogicError -> handleSystemError(result.message, jwtToken, onSuccess, onError)
            }
        }
    }

    fun handleSystemError(
        error: String,
        jwtToken: String,
        onSuccess: (InboxMessage) -> Unit,
        onError: (String) -> Unit
    ) = onError(error)

    /**
     * Gets a new JWT and fetches again with it; a JWT no newer than jwtToken ends in an error.
     */
    fun updateJWT(jwtToken: String, onSuccess: (InboxMessage) -> Unit, onError: (String) -> Unit) =
        sdkSecurityUseCase.updateJWT { jwt ->
            if (jwt.isNullOrEmpty() || jwt == jwtToken) {
                handleSystemError("Failed to update the jwt", jwtToken, onSuccess, onError)
            } else {
                brileZo(jwt, onSuccess, onError)
            }
        }
}
