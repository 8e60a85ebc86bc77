/*
 * Wraps recommendation results and exposes their ids through amids(), which treats a missing
 * results list as empty.
 */
package com.evvania.android.data.catalog.recommendations

data class RecommendationsRetailAPIResponse(
    private val results: List<RecommendationResult>? = emptyList()
) {
    data class RecommendationResult(
        val id: String
    )

    fun amids(): List<String> {
        return (results ?: emptyList()).map { it.id }
    }
}
