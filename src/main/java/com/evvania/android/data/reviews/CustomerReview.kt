/*
 * Holds one customer review parsed by Gson, turning each nullable raw field into a non-null value
 * with a default, and maps the fit label to a numeric score through the Fit constants.
 */
package com.evvania.android.data.reviews

import com.google.gson.annotations.SerializedName

class CustomerReview(
  @SerializedName("yotpo_user_name") private val _userName: String?,
  @SerializedName("title") private val _title: String?,
  @SerializedName("content") private val _content: String?,
  @SerializedName("recommend") private val _recommend: String?,
  @SerializedName("score") private val _rating: Float?,
  @SerializedName("fit") private val _fit: String?
) {
  val userName: String
    get() = _userName.orEmpty()

  val title: String
    get() = _title.orEmpty()

  val content: String
    get() = _content.orEmpty()

  /**
   * A missing recommend value reads as "Yes", not as empty.
   */
  val recommend: String
    get() = _recommend ?: "Yes"

  val rating: Float
    get() = _rating ?: 0.0f

  val fit: String
    get() = _fit ?: Fit.TRUE_TO_SIZE

  /**
   * Any unrecognised fit text, such as "Slim", scores 2, the same as true to size or a missing
   * fit.
   */
  val fitScore: Int
    get() = when (fit) {
      Fit.TRUE_TO_SIZE -> Fit.TRUE_TO_SIZE_SCORE
      Fit.RUNS_SMALL -> Fit.RUNS_SMALL_SCORE
      Fit.RUNS_LARGE -> Fit.RUNS_LARGE_SCORE
      else -> Fit.TRUE_TO_SIZE_SCORE
    }
}
