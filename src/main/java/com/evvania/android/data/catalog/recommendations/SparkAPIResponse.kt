/*
 * Exposes the amid of each entry in the Gson-parsed data array, in response order.
 */
package com.evvania.android.data.catalog.recommendations

import com.google.gson.annotations.SerializedName

/**
 * deserialised data from Spark Recommendations API
 */

data class SparkAPIResponse(@SerializedName("data") private val _results: List<RecommendationResult>?) {

    val amids: List<String> get() = results.map { it.amid }

    data class RecommendationResult(val amid: String)

    /**
     * A missing data array yields no amids rather than null.
     */
    private val results: List<RecommendationResult> get() = _results ?: emptyList()
}
