/*
 * Models an offer action whose JSON value may be a scalar or an array, read out as int or string
 * lists and carried across a Parcel. The value travels as its JSON text and Gson parses it back,
 * after the three string fields in the same fixed order.
 */
package com.evvania.android.data.offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class OfferAction(
    val type: String,
    val operator: String,
    @SerializedName("apply_mode") val applyMode: String,
    private val value: JsonElement
) : Parcelable {
    /**
     * A value of [3, 5] gives [3, 5] and 7 gives [7]; an object or JSON null gives an empty list,
     * and a non-numeric string makes asInt throw.
     */
    fun intValues(): List<Int> = when {
        value.isJsonArray -> value.asJsonArray.map { it.asInt }
        value.isJsonPrimitive -> listOf(value.asInt)
        else -> emptyList()
    }

    /**
     * Numbers come back as text, so a value of 7 gives ["7"].
     */
    fun stringValues(): List<String> = when {
        value.isJsonArray -> value.asJsonArray.map { it.asString }
        value.isJsonPrimitive -> listOf(value.asString)
        else -> emptyList()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(operator)
        out.writeString(applyMode)
        out.writeString(value.toString())
    }

    class Creator : Parcelable.Creator<OfferAction> {
        override fun createFromParcel(parcel: Parcel) = OfferAction(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            Gson().fromJson(parcel.readString(), JsonElement::class.java)
        )

        override fun newArray(size: Int) = arrayOfNulls<OfferAction>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferAction> = Creator()
    }
}
