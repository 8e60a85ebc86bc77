/*
 * Holds one product line of an order, filled from JSON by Gson and carried between Android
 * components as a Parcel. The raw integer price stays private and is exposed only through
 * priceInDollars; writeToParcel and createFromParcel handle the six fields in one fixed order that
 * both must keep.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.util.PriceFormatUtils
import com.google.gson.annotations.SerializedName

@Suppress("MemberVisibilityCanBePrivate")
class EliteOrderItem(
    @SerializedName("id") @JvmField val productId: String,
    @SerializedName("order_item_id") @JvmField val orderItemId: String,
    val amid: String,
    val name: String,
    private val price: Int,
    val options: List<String>
) : Parcelable {
    /**
     * Delegates the conversion of the stored integer price to PriceFormatUtils.
     */
    fun priceInDollars(): Float = PriceFormatUtils.getPriceInDollars(price)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(orderItemId)
        dest.writeString(amid)
        dest.writeString(name)
        dest.writeInt(price)
        dest.writeStringList(options)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EliteOrderItem> {
            override fun newArray(size: Int): Array<EliteOrderItem?> = arrayOfNulls(size)

            // A null string or options list in the parcel fails on the !! with a
            // NullPointerException.
            override fun createFromParcel(source: Parcel): EliteOrderItem = EliteOrderItem(
                productId = source.readString()!!,
                orderItemId = source.readString()!!,
                amid = source.readString()!!,
                name = source.readString()!!,
                price = source.readInt(),
                options = source.createStringArrayList()!!
            )
        }
    }
}
