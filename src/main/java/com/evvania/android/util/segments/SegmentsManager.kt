/*
 * Reads single values out of a user's customer segments, where each segment has a type and a list
 * of string lists. Every single-value getter delegates to segmentValue with a fixed type name. The
 * experiment getter instead builds a map from every inner list of the "experiment" segment.
 */
package com.evvania.android.util.segments

import com.evvania.android.data.UserModel

object SegmentsManager {
    @JvmStatic
    fun getBodyTypeFromSegments(segments: List<UserModel.CustomerSegment>): String =
            segmentValue(segments, "body_type")

    @JvmStatic
    fun getMembershipFromSegments(segments: List<UserModel.CustomerSegment>): String =
            segmentValue(segments, "membership")

    @JvmStatic
    fun getRegistrationAgeFromSegments(segments: List<UserModel.CustomerSegment>): String =
            segmentValue(segments, "registration_age")

    @JvmStatic
    fun getEliteBlocklistFromSegments(segments: List<UserModel.CustomerSegment>): String =
            segmentValue(segments, "blocklist")

    @JvmStatic
    fun getEliteBoxCountFromSegments(segments: List<UserModel.CustomerSegment>): String =
            segmentValue(segments, "box_count")

    @JvmStatic
    fun getEliteBoxFrequencyFromSegments(segments: List<UserModel.CustomerSegment>): String =
            segmentValue(segments, "box_frequency")

    @JvmStatic
    fun getLastPurchaseFromSegments(segments: List<UserModel.CustomerSegment>): String =
            segmentValue(segments, "last_purchase")

    @JvmStatic
    fun getLoyaltyTierFromSegments(segments: List<UserModel.CustomerSegment>): String =
            segmentValue(segments, "loyalty")

    @JvmStatic
    fun getWebExperimentSegments(segments: List<UserModel.CustomerSegment>): Map<String, String> {
        // Only the first segment whose type is "experiment" is read, and a user without one gets
        // an empty map.
        val segment = segments.find { it.type == "experiment" } ?: return mapOf()
        // Maps each experiment name to the part after the last "-" of its variant
        return segment.segments.associate {
            // Each key is the first element of an inner list, so an empty inner list yields "" to
            // "". If two lists share a name, associate keeps the later one. A single-element list
            // ["a-b"] gives "a-b" to "b".
            it.firstOrNull().orEmpty() to it.lastOrNull().orEmpty().split("-").lastOrNull().orEmpty()
        }
    }

    /**
     * Returns the last element of the first inner list of the first segment matching type. It
     * falls back to "" when no segment matches or the list is empty. For example, [["x", "y"]]
     * gives "y".
     */
    private fun segmentValue(segments: List<UserModel.CustomerSegment>, type: String): String =
            segments
                    .find { it.type == type }
                    ?.segments
                    ?.run { if (isNotEmpty() && !first().isNullOrEmpty()) first().last() else "" }
                    ?: ""
}
