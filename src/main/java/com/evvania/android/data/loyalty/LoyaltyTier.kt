/*
 * Describes a loyalty tier as an amount and a label read from JSON. The getters return 0 or an
 * empty string when either is null, and the companion lists the known tier names.
 */
package com.evvania.android.data.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyTier(
        @SerializedName("amount") private val _amount: Int? = 0,
        @SerializedName("label") private val _label: String? = ""
) {
    val amount: Int get() = _amount ?: 0
    val label: String get() = _label.orEmpty()


    companion object {
        const val FRIEND = "friend"
        const val LOVER = "lover"
        const val CRUSH = "crush"
        const val ADMIRER = "admirer"
    }
}
