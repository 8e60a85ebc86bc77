package com.evvania.android.managers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvania.android.data.inbox.InboxMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Process-wide holder of the customer's inbox: the last message list loaded and the ids of the
 * messages read on this device (kept in the default preferences, cleared on logout). A message
 * counts as unread until the server or this device marks it read.
 */
public class InboxMessagesManager {

    private static final String READ_MESSAGES_KEY = "readMessages";

    private static InboxMessagesManager instance;

    private List<InboxMessage> messages = new ArrayList<>();

    private InboxMessagesManager() {}

    public static synchronized InboxMessagesManager getInstance() {
        if (instance == null) instance = new InboxMessagesManager();
        return instance;
    }

    public synchronized void updateInboxMessageList(List<InboxMessage> messages) {
        this.messages = messages == null ? new ArrayList<>() : new ArrayList<>(messages);
    }

    public synchronized int getUnreadMessageCount() {
        Set<String> readIds = readMessageIds();
        int unread = 0;
        for (InboxMessage message : messages) {
            if (!message.isRead() && !readIds.contains(message.getId())) unread++;
        }
        return unread;
    }

    public synchronized void markMessageAsRead(String id) {
        Set<String> readIds = new HashSet<>(readMessageIds());
        readIds.add(id);
        preferences().edit().putStringSet(READ_MESSAGES_KEY, readIds).apply();
    }

    public synchronized void clearReadMessages() {
        preferences().edit().remove(READ_MESSAGES_KEY).apply();
    }

    private Set<String> readMessageIds() {
        return preferences().getStringSet(READ_MESSAGES_KEY, new HashSet<>());
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(AppManager.getContext());
    }
}
