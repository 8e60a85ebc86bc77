/*
 * Holds a person's name and postal address, filled by Gson from the JSON keys first_name,
 * last_name, city, street and postcode, and makes it Parcelable.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class OrderAddress(
    @SerializedName("first_name")
    private val firstName: String?,
    @SerializedName("last_name")
    private val lastName: String?,
    private val city: String?,
    private val street: ArrayList<String>?,
    private val postcode: String?,
) : Parcelable {

    /**
     * Builds two lines: first and last name joined by a space, then the street entries joined by
     * single spaces, followed by city and postcode, separated by commas.
     */
    fun getFullAddress() = "$firstName $lastName\n${street?.let { TextUtils.join(" ", it) }}, $city, $postcode"

    /**
     * Field order here must match the reads in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(city)
        parcel.writeStringList(street)
        parcel.writeString(postcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderAddress> {
            override fun createFromParcel(parcel: Parcel): OrderAddress {
                return OrderAddress(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<OrderAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
