/*
 * Gson target for the xs styles object; the two font fields use snake_case JSON names and may be
 * null.
 */
package com.evvania.android.data.cms

import com.google.gson.annotations.SerializedName

data class ElementStyles(
    val align: String,
    val padding: String,
    val background: String,
    val border: String,
    val color: String,
    @SerializedName("font_family") val fontFamily: String?,
    @SerializedName("font_size") val fontSize: String?
)
