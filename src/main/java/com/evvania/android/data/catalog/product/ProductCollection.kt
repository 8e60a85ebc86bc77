/*
 * Bundles a name, an amids string list, analytics listing info and a selected position (0 unless
 * given) so the group can be passed through a Parcel.
 */
package com.evvania.android.data.catalog.product

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo

data class ProductCollection(
    val name: String,
    val amids: List<String>,
    val listingInfo: AnalyticsListingInfo,
    val selectedPosition: Int = 0,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeStringList(amids)
        listingInfo.writeToParcel(out, flags)
        out.writeInt(selectedPosition)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<ProductCollection> {
            // Fields are read in the order writeToParcel wrote them; the !! assertions rely on
            // name and amids never being written as null, which their non-null types ensure.
            override fun createFromParcel(parcel: Parcel) = ProductCollection(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                AnalyticsListingInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductCollection>(size)
        }
    }
}
