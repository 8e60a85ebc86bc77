/*
 * Carries a nullable list of amids from a recommendations response, empty unless supplied.
 */
package com.evvania.android.data.catalog.recommendations

class RecommendationsAPIResponse(
    val amids: List<String>? = emptyList()
)
