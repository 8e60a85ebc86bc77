package com.cordial.feature.inboxmessage

import org.json.JSONObject

/**
 * An inbox message as listed: its id, read state, when it was sent (ISO 8601), its metadata
 * (JSON the app reads for the list) and the URL of its content.
 */
class InboxMessage(
    val mcID: String,
    val isRead: Boolean,
    val sentAt: String,
    val metadata: String?,
    val url: String?
) {
    companion object {
        fun fromJSON(json: JSONObject) = InboxMessage(
            json.getString("mcID"),
            json.optBoolean("isRead"),
            json.optString("sentAt"),
            if (json.isNull("metadata")) null else json.optString("metadata").ifEmpty { null },
            if (json.isNull("url")) null else json.optString("url").ifEmpty { null }
        )
    }
}
