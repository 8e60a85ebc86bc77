/*
 * Chooses the order confirmation title and subtitle by how many items were kept: none, some, or
 * all of them.
 */
package com.evvania.android.data.elite.order

class EliteOrderConfirmationHeader(
    private val items: List<EliteOrderReviewItem>,
    private val itemsKeptIds: List<String>
) {

    fun title(): String {
        return if (itemsKeptIds.isNotEmpty()) {
            "We love a good match story!"
        } else {
            "That's a bummer!"
        }
    }

    fun subtitle(): String {
        if (itemsKeptIds.isEmpty()) {
            return "Sorry this month's items weren't a match. We will share this feedback with your Stylist for your future box. Here's whats next."
        }

        // Reached only with at least one kept ID; equal sizes count as everything kept, so 3 items
        // with 3 kept IDs gives the all-set text.
        return if (items.size == itemsKeptIds.size) {
            "We're so happy you loved your stylist picks this month. You're all set"
        } else {
            "We're so happy you loved your stylist picks this month. Here's whats next."
        }
    }
}
