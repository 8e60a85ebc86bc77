/*
 * One selectable value of a filter parsed by Gson, where an absent code or label reads as an empty
 * string and an absent count as 0.
 */
package com.evvania.android.data.catalog.filter

import com.google.gson.annotations.SerializedName

data class FilterValue(
        @SerializedName("code")
        private val _code: String?,
        @SerializedName("label")
        private val _label: String?,
        @SerializedName("count")
        private val _count: Int?
) {
    val code get() = _code ?: ""
    val label get() = _label ?: ""
    val count get() = _count ?: 0
}
