/*
 * Wraps one AnalyticsListingInfo so product screens can carry listing context through a Parcel,
 * delegating both writing and reading to that type.
 */
package com.evvania.android.analytics.googleanalytics

import android.os.Parcel
import android.os.Parcelable

data class ProductExtraTrackingInfo(
    val listingInfo: AnalyticsListingInfo
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes nothing of its own, so the parcel layout is exactly the listing info's and must
        // match the CREATOR read below.
        listingInfo.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductExtraTrackingInfo> {

            override fun createFromParcel(parcel: Parcel) = ProductExtraTrackingInfo(
                listingInfo = AnalyticsListingInfo.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ProductExtraTrackingInfo?> = arrayOfNulls(size)
        }
    }
}
