/*
 * Gson model of can_skip: whether skipping is allowed from the dashboard or the unsubscription
 * funnel, and the target month and year.
 */
package com.evvania.android.data.elite.dashboard

import com.google.gson.annotations.SerializedName

class EliteSkipDetailsCanSkip(@SerializedName("from_dashboard") val fromDashboard: Boolean, @SerializedName("unsubscription_funnel") val fromUnsubscriptionFunnel: Boolean, @SerializedName("skip_month") val skipMonth: Int, @SerializedName("skip_year") val skipYear: Int)
