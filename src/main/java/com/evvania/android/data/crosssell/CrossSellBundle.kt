/*
 * Pairs a list of product identifiers with their loaded products and parcels the pair by hand.
 * writeToParcel writes the ids, then a product count, then each product, and CREATOR reads them
 * back in that same order, so the two must change together.
 */
package com.evvania.android.data.crosssell

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.data.catalog.product.Product

data class CrossSellBundle(
    val amids: List<String>,
    val products: List<Product> = emptyList()
) : Parcelable {
    /**
     * Comes from the data-class hash of both lists, so bundles with equal contents share an id.
     */
    val id get() = hashCode()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(amids)
        // The count tells the reader how many parcelables follow the id list.
        out.writeInt(products.size)
        products.forEach { out.writeParcelable(it, flags) }
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CrossSellBundle> {
            override fun createFromParcel(parcel: Parcel): CrossSellBundle {
                val amids = parcel.createStringArrayList()
                val productCount = parcel.readInt()
                val products = ArrayList<Product?>(productCount)

                for (i in 0 until productCount) {
                    products.add(parcel.readParcelable(CrossSellBundle::class.java.classLoader))
                }

                // Entries are passed on as read from the parcel, without null checks
                @Suppress("UNCHECKED_CAST")
                return CrossSellBundle(amids!!, products as List<Product>)
            }

            override fun newArray(size: Int): Array<CrossSellBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
