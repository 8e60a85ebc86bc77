/*
 * Holds a saved payment method parsed from JSON that can also be passed as a Parcelable. Every
 * backing field is nullable and defaults in the constructor, and each public getter maps null to
 * an empty string or false. The raw type string is turned into a PaymentMethodType, and any
 * unrecognised or missing type becomes Unknown.
 */
package com.evvania.android.data.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Only the ten constructor fields are parcelled; the getters recompute their values from those
 * fields.
 */
@Parcelize
data class PaymentMethod(
    @SerializedName("id")
    private val _id: String? = null,
    @SerializedName("card_holder_name")
    private val _card_holder_name: String? = null,
    @SerializedName("expiration_month")
    private val _expiration_month: String? = null,
    @SerializedName("expiration_year")
    private val _expiration_year: String? = null,
    @SerializedName("masked_number")
    private val _masked_number: String? = null,
    @SerializedName("type")
    private val _type: String? = null,
    @SerializedName("brand")
    private val _brand: String? = null,
    @SerializedName("is_default")
    private val _is_default: Boolean? = false,
    @SerializedName("is_expired")
    private val _is_expired: Boolean? = false,
    @SerializedName("is_prepaid")
    private val _is_prepaid: Boolean? = false
) : Parcelable {
    val id: String
        get() = _id ?: ""

    val cardHolderName: String
        get() = _card_holder_name ?: ""

    val expirationMonth: String
        get() = _expiration_month ?: ""

    val expirationYear: String
        get() = _expiration_year ?: ""

    /**
     * Returned exactly as received; no masking happens here.
     */
    val maskedNumber: String
        get() = _masked_number ?: ""

    /**
     * Matching is exact and case-sensitive, so "Card", null or any other unlisted value gives
     * Unknown.
     */
    val type: PaymentMethodType
        get() = when (_type) {
            "card" -> PaymentMethodType.CreditCard
            "apple_pay" -> PaymentMethodType.ApplePay
            "google_pay" -> PaymentMethodType.GooglePay
            "klarna" -> PaymentMethodType.Klarna
            else -> PaymentMethodType.Unknown
        }

    val brand: String
        get() = _brand ?: ""

    /**
     * Null flags read as false here, as they do in the constructor defaults.
     */
    val isDefault: Boolean
        get() = _is_default ?: false

    val isExpired: Boolean
        get() = _is_expired ?: false

    val isPrepaid: Boolean
        get() = _is_prepaid ?: false
}
