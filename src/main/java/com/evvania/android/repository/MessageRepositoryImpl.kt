/*
 * Loads inbox messages and message content through CordialInboxMessageApi, converts them into app
 * InboxMessage objects and delivers them to the caller as NetworkResource values. The date filter
 * is computed once in the constructor, so an instance kept alive for days still uses the cutoff
 * from when it was created. A fetched list is pushed into InboxMessagesManager before the callback
 * runs. A failed list load is reported as an empty success, while a failed detail load is reported
 * as an error.
 */
package com.evvania.android.repository

import com.evvania.android.api.NetworkCallback
import com.evvania.android.api.NetworkResource
import com.evvania.android.data.inbox.InboxMessage
import com.evvania.android.managers.InboxMessagesManager
import com.cordial.api.CordialInboxMessageApi
import com.cordial.feature.inboxmessage.getinboxmessages.model.InboxFilterParams
import com.cordial.network.request.PageRequest
import java.util.Calendar

class MessageRepositoryImpl : MessageRepository {
    private val inboxFilterParams: InboxFilterParams

    /**
     * The cutoff is the construction time minus seven calendar days; an instance created at noon
     * filters from noon seven days earlier.
     */
    init {
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -7)
        val oneWeekAgo = calendar.time

        inboxFilterParams = InboxFilterParams(timestamp = oneWeekAgo)
    }

    override fun getMessages(callback: NetworkCallback<List<InboxMessage>>) {
        // Only the single page described by PageRequest(1, 10) is requested; no further pages are
        // fetched here.
        CordialInboxMessageApi().getInboxMessages(
            PageRequest(1, 10),
            inboxFilterParams,
            { inboxMessages ->
                val messages = mutableListOf<InboxMessage>()
                inboxMessages.content.forEach { cordialInboxMessage ->
                    messages.add(InboxMessage.fromCordialInboxMessage(cordialInboxMessage))
                }
                // The shared manager is updated before the caller is notified, so code reading the
                // manager inside the callback already sees the new list.
                InboxMessagesManager.getInstance().updateInboxMessageList(messages)
                callback.onNetworkCallback(NetworkResource.success(messages))
            },
            {
                // A failure is delivered as success with an empty list, so callers cannot tell a
                // failed load from an empty inbox.
                callback.onNetworkCallback(NetworkResource.success(emptyList()))
            })
    }

    override fun getMessageDetails(messageId: String, callback: NetworkCallback<InboxMessage>) {
        CordialInboxMessageApi().getInboxMessageContent(
            messageId,
            { content ->
                callback.onNetworkCallback(NetworkResource.success(InboxMessage.fromCordialInboxContent(messageId, content)))
            },
            {
                // The error carries an empty message, so callers have no failure text to show.
                callback.onNetworkCallback(NetworkResource.error(""))
            })
    }

    override fun markMessageAsRead(messageId: String) {
        // Both calls are fire-and-forget with no callback, so the caller never learns whether
        // either one succeeded.
        CordialInboxMessageApi().sendInboxMessageReadEvent(messageId)
        CordialInboxMessageApi().markInboxMessagesRead(listOf(messageId))
    }
}
