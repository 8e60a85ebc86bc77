/*
 * Holds a product label parsed by Gson from the "type", "value" and "label" keys and lets it
 * travel in a Parcel. Parceling writes the raw nullable fields in type, value, label order, and
 * CREATOR reads them back in that same order. Because of this, a missing field stays null after
 * the round trip instead of taking the getters' fallback.
 */
package com.evvania.android.data.catalog.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Contains information about product labels. Examples of labels:
 * - Limited Edition,
 * - Pre-order,
 * - New product style,
 * - etc.
 */
data class ProductLabel(@SerializedName("type") private val _type: String?,
                        @SerializedName("value") private val _value: String?,
                        @SerializedName("label") private val _label: String?): Parcelable {

    /**
     * The TYPE_ constants are compared against type and the VALUE_ constants against value;
     * isLowInStock pairs TYPE_SCARCITY with VALUE_LOW_IN_STOCK.
     */
    companion object {
        const val TYPE_NOVELTY = "novelty"
        const val TYPE_SCARCITY = "scarcity"
        const val TYPE_SOCIAL = "social"

        const val VALUE_LIMITED_EDITION = "limited-edition"
        const val VALUE_LOW_IN_STOCK = "low-stock"
        const val VALUE_NEW_SISTER = "new-sister"
        const val VALUE_NEW_STYLE = "new-style"
        const val VALUE_PREORDER = "pre-order"

        @JvmField val CREATOR: Parcelable.Creator<ProductLabel> = object : Parcelable.Creator<ProductLabel> {
            // Reads the three strings in the order writeToParcel wrote them, so a null that was
            // written comes back as null.
            override fun createFromParcel(parcel: Parcel) = ProductLabel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductLabel>(size)
        }
    }

    /*
       Any of the parsed fields may be null: in that case an empty String
       is returned instead.
     */

    val type: String
        get() = _type ?: ""

    val value: String
        get() = _value ?: ""

    val label: String
        get() = _label ?: ""

    /**
     * Both parts must match, e.g. type "scarcity" with value "limited-edition" gives false.
     */
    fun isLowInStock() = TYPE_SCARCITY == type && VALUE_LOW_IN_STOCK == value

    override fun describeContents() = 0

    /**
     * Writes the backing fields rather than the getters so nulls are preserved; the order must
     * stay in step with createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(_type)
        writeString(_value)
        writeString(_label)
    }
}
