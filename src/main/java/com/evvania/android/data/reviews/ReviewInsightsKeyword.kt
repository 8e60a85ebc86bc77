/*
 * Parcelable review-insight keyword parsed by Gson, with getters that fall back to an empty
 * string, zero counts or an empty highlight list. Its type string is compared with two fixed
 * values to classify sentiment.
 */
package com.evvania.android.data.reviews

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewInsightsKeyword(
  @SerializedName("name") private val _name: String?,
  @SerializedName("type") private val _type: String?,
  @SerializedName("positive_count") private val _positiveCount: Int?,
  @SerializedName("negative_count") private val _negativeCount: Int?,
  @SerializedName("reviews") private val _reviews: List<ReviewInsightsHighlight>?
) : Parcelable {

  companion object {
    private const val POSITIVE = "positive"
    private const val NEGATIVE = "negative"
  }

  val name: String
    get() = _name.orEmpty()

  val type: String
    get() = _type.orEmpty()

  val positiveCount: Int
    get() = _positiveCount ?: 0

  val negativeCount: Int
    get() = _negativeCount ?: 0

  val reviews: List<ReviewInsightsHighlight>
    get() = _reviews.orEmpty()

  /**
   * The match is exact and case-sensitive, so a type such as "Positive" or an empty type makes
   * both flags false.
   */
  val isPositive: Boolean
    get() = type == POSITIVE

  val isNegative: Boolean
    get() = type == NEGATIVE
}
