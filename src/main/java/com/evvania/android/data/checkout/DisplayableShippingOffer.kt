/*
 * Holds the visibility, labels and current and maximum progress for a shipping-offer progress
 * display, and lets the object be passed through a Parcel.
 */
package com.evvania.android.data.checkout

import android.os.Parcel
import android.os.Parcelable

/**
 * Display state of the shipping offer progress; only a marker is written to a parcel.
 */
class DisplayableShippingOffer : Parcelable {

    var isVisible: Boolean = false
    var titleLabel: String = ""
    var subtitleLabel: String = ""
    var legendLeftLabel: String = ""
    var legendRightLabel: String = ""
    var currentProgress: Int = 0
    var maxProgress: Int = 0

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DisplayableShippingOffer> {

        override fun createFromParcel(parcel: Parcel): DisplayableShippingOffer {
            // Consumes the one int that writeToParcel wrote so later reads stay aligned; every
            // field of the returned object holds its default value.
            parcel.readInt()
            return DisplayableShippingOffer()
        }

        override fun newArray(size: Int): Array<DisplayableShippingOffer?> {
            return arrayOfNulls(size)
        }

    }

}
