/*
 * Wraps one order item for review and copies its display fields once, when it is built. It adds a
 * mutable status and a feedback map keyed by question. Only the wrapped item is parceled, so a
 * restored item starts at DEFAULT with no feedback.
 */
package com.evvania.android.data.elite.order

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.data.order.EliteOrderItem
import com.evvania.android.util.ImageUtils
import com.evvania.android.util.PriceFormatUtils

class EliteOrderReviewItem(val item: EliteOrderItem) : Parcelable {

    val productId = item.productId
    val orderItemId = item.orderItemId
    val amid = item.amid
    var status: EliteOrderReviewItemStatus = EliteOrderReviewItemStatus.DEFAULT
    val thumbnailUrl: String = ImageUtils.getThumbnailImageUrl(item.productId)
    val priceWithCurrency = PriceFormatUtils.getPriceWithCurrency(item.priceInDollars())
    val price = item.priceInDollars()
    val name = item.name
    /**
     * Options are joined with a comma and a line break, so ["S", "Red"] gives "S," on one line and
     * "Red" on the next.
     */
    val size = item.options.joinToString(",\n")
    val feedback = mutableMapOf<String, String>()

    /**
     * Returns an empty string when the question has no answer yet.
     */
    fun feedbackEntry(code: String) = feedback[code] ?: ""

    //Parcelable
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        item.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<EliteOrderReviewItem> {
        override fun createFromParcel(source: Parcel) = EliteOrderReviewItem(EliteOrderItem.CREATOR.createFromParcel(source))
        override fun newArray(size: Int) = arrayOfNulls<EliteOrderReviewItem>(size)
    }
}
