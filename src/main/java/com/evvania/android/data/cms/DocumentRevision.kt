/*
 * Maps a Gson revision whose nullable backing fields are exposed through getters that substitute
 * 0, an empty string or an empty list when a key is missing.
 */
package com.evvania.android.data.cms

import com.google.gson.annotations.SerializedName

/**
 * A revision of a [Document].
 */
data class DocumentRevision(
    @SerializedName("id") private val _id: Int?,
    @SerializedName("label") private val _label: String?,
    @SerializedName("status") private val _status: String?,
    @SerializedName("variants") private val _variants: List<DocumentVariant>?
) {
    /**
     * Defaults are applied on every read, so revisions parsed without these keys still yield
     * non-null values.
     */
    val id
        get() = _id ?: 0

    val label: String
        get() = _label ?: ""

    val status: String
        get() = _status ?: ""

    val variants: List<DocumentVariant>
        get() = _variants ?: emptyList()

    companion object {
        // Statuses
        const val STATUS_LIVE = "live"
        const val STATUS_DRAFT = "draft"
    }
}
