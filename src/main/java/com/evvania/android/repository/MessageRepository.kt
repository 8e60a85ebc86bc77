/*
 * Callback-based access to inbox messages: the list, one message's details by id, and marking a
 * message read with no result returned.
 */
package com.evvania.android.repository

import com.evvania.android.api.NetworkCallback
import com.evvania.android.data.inbox.InboxMessage

interface MessageRepository {
    fun getMessages(callback: NetworkCallback<List<InboxMessage>>)
    fun getMessageDetails(messageId: String, callback: NetworkCallback<InboxMessage>)
    fun markMessageAsRead(messageId: String)
}
