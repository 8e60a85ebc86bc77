/*
 * Builds the review header: a title from the customer name and a fixed question.
 */
package com.evvania.android.data.elite.order

class EliteOrderReviewHeader(private val customerName: String) {

    fun title() = "$customerName,"

    fun subtitle() = "What did you think of this month's picks?"
}
