/*
 * Carries an estimated delivery window as start and end strings read from JSON, exposes them as
 * non-null values and makes them Parcelable.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderEstimatedDelivery(
    @SerializedName("start")
    private val _start: String?,
    @SerializedName("end")
    private val _end: String?,
) : Parcelable {
    /**
     * The getters turn a missing or null start or end into an empty string, while the parcel still
     * carries the raw nullable values.
     */
    val start get() = _start.orEmpty()
    val end get() = _end.orEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_start)
        parcel.writeString(_end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderEstimatedDelivery> {
            override fun createFromParcel(parcel: Parcel): OrderEstimatedDelivery {
                return OrderEstimatedDelivery(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<OrderEstimatedDelivery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
