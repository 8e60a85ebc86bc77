/*
 * Describes how an offer is shown: a type, an optional label and extra description, and a value
 * and computed price that callers may overwrite. label() and description turn the nullable label
 * and extra into empty strings, and parceling writes the fields in a fixed order that the Creator
 * reads back, with the optional extra marked by a leading flag.
 */
package com.evvania.android.data.offer

import android.os.Parcel
import android.os.Parcelable

data class OfferDisplay(
    val type: String = "",
    private val label: String? = "",
    private val extra: OfferDisplayExtra? = null,
    var value: Float = 0f,
    var computedPrice: Float = 0f
) : Parcelable {

    /**
     * Yields an empty string both when extra is null and when its short_description is empty.
     */
    val description: String
        get() = if (extra?.short_description.isNullOrEmpty()) "" else extra!!.short_description

    fun label(): String {
        return label ?: ""
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        // The label may be null here; readString returns it as null, so the nullable field
        // survives the round trip.
        out.writeString(label)
        // A 0 flag means no extra. A 1 is followed by the extra's own fields, which
        // createFromParcel reads inline through OfferDisplayExtra.CREATOR.
        if (extra == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            extra.writeToParcel(out, flags)
        }
        out.writeFloat(value)
        out.writeFloat(computedPrice)
    }

    data class OfferDisplayExtra(
        val short_description: String
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(short_description)
        }

        class Creator : Parcelable.Creator<OfferDisplayExtra> {
            override fun createFromParcel(parcel: Parcel) = OfferDisplayExtra(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<OfferDisplayExtra>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OfferDisplayExtra> = Creator()
        }
    }

    class Creator : Parcelable.Creator<OfferDisplay> {
        override fun createFromParcel(parcel: Parcel) = OfferDisplay(
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null
            else OfferDisplayExtra.CREATOR.createFromParcel(parcel),
            parcel.readFloat(),
            parcel.readFloat()
        )

        override fun newArray(size: Int) = arrayOfNulls<OfferDisplay>(size)
    }

    companion object {

        const val TYPE_HIDDEN = "hidden"

        @JvmField
        val CREATOR: Parcelable.Creator<OfferDisplay> = Creator()
    }
}
