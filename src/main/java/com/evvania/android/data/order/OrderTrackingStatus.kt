package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable

/**
 * Data Mapper for a tracking status item.
 *
 * @property location Location of the tracking status
 * @property message Status message
 * @property date Timestamp of the current status
 */
class OrderTrackingStatus(
    val location: String,
    val message: String,
    val date: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order location, message, date must match the order of the Creator's reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(location)
        out.writeString(message)
        out.writeString(date)
    }

    /**
     * Parcelable Creator.
     */
    class Creator : Parcelable.Creator<OrderTrackingStatus> {
        override fun createFromParcel(parcel: Parcel): OrderTrackingStatus {
            // All three fields are non-null, so a null read here throws instead of building a
            // partial status.
            return OrderTrackingStatus(
                location = parcel.readString()!!,
                message = parcel.readString()!!,
                date = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderTrackingStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTrackingStatus> = Creator()
    }
}
