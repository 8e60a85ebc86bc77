/*
 * Carries product gallery data between Android components through a hand-written Parcelable form.
 * writeToParcel emits the permalink, the current item, the item count and then each item. Creator
 * reads the fields back in that same order, so the two sides must change together.
 */
package com.evvania.android.data.gallery

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.evvania.android.data.catalog.product.ProductGalleryItem

/**
 * Gallery data: the product permalink, the currently selected item and all gallery items.
 */
data class GalleryInfo(
    val permalink: String,
    val currentItem: ProductGalleryItem,
    val items: List<ProductGalleryItem>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(permalink)
            currentItem.writeToParcel(dest, flags)
            // The count goes before the items so createFromParcel knows how many to read; three
            // items write 3 and then three item records.
            writeInt(items.size)
            items.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryInfo> = Creator()
    }

    class Creator : Parcelable.Creator<GalleryInfo> {
        override fun createFromParcel(parcel: Parcel): GalleryInfo {
            // Reads in exactly the write order; readString()!! throws if a null sits where the
            // permalink should be.
            return GalleryInfo(
                permalink = parcel.readString()!!,
                currentItem = parcelableCreator<ProductGalleryItem>().createFromParcel(parcel),
                items = List(parcel.readInt()) { parcelableCreator<ProductGalleryItem>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<GalleryInfo?> = arrayOfNulls(size)
    }
}
