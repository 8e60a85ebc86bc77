/*
 * Gson-mapped entry in the loyalty history. Its nullable fields are exposed with defaults, and the
 * companion defines the known type values.
 */
package com.evvania.android.data.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyHistoryItem(
    @SerializedName("created_at") private val _createdAt: String?,
    @SerializedName("expires_at") private val _expiresAt: String?,
    @SerializedName("text") private val _text: String?,
    @SerializedName("points") private val _points: Int?,
    @SerializedName("reference") private val _reference: String?,
    @SerializedName("type") private val _type: String?,
    @SerializedName("flags") private val _flags: LoyaltyHistoryItemFlags?
) {
    val createdAt get() = _createdAt ?: ""
    val expiresAt get() = _expiresAt ?: ""
    val text get() = _text ?: ""
    val points get() = _points ?: 0
    val reference get() = _reference ?: ""
    val type get() = _type ?: ""
    /**
     * Unlike the other getters, flags has no fallback, so callers must handle null when the key is
     * absent.
     */
    val flags get() = _flags

    data class LoyaltyHistoryItemFlags(
        @SerializedName("double_points") private val _doublePoints: Boolean?
    )

    /**
     * Known values of the type field; an unknown type is kept as it arrives.
     */
    companion object {
        const val EARN = "earn"
        const val COUPON = "coupon"
        const val PURCHASE = "purchase"
        const val TIER_CHANGED = "tier_changed"
    }
}
