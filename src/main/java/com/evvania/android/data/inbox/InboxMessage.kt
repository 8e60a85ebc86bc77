package com.evvania.android.data.inbox

import com.google.gson.annotations.SerializedName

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
)
