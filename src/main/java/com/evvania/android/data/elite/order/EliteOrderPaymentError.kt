/*
 * Carries a failed Elite order's id, box month, item thumbnails with a kept or return status, and
 * totals, and passes them through a Parcel. The from factory builds it from an EliteOrderReview.
 * writeToParcel and CREATOR must handle the fields in the same order, and each list is preceded by
 * its size.
 */
package com.evvania.android.data.elite.order

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.data.order.EliteOrderTotal
import com.evvania.android.ui.elite.box.data.EliteBoxItem
import com.evvania.android.util.ImageUtils

class EliteOrderPaymentError(
    val orderId: String,
    val boxMonth: String,
    val items: List<EliteBoxItem>,
    val totals: List<EliteOrderTotal>
): Parcelable {

    /**
     * Returns the dollar amount of the first total flagged as the grand total, or 0 when none is
     * flagged, for example when totals is empty.
     */
    fun grandTotal(): Float {
        val grandTotal = totals.find { it.isGrandTotal }
        return grandTotal?.amountInDollars ?: 0f
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(boxMonth)
        // This count tells createFromParcel how many items to read back before it reads the
        // totals.
        out.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(totals.size)
        for (total in totals) {
            total.writeToParcel(out, flags)
        }
    }

    companion object {
        fun from(orderReview: EliteOrderReview): EliteOrderPaymentError {
            return EliteOrderPaymentError(
                orderReview.orderId(),
                orderReview.boxMonth(),
                orderReview.items.map {
                    val itemSource = ImageUtils.getThumbnailImageUrl(it.productId)
                    // An item is Kept when its orderItemId is among the review's kept ids,
                    // otherwise Return.
                    val status = if (orderReview.itemsKeptIds().contains(it.orderItemId)) "Kept" else "Return"
                    EliteBoxItem(itemSource, status)
                },
                orderReview.totals()
            )
        }

        @JvmField val CREATOR = object : Parcelable.Creator<EliteOrderPaymentError> {
            override fun createFromParcel(parcel: Parcel): EliteOrderPaymentError {
                // The !! throws if the parcel holds a null string at this position.
                val id = parcel.readString()!!
                val boxMonth = parcel.readString()!!
                val size = parcel.readInt()
                val items = ArrayList<EliteBoxItem>(size)
                for (x in 0 until size) {
                    items.add(EliteBoxItem.CREATOR.createFromParcel(parcel))
                }
                val totalSize = parcel.readInt()
                val totals = ArrayList<EliteOrderTotal>(totalSize)
                for (x in 0 until totalSize) {
                    totals.add(EliteOrderTotal.CREATOR.createFromParcel(parcel))
                }
                return EliteOrderPaymentError(id, boxMonth, items, totals)
            }
            override fun newArray(size: Int) = arrayOfNulls<EliteOrderPaymentError>(size)
        }
    }

}
