/*
 * Makes a handler and image pair Parcelable by hand. Both strings are written in order and read
 * back in that same order through the CREATOR field that Android looks up.
 */
package com.evvania.android.data.social

import android.os.Parcel
import android.os.Parcelable

data class SocialProfile(val handler: String, val image: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(handler)
        out.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SocialProfile> {
        override fun createFromParcel(parcel: Parcel): SocialProfile {
            // The reads must follow writeToParcel's order, and the !! throws if either string came
            // back null.
            return SocialProfile(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SocialProfile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialProfile> = Creator()
    }

}
