/*
 * Pairs a Product with a flag for showing recommendations so both can pass through a Parcel as one
 * object.
 */
package com.evvania.android.data.catalog.product

import android.os.Parcel
import android.os.Parcelable

data class ProductQuickInfo(
    val product: Product,
    val displayRecommendations: Boolean
): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductQuickInfo> = object : Parcelable.Creator<ProductQuickInfo> {
            // The !! throws if the product read back is null, and the flag is true for any nonzero
            // int.
            override fun createFromParcel(parcel: Parcel) = ProductQuickInfo(
                parcel.readParcelable(ProductQuickInfo::class.java.classLoader)!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductQuickInfo>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(product, flags)
        // The Boolean goes through writeInt as 1 or 0, matching the nonzero check on read.
        writeInt(if (displayRecommendations) 1 else 0)
    }
}
