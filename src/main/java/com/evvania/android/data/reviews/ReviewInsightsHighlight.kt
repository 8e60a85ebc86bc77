/*
 * Parcelable review excerpt read by Gson, where each getter replaces a missing field with 0 or an
 * empty string so callers never see null.
 */
package com.evvania.android.data.reviews

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewInsightsHighlight(
  @SerializedName("id") private val _id: Int?,
  @SerializedName("content") private val _content: String?,
  @SerializedName("mention") private val _mention: String?
) : Parcelable {

  val id: Int
    get() = _id ?: 0

  val content: String
    get() = _content.orEmpty()

  val mention: String
    get() = _mention.orEmpty()
}
