/*
 * Builds a recommendations request body from the current customer. It combines the customer id, a
 * fixed count of 20, the bra, cup and dress sizes, and any interactions passed in.
 */
package com.evvania.android.data.catalog.recommendations

import com.evvania.android.managers.customer.CustomerManager

data class RecommendationsYouMayLikeRequestPayload(
    val user: String,
    val k: Int = 20,
    val sizes: Map<String, String>,
    val interactions: List<String>
) {
    companion object {
        /**
         * A missing customer or size becomes an empty string, so all three size keys are always
         * present.
         */
        fun from(customerManager: CustomerManager, interactions: List<String> = emptyList()) = RecommendationsYouMayLikeRequestPayload(
            user = customerManager.id,
            k = 20,
            sizes = mapOf(
                "bra" to customerManager.customer?.braSize.orEmpty(),
                "cup" to customerManager.customer?.cupSize.orEmpty(),
                "dress" to customerManager.customer?.dressSize.orEmpty()
            ),
            interactions = interactions
        )
    }
}
