/*
 * Parses the review questions from elite_order_review_questions.json with a Gson type token into a
 * top-level list, built once when this file's class first loads.
 */
@file:JvmName("EliteOrderReviewItemWidgetKt")

package com.evvania.android.ui.elite.order.review.widget

import com.evvania.android.util.StringUtils
import com.google.gson.reflect.TypeToken

val questions: List<EliteOrderReviewQuestion> =
  StringUtils.fromJson<List<EliteOrderReviewQuestion>>("elite_order_review_questions.json", object : TypeToken<List<EliteOrderReviewQuestion?>?>() {}.type)
