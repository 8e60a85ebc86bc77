/*
 * Maps a Gson-parsed results list to its id values, treating an absent list as empty.
 */
package com.evvania.android.data.catalog.recommendations

import com.google.gson.annotations.SerializedName

/**
 * deserialised data from Retail API response
 */

data class RetailAPIResponse(@SerializedName("results") private val _results: List<RecommendationResult>?) {

    /**
     * Keeps the response order, with one id per result.
     */
    val amids: List<String> get() = results.map { it.id }

    data class RecommendationResult(val id: String)

    private val results: List<RecommendationResult> get() = _results ?: emptyList()
}
