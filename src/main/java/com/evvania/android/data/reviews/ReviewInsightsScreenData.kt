/*
 * Parcelable bundle of a product, its insights summary and the chosen keyword, carried together as
 * one value.
 */
package com.evvania.android.data.reviews

import android.os.Parcelable

import com.evvania.android.data.catalog.product.Product
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewInsightsScreenData(
  val product: Product,
  val summary: ReviewInsightsSummary,
  val selectedKeyword: ReviewInsightsKeyword
) : Parcelable
