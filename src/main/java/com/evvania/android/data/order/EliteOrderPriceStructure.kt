/*
 * Wraps the list of EliteOrderTotal rows for one price combination and parcels it as a count
 * followed by each total.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable

@Suppress("MemberVisibilityCanBePrivate")
class EliteOrderPriceStructure(val totals: List<EliteOrderTotal>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totals.size)
        totals.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EliteOrderPriceStructure> {
            override fun newArray(size: Int): Array<EliteOrderPriceStructure?> = arrayOfNulls(size)

            // Reads the count first, then that many totals; a count of 0 or less produces an empty
            // list.
            override fun createFromParcel(source: Parcel): EliteOrderPriceStructure = EliteOrderPriceStructure(
                totals = (0 until source.readInt()).map { EliteOrderTotal.CREATOR.createFromParcel(source) }
            )
        }
    }
}
