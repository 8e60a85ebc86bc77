/*
 * Parcelable top-level review-insights result parsed by Gson, holding the summary text and its
 * keyword list, with missing values read as an empty string or an empty list.
 */
package com.evvania.android.data.reviews

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewInsightsSummary(
  @SerializedName("summary") private val _summary: String?,
  @SerializedName("keywords") private val _keywords: List<ReviewInsightsKeyword>?
) : Parcelable {

  val summary: String
    get() = _summary.orEmpty()

  val keywords: List<ReviewInsightsKeyword>
    get() = _keywords.orEmpty()
}
