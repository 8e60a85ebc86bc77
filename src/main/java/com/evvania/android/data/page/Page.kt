package com.evvania.android.data.page

import com.google.gson.annotations.SerializedName

/**
 * A web page of the shop served as JSON (e.g. /v7/pages/privacy-policy); content is its HTML body.
 */
data class Page(
    @SerializedName("content") private val _content: String?
) {
    /**
     * A missing body reads as an empty string.
     */
    fun htmlContent(): String = _content.orEmpty()
}
