/*
 * fetchInboxMessages runs the logged-in, JWT and network checks, each with its own fallback
 * action, before InboxMessagesFetchAction. getInboxMessages sends the page GET and parses the
 * reply into a Page of InboxMessage. The four arguments are passed through every step so that the
 * fallbacks and the JWT retry can make the same request again. An expired JWT leads to updateJWT
 * and a retry; any other failure reaches onError through handleSystemError.
 */
package com.cordial.feature.inboxmessage.getinboxmessages.usecase

import android.net.Uri
import com.cordial.api.CordialApiConfiguration
import com.cordial.common.ChainCheck
import com.cordial.common.CordialUseCase
import com.cordial.common.runChain
import com.cordial.dependency.injection.CordialInjection
import com.cordial.feature.inboxmessage.InboxMessage
import com.cordial.feature.inboxmessage.getinboxmessages.model.InboxFilterParams
import com.cordial.network.SDKNetwork
import com.cordial.network.SDKResult
import com.cordial.network.request.Page
import com.cordial.network.request.PageRequest
import com.cordial.network.request.SDKRequest
import com.cordial.util.TimeUtils
import org.json.JSONObject
import getinboxmessages.lambda.InboxMessagesContactNotRegisteredAction
import getinboxmessages.lambda.InboxMessagesFetchAction
import getinboxmessages.lambda.InboxMessagesJwtTokenNotEmptyCheck
import getinboxmessages.lambda.InboxMessagesLoggedInCheck
import getinboxmessages.lambda.InboxMessagesMarkCheckedAction
import getinboxmessages.lambda.InboxMessagesNetworkAvailableCheck
import getinboxmessages.lambda.InboxMessagesNoNetworkAction
import getinboxmessages.lambda.InboxMessagesUpdateJwtAction

/**
 * Fetches one page of the contact's inbox messages.
 */
class GetInboxMessagesUseCaseImpl(injection: CordialInjection) : CordialUseCase(injection) {

    fun fetchInboxMessages(
        pageRequest: PageRequest,
        filterParams: InboxFilterParams,
        onSuccess: (Page<InboxMessage>) -> Unit,
        onError: (String) -> Unit
    ) = runChain(
        listOf(
            ChainCheck(
                InboxMessagesLoggedInCheck(this),
                InboxMessagesContactNotRegisteredAction(this, pageRequest, filterParams, onSuccess, onError)
            ),
            ChainCheck(
                InboxMessagesJwtTokenNotEmptyCheck(this),
                InboxMessagesUpdateJwtAction(this, pageRequest, filterParams, onSuccess, onError)
            ),
            ChainCheck(
                InboxMessagesNetworkAvailableCheck(this),
                InboxMessagesNoNetworkAction(this, pageRequest, filterParams, onSuccess, onError)
            )
        ),
        InboxMessagesFetchAction(this, pageRequest, filterParams, onSuccess, onError),
        InboxMessagesMarkCheckedAction(this)
    )

    fun getInboxMessages(
        pageRequest: PageRequest,
        filterParams: InboxFilterParams,
        onSuccess: (Page<InboxMessage>) -> Unit,
        onError: (String) -> Unit
    ) {
        // The query always carries primaryKey, page and size: page 2 with size 20 adds page=2 and
        // size=20.
        val url = Uri.parse(CordialApiConfiguration.getInstance().url("inbox/messages")).buildUpon()
            .appendQueryParameter("primaryKey", primaryKey)
            .appendQueryParameter("page", pageRequest.page.toString())
            .appendQueryParameter("size", pageRequest.size.toString())
        // fromDate is added only when a timestamp is set, in the form TimeUtils.getTimestamp
        // produces.
        filterParams.timestamp?.let { url.appendQueryParameter("fromDate", TimeUtils.getTimestamp(it)) }
        SDKNetwork.send(injection, SDKRequest(null, url.build().toString(), "GET", jwt)) { result ->
            when (result) {
                is SDKResult.Success -> {
                    val json = JSONObject(result.body)
                    // getJSONArray and getInt throw JSONException when content, total, current or
                    // last is missing, and nothing here catches it.
                    val content = json.getJSONArray("content")
                    val messages = (0 until content.length()).map {
                        InboxMessage.fromJSON(content.getJSONObject(it))
                    }
                    onSuccess(Page(messages, json.getInt("total"), json.getInt("current"), json.getInt("last")))
                }
                is SDKResult.SystemError ->
                    if (result.jwtExpired) updateJWT(pageRequest, filterParams, onSuccess, onError)
                    else handleSystemError(result.message, pageRequest, filterParams, onSuccess, onError)
                is SDKResult.LogicError ->
                    handleSystemError(result.message, pageRequest, filterParams, onSuccess, onError)
            }
        }
    }

    /**
     * Only calls onError; the page, filter and onSuccess arguments are unused.
     */
    fun handleSystemError(
        error: String,
        pageRequest: PageRequest,
        filterParams: InboxFilterParams,
        onSuccess: (Page<InboxMessage>) -> Unit,
        onError: (String) -> Unit
    ) = onError(error)

    /**
     * Gets a new JWT, then asks for the same page again.
     */
    fun updateJWT(
        pageRequest: PageRequest,
        filterParams: InboxFilterParams,
        onSuccess: (Page<InboxMessage>) -> Unit,
        onError: (String) -> Unit
    ) = this.jwt.let { previous -> sdkSecurityUseCase.updateJWT { jwt ->
        if (jwt.isNullOrEmpty() || jwt == previous) {
            // previous is the jwt read before the refresh, so a refresh that returns the same or
            // an empty token ends in an error instead of a retry.
            handleSystemError("Failed to update the jwt", pageRequest, filterParams, onSuccess, onError)
        } else {
            // The retry reads the jwt property again instead of taking the new token as an
            // argument; a second expiry starts another updateJWT, with the then-current token as
            // previous.
            getInboxMessages(pageRequest, filterParams, onSuccess, onError)
        }
    } }
}
