/*
 * Represents one shipment of an order. Gson fills the nullable fields, and the getters turn
 * missing values into empty lists, empty strings or an empty estimated delivery. This means a
 * shipment with no status still shows blank text and no steps. Parceling is written by hand, so
 * writeToParcel and Creator must keep the same field order and presence flags.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class OrderShipment(
    @SerializedName("items")
    private val _items: List<OrderItem>?,

    @SerializedName("tracking")
    private val _tracking: OrderTracking?,

    @SerializedName("status")
    private val _status: OrderStatus?

) : Parcelable {

    val items: List<OrderItem>
        get() = _items ?: emptyList()

    val tracking: OrderTracking?
        get() = _tracking

    val status: OrderStatus?
        get() = _status

    val statusProgress: String
        get() = _status?.progressStatus ?: ""

    val statusTitle: String
        get() = _status?.statusTitle ?: ""

    val statusDescription: String
        get() = _status?.description ?: ""

    val estimatedDelivery: OrderEstimatedDelivery
        get() = _status?.estimatedDelivery ?: OrderEstimatedDelivery(null, null)

    val progressSteps: List<OrderProgressStep>
        get() = _status?.progressSteps ?: emptyList()

    /**
     * Builds a new list from every item's returns, in item order and keeping duplicates. For
     * example, items with returns [a] and [b, c] give [a, b, c], and no items give an empty list.
     */
    val returns: List<String>
        get() {
            val array = arrayListOf<String>()

            items.forEach { item ->
                array.addAll(item.returns)
            }

            return array
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable field is written after a 1 or 0 presence flag. Items also write their
        // count before the elements, so the reader knows how many to read.
        if (_items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_items.size)
            _items.forEach { it.writeToParcel(out, flags) }
        }

        if (_tracking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            _tracking.writeToParcel(out, flags)
        }

        if (_status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            _status.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<OrderShipment> {
        override fun createFromParcel(parcel: Parcel): OrderShipment {
            val items: List<OrderItem>?
            val tracking: OrderTracking?
            val status: OrderStatus?

            if (parcel.readInt() == 0) {
                items = null
            } else {
                val itemsSize = parcel.readInt()
                val list = ArrayList<OrderItem>(itemsSize)

                // Reads exactly as many items as were counted. A count of 0 makes the range 0..-1
                // empty, which gives an empty but non-null list.
                for (i in 0..itemsSize - 1) {
                    list.add(OrderItem.CREATOR.createFromParcel(parcel))
                }
                items = list
            }

            tracking = if (parcel.readInt() == 0) {
                null
            } else {
                OrderTracking.CREATOR.createFromParcel(parcel)
            }

            status = if (parcel.readInt() == 0) {
                null
            } else {
                // Status was written through its own Parceler, so it is read back with
                // parcelableCreator, which finds the creator for OrderStatus.
                parcelableCreator<OrderStatus>().createFromParcel(parcel)
            }

            return OrderShipment(items, tracking, status)
        }

        override fun newArray(size: Int): Array<OrderShipment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * it up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderShipment> = Creator()
    }

}
