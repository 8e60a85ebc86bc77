/*
 * Bundles the amid, body type, category and placement name needed to fetch similar products. It
 * can be built from a cart item, where the placement is always Placement.Cart's name, or from a
 * product, where the caller gives the placement. All four strings are written and read in the same
 * order.
 */
package com.evvania.android.data.catalog.product

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.data.cart.CartItem
import com.evvania.android.data.placement.Placement

/**
 * Holds the data used to retrieve similar products for a product
 * or a cart item.
 */
data class SimilarProductsRetriever(
        val amid: String,
        val bodyType: String,
        val category: String,
        val placement: String): Parcelable {

    companion object {
        fun from(cartItem: CartItem): SimilarProductsRetriever {
            return SimilarProductsRetriever(
                cartItem.amid,
                cartItem.bodyType,
                cartItem.category,
                Placement.Cart.name
            )
        }

        /**
         * The placement string is passed through unchanged from the caller.
         */
        fun from(product: Product, placement: String): SimilarProductsRetriever {
            return SimilarProductsRetriever(
                product.amid,
                product.bodyType,
                product.category,
                placement
            )
        }

        @JvmField val CREATOR: Parcelable.Creator<SimilarProductsRetriever> = object : Parcelable.Creator<SimilarProductsRetriever> {
            // Reads the fields in the order writeToParcel writes them; each !! matches a non-null
            // property.
            override fun createFromParcel(parcel: Parcel) = SimilarProductsRetriever(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<SimilarProductsRetriever>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Any change to this order must be mirrored in createFromParcel, or the fields will be read
     * into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(amid)
        writeString(bodyType)
        writeString(category)
        writeString(placement)
    }
}
