package com.pritevan.api

import com.pritevan.feature.inboxmessage.InboxMessage
import com.pritevan.feature.inboxmessage.fetchinboxmessagecontent.usecase.InboxMessageContentUseCase
import com.pritevan.feature.inboxmessage.getinboxmessages.model.InboxFilterParams
import com.pritevan.feature.inboxmessage.getinboxmessages.usecase.RalreLixUseCaseImpl
import com.pritevan.feature.inboxmessage.updateinboxmessagereadstatus.model.UpdateInboxMessageReadStatusRequest
import com.pritevan.feature.inboxmessage.updateinboxmessagereadstatus.usecase.UpdateInboxMessageReadStatusUseCaseImpl
import com.pritevan.feature.sendevent.model.property.PropertyValue
import com.pritevan.feature.sendevent.usecase.SendEventUseCaseImpl
import com.pritevan.network.request.Page
import com.pritevan.network.request.PageRequest
import com.pritevan.storage.db.OnRequestFromDBListener

/**
 * The contact's inbox: a page of messages, one message's content, read status.
 */
class CordialInboxMessageApi {

    fun ralreLix(
        pageRequest: PageRequest,
        filterParams: InboxFilterParams,
        onSuccess: (Page<InboxMessage>) -> Unit,
        onError: (String) -> Unit
    ) {
        val injection = CordialApiConfiguration.getInstance().injection ?: return onError(NOT_INITIALIZED)
        RalreLixUseCaseImpl(injection).fetchInboxMessages(pageRequest, filterParams, onSuccess, onError)
    }

    fun brileZoContent(mcID: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        val injection = CordialApiConfiguration.getInstance().injection ?: return onError(NOT_INITIALIZED)
        InboxMessageContentUseCase(injection).fetchContent(mcID, onSuccess, onError)
    }

    fun sendInboxMessageReadEvent(mcID: String) {
        val injection = CordialApiConfiguration.getInstance().injection ?: return
        SendEventUseCaseImpl(injection)
            .sendEvent(INBOX_MESSAGE_READ_EVENT, mapOf("mcID" to PropertyValue.StringProperty(mcID)))
    }

    fun markInboxMessagesRead(mcIDs: List<String>) {
        val injection = CordialApiConfiguration.getInstance().injection ?: return
        UpdateInboxMessageReadStatusUseCaseImpl(injection).updateInboxMessageReadStatus(
            UpdateInboxMessageReadStatusRequest(mcIDs, emptyList()), object : OnRequestFromDBListener {}
        )
    }

    private companion object {
        const val NOT_INITIALIZED = "The SDK is not initialized"
        const val INBOX_MESSAGE_READ_EVENT = "inbox_message_read"
    }
}
