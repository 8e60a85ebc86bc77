/*
 * Gson-mapped loyalty dashboard whose nullable backing fields are read through getters that put in
 * a default when the field is null.
 */
package com.evvania.android.data.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor on
 * the JVM, and Gson can use it to fill absent keys with these defaults. An explicit JSON null
 * still overwrites a field with null, and the getters below cover that case.
 */
class LoyaltyDashboard(
    @SerializedName("id") private val _id: String? = "",
    @SerializedName("current_tier") private val _currentTier: String? = "",
    @SerializedName("amount_spent") private val _amountSpent: Int? = 0,
    @SerializedName("pending_amount_spent") private val _pendingAmountSpent: Int? = 0,
    @SerializedName("loyalty_points") private val _loyaltyPoints: Int? = 0,
    @SerializedName("pending_loyalty_points") private val _pendingLoyaltyPoints: Int? = 0,
    @SerializedName("tier_renewal_date") private val _tierRenewalDate: String? = "",
    @SerializedName("max_points") private val _maxPoints: Int? = 0,
    @SerializedName("points_multiplier") private val _pointsMultiplier: Int? = 1,
    @SerializedName("tiers") private val _tiers: List<LoyaltyTier>? = emptyList(),
    @SerializedName("perks") private val _perks: List<LoyaltyPerk>? = emptyList()
) {

    val id get() = _id ?: ""
    val currentTier get() = _currentTier ?: ""
    val amountSpent get() = _amountSpent ?: 0
    val pendingAmountSpent get() = _pendingAmountSpent ?: 0
    val loyaltyPoints get() = _loyaltyPoints ?: 0
    val pendingLoyaltyPoints get() = _pendingLoyaltyPoints ?: 0
    val tierRenewalDate get() = _tierRenewalDate ?: ""
    val maxPoints get() = _maxPoints ?: 0
    /**
     * Falls back to 1 rather than 0, the same as the constructor default.
     */
    val pointsMultiplier get() = _pointsMultiplier ?: 1
    /**
     * A null or missing list becomes an empty list, so callers can iterate without a null check.
     */
    val tiers get() = _tiers ?: emptyList()
    val perks get() = _perks ?: emptyList()
}
