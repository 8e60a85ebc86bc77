/*
 * Pairs an operator string with a list of integer category IDs and makes the pair Parcelable, so
 * it can be nested in OfferFilter's parcel. The writer emits the operator, then a count and each
 * value, and CREATOR reads them back in that order.
 */
package com.evvania.android.data.offer

import android.os.Parcel
import android.os.Parcelable

data class OfferFilterCategoryIds(

    val operator: String,
    val values: List<Int>

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(operator)

        // The count marks where the integers stop. For values 3 and 7, the parcel holds 2, 3, 7
        // after the operator.
        out.writeInt(values.size)

        for (value in values) {
            out.writeInt(value)
        }
    }

    companion object {

        @JvmField
        val CREATOR : Parcelable.Creator<OfferFilterCategoryIds> = object : Parcelable.Creator<OfferFilterCategoryIds> {

            override fun createFromParcel(parcel: Parcel): OfferFilterCategoryIds {

                // Operator
                val operator = parcel.readString()

                // Values
                val valuesSize = parcel.readInt()
                val values = ArrayList<Int>(valuesSize)

                for (i in 0 until valuesSize) {
                    val value = parcel.readInt()
                    values.add(value)
                }

                // The operator property is non-null, so parcels written by writeToParcel always
                // carry a string here and the !! holds.
                return OfferFilterCategoryIds(
                    operator!!,
                    values
                )
            }

            override fun newArray(size: Int): Array<OfferFilterCategoryIds?> {
                return arrayOfNulls(size)
            }
        }
    }
}
