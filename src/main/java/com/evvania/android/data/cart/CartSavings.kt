/*
 * Holds the total savings and the saving items behind it, read by Gson with null fields defaulting
 * to 0 or an empty list, and passed between Android components as a Parcel.
 */
package com.evvania.android.data.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartSavings constructor(
        @SerializedName("total")
        private val _total: Int?,

        @SerializedName("items")
        private val _items: List<CartSavingsItem>?
) : Parcelable {

    val total: Int get() = _total ?: 0
    val items: List<CartSavingsItem> get() = _items ?: emptyList()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses the same presence-int scheme as the reader: 0 for null, otherwise 1 and the value.
     * Items are written in place through their own writeToParcel with no class name, so the reader
     * must call CartSavingsItem.CREATOR directly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (_total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_total)
        }
        if (_items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_items.size)
            for (_item in _items) {
                _item.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<CartSavings> {
        override fun createFromParcel(parcel: Parcel): CartSavings {
            return CartSavings(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        val capacity = parcel.readInt()
                        val list = ArrayList<CartSavingsItem>(capacity)
                        for (i in 0 until capacity) {
                            list.add(CartSavingsItem.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
            )
        }

        override fun newArray(capacity: Int): Array<CartSavings?> {
            return arrayOfNulls(capacity)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartSavings> = Creator()

        /**
         * Gives zero savings with an empty but non-null list, so it writes flag 1 and size 0 to a
         * Parcel.
         */
        fun empty() = CartSavings(0, emptyList())
    }
}
