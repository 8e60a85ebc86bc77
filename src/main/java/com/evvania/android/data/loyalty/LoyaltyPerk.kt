/*
 * Holds one loyalty perk parsed by Gson from the JSON keys type, title and description, and
 * exposes each as a non-null string that is empty when the key is missing or null.
 */
package com.evvania.android.data.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyPerk(
        @SerializedName("type") private val _type: String?,
        @SerializedName("title") private val _title: String?,
        @SerializedName("description") private val _description: String?
) {
    val type: String get() = _type.orEmpty()
    val title: String get() = _title.orEmpty()
    val description: String get() = _description.orEmpty()

    companion object {
        // These are the known type values; type returns the raw string, so an unknown value passes
        // through unchanged.
        const val DOUBLE_POINTS_DATES: String = "double_points_days"
        const val EXCLUSIVE_SALES: String = "exclusive_sales"
        const val MULTIPLIER: String = "multiplier"
        const val BIRTHDAY_COUPON: String = "birthday_coupon"
    }
}
