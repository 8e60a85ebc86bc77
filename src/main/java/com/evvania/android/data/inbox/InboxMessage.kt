package com.evvania.android.data.inbox

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import com.cordial.feature.inboxmessage.InboxMessage as CordialInboxMessage

/**
 * A message of the customer's inbox: its title and description for the list, and its HTML content
 * for the details screen (empty until the content is loaded).
 */
data class InboxMessage @JvmOverloads constructor(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("content") val content: String = "",
    @SerializedName("is_read") val isRead: Boolean = false
) {
    companion object {
        /**
         * A message of the SDK's inbox list; its metadata JSON carries the title and description.
         */
        @JvmStatic
        fun fromCordialInboxMessage(message: CordialInboxMessage): InboxMessage {
            val metadata = message.metadata?.let { JSONObject(it) }
            return InboxMessage(
                id = message.mcID,
                title = metadata?.optString("title").orEmpty(),
                description = metadata?.optString("description").orEmpty(),
                isRead = message.isRead
            )
        }

        @JvmStatic
        fun fromCordialInboxContent(id: String, content: String) = InboxMessage(id, content = content)
    }
}
