/*
 * Models a product price as one of four immutable kinds, each able to be written to and rebuilt
 * from an Android Parcel. In every subclass, writeToParcel writes the fields in a fixed order and
 * its CREATOR reads them back in exactly that order, so the two must always be changed together.
 * Booleans travel as ints 1 or 0, and strings are read back with a non-null assertion.
 */
package com.evvania.android.data.catalog.product

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, a when over Price can cover all four subclasses without an else branch; each
 * subclass parcels only its own fields, so the reader has to pick the right CREATOR itself.
 */
sealed class Price : Parcelable {

    /**
     * Vip and Regular both parcel a single float, so their parcels have the same layout and
     * nothing in the data tells them apart.
     */
    data class Vip(
        val amount: Float
    ) : Price(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeFloat(amount)
        }

        /**
         * Naming the companion CREATOR gives the class a static CREATOR field, which is where
         * Android looks for the creator when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<Vip> {
            override fun createFromParcel(parcel: Parcel): Vip {
                return Vip(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<Vip?> {
                // The framework fills these null slots afterwards; the size comes straight from
                // the caller.
                return arrayOfNulls(size)
            }
        }
    }

    data class Regular(
        val amount: Float
    ) : Price(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeFloat(amount)
        }

        companion object CREATOR : Parcelable.Creator<Regular> {
            override fun createFromParcel(parcel: Parcel): Regular {
                return Regular(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<Regular?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Offer(
        val id: Int,
        val identifier: String,
        val shortTitle: String,
        val longTitle: String,
        val displayInCategory: Boolean,
        val displayInProductPage: Boolean,
        val displayAmount: Boolean,
        val amount: Float
    ) : Price(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order here is id, three strings, three flags, then amount;
            // createFromParcel below relies on it positionally.
            out.writeInt(id)
            out.writeString(identifier)
            out.writeString(shortTitle)
            out.writeString(longTitle)
            // A true flag writes 1 and is read back as 1 != 0, giving true; any nonzero value
            // would also read as true.
            out.writeInt(if (displayInCategory) 1 else 0)
            out.writeInt(if (displayInProductPage) 1 else 0)
            out.writeInt(if (displayAmount) 1 else 0)
            out.writeFloat(amount)
        }

        companion object CREATOR : Parcelable.Creator<Offer> {
            override fun createFromParcel(parcel: Parcel): Offer {
                return Offer(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<Offer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shares Offer's exact parcel layout, with isSurprise in the seventh slot where Offer keeps
     * displayAmount.
     */
    data class StackableGwpOffer(
        val id: Int,
        val identifier: String,
        val shortTitle: String,
        val longTitle: String,
        val displayInCategory: Boolean,
        val displayInProductPage: Boolean,
        val isSurprise: Boolean,
        val amount: Float
    ) : Price(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(identifier)
            out.writeString(shortTitle)
            out.writeString(longTitle)
            out.writeInt(if (displayInCategory) 1 else 0)
            out.writeInt(if (displayInProductPage) 1 else 0)
            // Must stay after the other two flags and before amount to match the read order in
            // createFromParcel.
            out.writeInt(if (isSurprise) 1 else 0)
            out.writeFloat(amount)
        }

        companion object CREATOR : Parcelable.Creator<StackableGwpOffer> {
            override fun createFromParcel(parcel: Parcel): StackableGwpOffer {
                return StackableGwpOffer(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<StackableGwpOffer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
