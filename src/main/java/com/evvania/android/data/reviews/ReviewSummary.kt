/*
 * Holds a Gson-mapped review response: the total count, a breakdown keyed score_5 down to score_1,
 * and the review list. Summary is an inner class, so each instance is tied to an enclosing
 * ReviewSummary.
 */
package com.evvania.android.data.reviews

import com.google.gson.annotations.SerializedName

class ReviewSummary(
        @SerializedName("total_reviews") val totalReviews: Int,
        @SerializedName("summary") val summary: Summary,
        @SerializedName("reviews") val reviews: List<CustomerReview>
) {
    inner class Summary(
            @SerializedName("score_5") val score5: Int,
            @SerializedName("score_4") val score4: Int,
            @SerializedName("score_3") val score3: Int,
            @SerializedName("score_2") val score2: Int,
            @SerializedName("score_1") val score1: Int
    )
}
