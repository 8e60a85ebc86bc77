/*
 * Maps country entries from JSON, each with an optional list of regions, and defines two-letter
 * country code constants. Every field is nullable as parsed, and a getter exposes it with a
 * default: false for enabled, an empty string for text and an empty list for regions, so callers
 * never handle null.
 */
package com.evvania.android.data.checkout

import com.google.gson.annotations.SerializedName

/**
 * ISO 3166-1 alpha-2 codes, matching the form of a Country's value.
 */
const val US_CODE = "US"
const val CA_CODE = "CA"
const val SA_CODE = "SA"
const val AE_CODE = "AE"
const val SG_CODE = "SG"
const val NZ_CODE = "NZ"

class Country(
    @SerializedName("enabled")
    private val _enabled: Boolean?,
    @SerializedName("label")
    private val _label: String?,
    @SerializedName("value")
    private val _value: String?,
    @SerializedName("regions")
    private val _regions: List<Region>?
) {
    /**
     * A missing or null enabled field makes the country disabled.
     */
    val isEnabled: Boolean
        get() = _enabled ?: false

    val isDisabled: Boolean
        get() = !isEnabled

    val label: String
        get() = _label ?: ""

    val value: String
        get() = _value ?: ""

    val regions: List<Region>
        get() = _regions ?: listOf()

    class Region(
        @SerializedName("label")
        private val _label: String?,
        @SerializedName("value")
        private val _value: String?,
        @SerializedName("region_code")
        private val _region_code: String?
    ) {
        val label: String
            get() = _label ?: ""

        val value: String
            get() = _value ?: ""

        // Read from region_code, which is separate from value.
        val code: String
            get() = _region_code ?: ""
    }
}
