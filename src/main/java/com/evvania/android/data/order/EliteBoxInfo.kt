/*
 * Carries an order's Elite Box state and sends it between Android components as a Parcelable.
 * writeToParcel writes the eight fields in constructor order, and Creator.createFromParcel reads
 * them back in that same order, so the two lists must change together. Nullable Booleans go
 * through writeValue/readValue and strings through writeString/readString, and both pairs carry
 * null.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The Elite Box part of an order: whether the box can be charged or kept/returned, its delivery,
 * and the state of the customer's return decision. Gson fills the fields; absent ones stay null.
 */
class EliteBoxInfo(
    @SerializedName("eligible_for_charge") private val _eligibleForCharge: Boolean? = null,
    @SerializedName("eligible_for_keep_return") private val _eligibleForKeepReturn: Boolean? = null,
    @SerializedName("delivery_month") val deliveryMonth: String? = null,
    @SerializedName("delivered_at") val deliveredAt: String? = null,
    @SerializedName("return_status") val returnStatus: String? = null,
    @SerializedName("return_decision_completed_at") val returnDecisionCompletedAt: String? = null,
    @SerializedName("has_delayed_charge") val hasDelayedCharge: Boolean? = null,
    @SerializedName("has_stop_further_charges") val hasStopFurtherCharges: Boolean? = null
) : Parcelable {

    /**
     * The public flags read a missing value as false. The parcel carries the raw nullable values,
     * so a round trip keeps a missing value apart from false.
     */
    val eligibleForCharge: Boolean get() = _eligibleForCharge ?: false

    val eligibleForKeepReturn: Boolean get() = _eligibleForKeepReturn ?: false

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The order of these writes is the only contract with createFromParcel, since no field names
     * are written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(_eligibleForCharge)
        out.writeValue(_eligibleForKeepReturn)
        out.writeString(deliveryMonth)
        out.writeString(deliveredAt)
        out.writeString(returnStatus)
        out.writeString(returnDecisionCompletedAt)
        out.writeValue(hasDelayedCharge)
        out.writeValue(hasStopFurtherCharges)
    }

    class Creator : Parcelable.Creator<EliteBoxInfo> {
        override fun createFromParcel(parcel: Parcel): EliteBoxInfo {
            // Each readValue cast to Boolean? expects exactly what writeToParcel put in that slot:
            // a Boolean or null.
            val loader = EliteBoxInfo::class.java.classLoader
            return EliteBoxInfo(
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<EliteBoxInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EliteBoxInfo> = Creator()
    }
}
