/*
 * Carries an item's image URL and optional overlay text across Android Parcel boundaries, writing
 * and reading the two strings in the same fixed order.
 */
package com.evvania.android.ui.elite.box.data

import android.os.Parcel
import android.os.Parcelable

class EliteBoxItem(
    val imageUrl: String,
    val overlayText: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
        out.writeString(overlayText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EliteBoxItem> = object : Parcelable.Creator<EliteBoxItem> {
            override fun createFromParcel(parcel: Parcel): EliteBoxItem {
                // Reads must follow writeToParcel's order; the !! throws if the first string comes
                // back null.
                return EliteBoxItem(
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EliteBoxItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
