/*
 * Holds a payment intent's id and client secret parsed from JSON; a missing field reads as an
 * empty string.
 */
package com.evvania.android.data.checkout

import com.google.gson.annotations.SerializedName

data class PaymentIntent(
    @SerializedName("payment_intent_id")
    private val _id: String?,
    @SerializedName("payment_intent_client_secret")
    private val _clientSecret: String?
) {
    val id: String
        get() = _id ?: ""
    val clientSecret: String
        get() = _clientSecret ?: ""
}
