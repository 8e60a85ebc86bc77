/*
 * Parcelable holder of reviewed order items and the IDs of those kept, from which the header and
 * summary view models are built over the same two lists. Parcelling writes the item count, each
 * item, then the kept-ID list, and the creator must read them back in exactly that order.
 */
package com.evvania.android.data.elite.order

import android.os.Parcel
import android.os.Parcelable

class EliteOrderConfirmation(private val items: List<EliteOrderReviewItem>, private val itemsKeptIds: List<String>) :
    Parcelable {

    fun header(): EliteOrderConfirmationHeader {
        return EliteOrderConfirmationHeader(items, itemsKeptIds)
    }

    fun summary(): EliteOrderConfirmationSummary {
        return EliteOrderConfirmationSummary(items, itemsKeptIds)
    }

    override fun describeContents(): Int { return 0 }

    /**
     * The count goes first so createFromParcel knows how many items to read before it reaches the
     * string list.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(out, flags)
        }
        out.writeStringList(itemsKeptIds)
    }

    companion object CREATOR : Parcelable.Creator<EliteOrderConfirmation> {
        /**
         * Each item is rebuilt through EliteOrderReviewItem.CREATOR, mirroring the per-item
         * writeToParcel calls.
         */
        override fun createFromParcel(parcel: Parcel): EliteOrderConfirmation {
            val itemsSize = parcel.readInt()
            val items = ArrayList<EliteOrderReviewItem>(itemsSize).let {
                repeat(itemsSize) { _ ->
                    it.add(EliteOrderReviewItem.CREATOR.createFromParcel(parcel))
                }
                it
            }

            // writeToParcel always writes a non-null list here, which is what the non-null
            // assertion below relies on.
            val itemsKeptIds = parcel.createStringArrayList()
            return EliteOrderConfirmation(items, itemsKeptIds!!)
        }

        override fun newArray(size: Int): Array<EliteOrderConfirmation?> {
            return arrayOfNulls(size)
        }
    }
}
