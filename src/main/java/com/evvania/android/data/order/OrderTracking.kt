/*
 * Holds a package's tracking link and number, plus its ordered list of OrderTrackingStatus events.
 * hasValidInfo requires both identifiers to be non-empty. For parceling, the three strings are
 * written first, then the list length, then each status inline. The Creator reads that length and
 * rebuilds that many statuses in the same order.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Data Mapper for a tracking status.
 *
 * @property trackingUrl Package tracking URL
 * @property trackingNumber Package tracking number
 * @property history List of tracking status items. @see [OrderTrackingStatus]
 */
class OrderTracking(
      val title : String? = "",
    @SerializedName("tracking_url") val trackingUrl: String?,
    @SerializedName("tracking_number") val trackingNumber: String?,
      @JvmField val history: List<OrderTrackingStatus>
) : Parcelable {
    
    /**
     * Return whether the current tracking has valid info or not.
     */
    fun hasValidInfo(): Boolean {
        // Both values must be present: a URL with a null or empty tracking number gives false, and
        // so does the reverse.
        return !trackingUrl.isNullOrEmpty() && !trackingNumber.isNullOrEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(trackingUrl)
        out.writeString(trackingNumber)
        // The size goes ahead of the items because each status is written inline with no
        // terminator, so the reader needs the count to know when to stop.
        out.writeInt(history.size)
        for (status in history) {
            status.writeToParcel(out, flags)
        }
    }

    /**
     * Parcelable Creator.
     */
    class Creator : Parcelable.Creator<OrderTracking> {
        override fun createFromParcel(parcel: Parcel): OrderTracking {
            val title = parcel.readString()
            val trackingUrl = parcel.readString()
            val trackingNumber = parcel.readString()
            val count = parcel.readInt()
            // The list is presized with the count read from the parcel; a count of 0 gives an
            // empty list.
            val history = ArrayList<OrderTrackingStatus>(count)
            for (i in 0 until count) {
                history.add(OrderTrackingStatus.CREATOR.createFromParcel(parcel))
            }
            return OrderTracking(
                title = title,
                trackingUrl = trackingUrl,
                trackingNumber = trackingNumber,
                history = history
            )
        }

        override fun newArray(size: Int): Array<OrderTracking?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTracking> = Creator()
    }
}
