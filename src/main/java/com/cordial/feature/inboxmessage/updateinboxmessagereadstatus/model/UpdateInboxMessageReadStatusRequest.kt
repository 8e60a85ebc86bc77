package com.cordial.feature.inboxmessage.updateinboxmessagereadstatus.model

/**
 * The inbox messages to mark read and unread.
 */
data class UpdateInboxMessageReadStatusRequest(
    val markAsReadIds: List<String>,
    val markAsUnreadIds: List<String>
)
