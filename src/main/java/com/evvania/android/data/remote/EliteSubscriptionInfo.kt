/*
 * Holds elite subscription billing details, with Gson mapping the styling_fee, transaction_id and
 * payment_type JSON keys.
 */
package com.evvania.android.data.remote

import com.google.gson.annotations.SerializedName

data class EliteSubscriptionInfo(
        @SerializedName("styling_fee")
        val stylingFee: Int,
        @SerializedName("transaction_id")
        val transactionId: String,
        @SerializedName("payment_type")
        val paymentType: String)
