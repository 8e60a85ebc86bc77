/*
 * Gson model of the skipped object: whether a skip already happened, with a nullable date, month
 * and year for it.
 */
package com.evvania.android.data.elite.dashboard

import com.google.gson.annotations.SerializedName

class EliteSkipDetailsSkipped(@SerializedName("already_skipped") val alreadySkipped: Boolean, @SerializedName("skipped_at") val skippedAt: String? = null, @SerializedName("skipped_month") val skippedMonth: Int? = null, @SerializedName("skipped_year") val skippedYear: Int? = null)
