/*
 * fetchInboxMessage runs the logged-in, JWT and network checks, each with its own fallback action,
 * before InboxMessageFetchAction. getInboxMessage makes the GET for one message with a given JWT
 * and turns the reply into an InboxMessage. An expired JWT leads to updateJWT, which retries
 * getInboxMessage with the new token. Every other failure ends in onError through
 * handleSystemError.
 */
package com.cordial.feature.inboxmessage.getinboxmessage.usecase

import getinboxmessage.lambda.InboxMessageContactNotRegisteredAction
import getinboxmessage.lambda.InboxMessageFetchAction
import getinboxmessage.lambda.InboxMessageJwtTokenNotEmptyCheck
import getinboxmessage.lambda.InboxMessageLoggedInCheck
import getinboxmessage.lambda.InboxMessageMarkCheckedAction
import getinboxmessage.lambda.InboxMessageNetworkAvailableCheck
import getinboxmessage.lambda.InboxMessageNoNetworkAction
import getinboxmessage.lambda.InboxMessageUpdateJwtAction
import com.cordial.api.CordialApiConfiguration
import com.cordial.common.ChainCheck
import com.cordial.common.CordialUseCase
import com.cordial.common.runChain
import com.cordial.dependency.injection.CordialInjection
import com.cordial.feature.inboxmessage.InboxMessage
import com.cordial.network.SDKNetwork
import com.cordial.network.SDKResult
import com.cordial.network.request.SDKRequest
import org.json.JSONObject

/**
 * Fetches the inbox message mcID of the contact.
 */
class GetInboxMessageUseCaseImpl(injection: CordialInjection, private val mcID: String) :
    CordialUseCase(injection) {

    fun fetchInboxMessage(onSuccess: (InboxMessage) -> Unit, onError: (String) -> Unit) {
        // The token is read once here and passed to every action, so updateJWT compares against
        // this value; a null JWT becomes an empty string.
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

    fun getInboxMessage(jwtToken: String, onSuccess: (InboxMessage) -> Unit, onError: (String) -> Unit) {
        val url = CordialApiConfiguration.getInstance().url("inbox/messages/$mcID")
        // Uses the jwtToken argument rather than the jwt property, so a retry sends the refreshed
        // token it was given.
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

    /**
     * Only calls onError with the message; jwtToken and onSuccess are unused.
     */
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
                // A null, empty or unchanged token stops the retries, so a token that refreshes to
                // itself ends in an error rather than a loop.
                handleSystemError("Failed to update the jwt", jwtToken, onSuccess, onError)
            } else {
                // If the new token also comes back expired, getInboxMessage calls updateJWT with
                // it as jwtToken, so each round needs a token different from the one before.
                getInboxMessage(jwt, onSuccess, onError)
            }
        }
}
