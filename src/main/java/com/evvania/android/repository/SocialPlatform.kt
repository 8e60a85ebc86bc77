/*
 * Pairs a platform name with an optional handle and implements Parcelable by hand. writeToParcel
 * writes the name and then the handle, and Creator reads them back in the same order, so the two
 * must change together. A null name slot makes createFromParcel throw.
 */
package com.evvania.android.repository

import android.os.Parcel
import android.os.Parcelable

class SocialPlatform(
        private val name: String,
        val handle: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(handle)
    }

    class Creator : Parcelable.Creator<SocialPlatform> {
        override fun createFromParcel(parcel: Parcel): SocialPlatform {
            return SocialPlatform(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<SocialPlatform?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialPlatform> = Creator()
    }
}
