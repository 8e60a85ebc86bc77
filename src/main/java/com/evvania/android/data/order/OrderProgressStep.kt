/*
 * Holds one status and date step of an order's progress, read by Gson and passed as a Parcelable.
 * The getters return "" for missing values, while the parcel keeps the raw nullable fields.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderProgressStep(
    @SerializedName("status")
    private val _status: String?,
    @SerializedName("date")
    private val _date: String?
) : Parcelable {
    val status: String
        get() = _status ?: ""

    val date: String
        get() = _date ?: ""

    constructor(parcel: Parcel) : this(
        _status = parcel.readString(),
        _date = parcel.readString()
    )

    /**
     * Writes status and then date, the order the parcel constructor reads them back in, so null
     * values survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(_status)
        writeString(_date)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderProgressStep> {
        override fun createFromParcel(parcel: Parcel): OrderProgressStep = OrderProgressStep(parcel)

        override fun newArray(size: Int): Array<OrderProgressStep?> = arrayOfNulls(size)
    }
}
