/*
 * Holds an offer condition's type and its JSON value read as ints, and parcels the type then the
 * value's JSON text, which the Creator reads back in that order and parses with Gson.
 */
package com.evvania.android.data.offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement

data class OfferCondition(
    val type: String,
    private val value: JsonElement
) : Parcelable {
    /**
     * A scalar gives a one-item list and an array maps each element, while an object or JSON null
     * gives an empty list.
     */
    fun values(): List<Int> = when {
        value.isJsonArray -> value.asJsonArray.map { it.asInt }
        value.isJsonPrimitive -> listOf(value.asInt)
        else -> emptyList()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(value.toString())
    }

    class Creator : Parcelable.Creator<OfferCondition> {
        override fun createFromParcel(parcel: Parcel) = OfferCondition(
            parcel.readString()!!,
            Gson().fromJson(parcel.readString(), JsonElement::class.java)
        )

        override fun newArray(size: Int) = arrayOfNulls<OfferCondition>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferCondition> = Creator()
    }
}
