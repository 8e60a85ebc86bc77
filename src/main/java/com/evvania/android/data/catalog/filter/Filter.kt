/*
 * A filter as parsed from JSON by Gson, holding a name, code and list of values. The getters turn
 * absent fields into an empty string or empty list, so callers never handle null.
 */
package com.evvania.android.data.catalog.filter

import com.google.gson.annotations.SerializedName

data class Filter(
        @SerializedName("name")
        private val _name: String?,
        @SerializedName("code")
        private val _code: String?,
        @SerializedName("values")
        private val _values: List<FilterValue>?
) {

    companion object {
        const val BRA_CUP_SIZE_FILTER_CODE = "bra_cup_size"
        const val SIZE_FILTER_CODE = "size"
    }

    val name get() = _name ?: ""
    val code get() = _code ?: ""
    val values get() = _values ?: emptyList()
}
