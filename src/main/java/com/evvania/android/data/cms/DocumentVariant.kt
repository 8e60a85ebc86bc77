/*
 * Holds one document variant read from JSON with Gson. Each nullable field has a non-null getter
 * that falls back to 0, an empty string or an empty list, so variant matching never sees null.
 */
package com.evvania.android.data.cms

import com.evvania.android.data.Segment
import com.google.gson.annotations.SerializedName

data class DocumentVariant(
    @SerializedName("id") private val _id: Int?,
    @SerializedName("label") private val _label: String?,
    @SerializedName("segments") private val _segments: List<Segment>?,
    @SerializedName("excluded_segments") private val _excludedSegments: List<Segment>?
) {

    val id: Int
        get() = _id ?: 0

    val label: String
        get() = _label ?: ""

    val segments: List<Segment>
        get() = _segments ?: emptyList()

    val excludedSegments: List<Segment>
        get() = _excludedSegments ?: emptyList()
}
