/*
 * Gson model of an estimated delivery window whose accessors turn a missing start or end into an
 * empty string.
 */
package com.evvania.android.data.elite.dashboard

import com.google.gson.annotations.SerializedName

data class EliteEstimatedDelivery(
    @SerializedName("start") private val startDate: String? = null,
    @SerializedName("end") private val endDate: String? = null
) {
    fun startDate(): String { return startDate ?: "" }
    fun endDate(): String { return endDate ?: "" }
}
