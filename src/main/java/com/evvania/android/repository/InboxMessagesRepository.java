package com.evvania.android.repository;

import com.evvania.android.api.NetworkCallback;
import com.evvania.android.data.inbox.InboxMessage;

import java.util.List;

/**
 * InboxMessagesRepository defines specific commands that the inbox messages service will need to support.
 */
public interface InboxMessagesRepository {
    /**
     * segments is passed through as the query value; results arrive through the callbacks.
     */
    void getMessageList(String segments, NetworkCallback<List<InboxMessage>> callback);

    void getMessageDetails(String messageId, NetworkCallback<InboxMessage> callback);
}
