/*
 * Holds one feature flag parsed by Gson, with nullable backing fields behind non-null getters. A
 * loyalty feature may carry a comma-separated list of double-points category ids in its config,
 * and a vip charge feature may carry a price string. Both readers return an empty result instead
 * of throwing.
 */
package com.evvania.android.data.web

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class WebFeature(
    @SerializedName("code") private val _code: String?,
    @SerializedName("enabled") private val _enabled: Boolean?,
    @SerializedName("config") private val _config: JsonElement?
) {
    companion object {
        const val LOYALTY_CODE = "loyalty"
        const val DOUBLE_POINTS_CATEGORY_IDS_KEY = "doublePointsCatIds"
        const val VIP_CHARGE_CODE = "vip.charge"
        val ELIGIBLE_FEATURE_CODES = listOf(LOYALTY_CODE, VIP_CHARGE_CODE)

        const val PRICE_KEY = "price"
    }

    val code: String get() = _code.orEmpty()
    val enabled: Boolean get() = _enabled.orFalse()
    /**
     * A missing or non-object config reads as a fresh empty object, so the has() check below needs
     * no null guard.
     */
    val config: JsonObject get() = if (_config == null || !_config.isJsonObject) JsonObject() else _config.asJsonObject

    fun containsLoyaltyDoublePointsConfig(): Boolean =
        LOYALTY_CODE == code && config.has(DOUBLE_POINTS_CATEGORY_IDS_KEY)

    fun getLoyaltyDoublePointsCategoryIds(): List<Int> {
        if (!containsLoyaltyDoublePointsConfig()) return emptyList()
        // For example "3, 7,12" gives [3, 7, 12]; any non-number entry, including the empty one a
        // trailing comma leaves, empties the whole list.
        return try {
            config
                .get(DOUBLE_POINTS_CATEGORY_IDS_KEY)
                .asString.split(",")
                .map { item -> item.trim().toInt() }
        } catch (ignore: Exception) {
            emptyList()
        }
    }

    fun vipChargeAmount(): String {
        return try {
            config.get(PRICE_KEY).asString
        } catch (ignore: Exception) {
            return ""
        }
    }
}
