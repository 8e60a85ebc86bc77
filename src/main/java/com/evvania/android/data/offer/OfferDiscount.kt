/*
 * Carries an offer discount's action and welcome price, decides whether the action counts as an
 * acquisition, and parcels both fields in the order the Creator reads them back.
 */
package com.evvania.android.data.offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferDiscount(
    val action: String,
    @SerializedName("welcome_price") val welcomePrice: Float
) : Parcelable {

    /**
     * Because && binds tighter than ||, the price test applies only to the reverse percentage
     * action: reverse_percentage_acquisition with welcomePrice 0 gives false, while acquisition
     * with 0 gives true.
     */
    val isAcquisitionDiscount: Boolean
        get() = action == ACTION_ACQUISITION
                || action == ACTION_PERCENTAGE_ACQUISITION
                || action == ACTION_REVERSE_PERCENTAGE_ACQUISITION && welcomePrice > 0f

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(action)
        out.writeFloat(welcomePrice)
    }

    class Creator : Parcelable.Creator<OfferDiscount> {
        /**
         * Reads the string then the float, matching writeToParcel; a null action string makes !!
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): OfferDiscount {
            return OfferDiscount(
                parcel.readString()!!,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<OfferDiscount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        const val MEMBERSHIP_OPTION_TO_VIP = "to_vip"
        const val MEMBERSHIP_OPTION_TO_PAYG = "to_payg"

        // Actions that should be handled as ACQUISITION;
        const val ACTION_ACQUISITION = "acquisition"
        const val ACTION_PERCENTAGE_ACQUISITION = "percentage_acquisition"
        const val ACTION_REVERSE_PERCENTAGE_ACQUISITION = "reverse_percentage_acquisition"

        @JvmField
        val CREATOR: Parcelable.Creator<OfferDiscount> = Creator()
    }

}
