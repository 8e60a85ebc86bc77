/*
 * Each call resolves the injection from the configuration singleton before building a use case for
 * that single call. If the SDK is not initialized, the two fetching calls report it through
 * onError with a fixed message. The two fire-and-forget calls just return, and nothing is logged
 * in either case.
 */
package com.cordial.api

import com.cordial.feature.inboxmessage.InboxMessage
import com.cordial.feature.inboxmessage.fetchinboxmessagecontent.usecase.InboxMessageContentUseCase
import com.cordial.feature.inboxmessage.getinboxmessages.model.InboxFilterParams
import com.cordial.feature.inboxmessage.getinboxmessages.usecase.GetInboxMessagesUseCaseImpl
import com.cordial.feature.inboxmessage.updateinboxmessagereadstatus.model.UpdateInboxMessageReadStatusRequest
import com.cordial.feature.inboxmessage.updateinboxmessagereadstatus.usecase.UpdateInboxMessageReadStatusUseCaseImpl
import com.cordial.feature.sendevent.model.property.PropertyValue
import com.cordial.feature.sendevent.usecase.SendEventUseCaseImpl
import com.cordial.network.request.Page
import com.cordial.network.request.PageRequest
import com.cordial.storage.db.OnRequestFromDBListener

/**
 * The contact's inbox: a page of messages, one message's content, read status.
 */
class CordialInboxMessageApi {

    fun getInboxMessages(
        pageRequest: PageRequest,
        filterParams: InboxFilterParams,
        onSuccess: (Page<InboxMessage>) -> Unit,
        onError: (String) -> Unit
    ) {
        // `return onError(...)` invokes the callback and then leaves the method. The use case is
        // never built, and onSuccess never runs on this path.
        val injection = CordialApiConfiguration.getInstance().injection ?: return onError(NOT_INITIALIZED)
        GetInboxMessagesUseCaseImpl(injection).fetchInboxMessages(pageRequest, filterParams, onSuccess, onError)
    }

    fun getInboxMessageContent(mcID: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        val injection = CordialApiConfiguration.getInstance().injection ?: return onError(NOT_INITIALIZED)
        InboxMessageContentUseCase(injection).fetchContent(mcID, onSuccess, onError)
    }

    /**
     * Reading a message is recorded as an ordinary event named inbox_message_read. It carries a
     * single string property, mcID, set to the given id.
     */
    fun sendInboxMessageReadEvent(mcID: String) {
        val injection = CordialApiConfiguration.getInstance().injection ?: return
        SendEventUseCaseImpl(injection)
            .sendEvent(INBOX_MESSAGE_READ_EVENT, mapOf("mcID" to PropertyValue.StringProperty(mcID)))
    }

    fun markInboxMessagesRead(mcIDs: List<String>) {
        val injection = CordialApiConfiguration.getInstance().injection ?: return
        // The given ids fill the request's first list and the second list is left empty. A new
        // no-op listener is created on every call.
        UpdateInboxMessageReadStatusUseCaseImpl(injection).updateInboxMessageReadStatus(
            UpdateInboxMessageReadStatusRequest(mcIDs, emptyList()), object : OnRequestFromDBListener {}
        )
    }

    private companion object {
        const val NOT_INITIALIZED = "The SDK is not initialized"
        const val INBOX_MESSAGE_READ_EVENT = "inbox_message_read"
    }
}
