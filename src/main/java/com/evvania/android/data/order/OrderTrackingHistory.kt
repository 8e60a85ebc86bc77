/*
 * Bundles an order id and shipping address with that order's OrderTracking so they can be passed
 * as one Parcelable. The tracking block is written inline after the two strings, so the Creator
 * reads both strings and then hands the same parcel to OrderTracking.CREATOR at that position.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable

class OrderTrackingHistory (
    val orderId: String,
    val shippingAddress: String,
    val orderTracking: OrderTracking

) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(shippingAddress)
        orderTracking.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<OrderTrackingHistory> {
        override fun createFromParcel(parcel: Parcel): OrderTrackingHistory {
            // The read order must match writeToParcel: two strings, then the tracking block.
            return OrderTrackingHistory(
                orderId = parcel.readString()!!,
                shippingAddress = parcel.readString()!!,
                orderTracking = OrderTracking.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderTrackingHistory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTrackingHistory> = Creator()
    }
}
