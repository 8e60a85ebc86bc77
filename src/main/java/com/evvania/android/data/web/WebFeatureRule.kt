/*
 * Models a Gson-parsed rule that groups features under an enabled flag and a list of segment
 * groups. The segments act as exclusions: a rule applies to a customer only when none of the
 * customer's segment values appear in any segment. The two readers then take the first enabled
 * feature of the matching kind and return its value, or an empty result when the rule is disabled,
 * excluded or has no such feature.
 */
package com.evvania.android.data.web

import com.evvania.android.data.Segment
import com.google.gson.annotations.SerializedName

data class WebFeatureRule(
    @SerializedName("name") private val _name: String?,
    @SerializedName("enabled") private val _enabled: Boolean?,
    @SerializedName("features") private val _features: List<WebFeature>?,
    @SerializedName("segments") private val _segments: List<List<Segment>>?
) {
    val name: String get() = _name.orEmpty()
    val enabled: Boolean get() = _enabled.orFalse()
    val features: List<WebFeature> get() = _features ?: emptyList()
    val segments: List<List<Segment>> get() = _segments ?: emptyList()

    fun isEligible(): Boolean = enabled && features.any { it.code in WebFeature.ELIGIBLE_FEATURE_CODES }

    fun getLoyaltyDoublePointsCategoryIds(customerSegmentValues: List<String>): List<Int> {
        // For example customer values ["gold"] against a segment with values ["gold", "new"] make
        // acceptAll false, while a rule with no segments accepts everyone.
        val acceptAll = segments.flatten().none { customerSegmentValues.intersect(it.values.toSet()).isNotEmpty() }
        val feature = features.find { it.enabled && it.containsLoyaltyDoublePointsConfig() }
        return if (enabled && acceptAll && feature != null) {
            feature.getLoyaltyDoublePointsCategoryIds()
        } else {
            emptyList()
        }
    }

    fun getVipChargeAmount(customerSegmentValues: List<String>): String {
        val acceptAll = segments.flatten().none { customerSegmentValues.intersect(it.values.toSet()).isNotEmpty() }
        val feature = features.find { it.enabled && WebFeature.VIP_CHARGE_CODE == it.code }

        return if (enabled && acceptAll && feature != null) {
            feature.vipChargeAmount()
        } else {
            ""
        }
    }
}
