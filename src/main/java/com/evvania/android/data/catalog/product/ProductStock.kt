/*
 * Carries a product's amid, category permalink, required options and an optional selected value
 * for stock lookups. fromProduct keeps only the options whose is_required is true. When parceled,
 * the option count is written before the options so CREATOR knows how many to read, and
 * selectedValue goes last.
 */
package com.evvania.android.data.catalog.product

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.data.catalog.product.ProductOption.OptionValue

/**
 * Contains the product identifiers, its required options and
 * the optionally selected value used for product stock info.
 */
class ProductStock(
        val amid: String,
        val categoryPermalink: String,
        val options: List<ProductOption>,
        val selectedValue: OptionValue? = null): Parcelable {

    companion object {
        /**
         * For options flagged required true, false, true, the resulting list holds the first and
         * third.
         */
        fun fromProduct(product: Product, selectedValue: OptionValue? = null): ProductStock {
            return ProductStock(product.amid, product.categoryPermalink, product.options.filter { it.is_required }, selectedValue)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ProductStock> = object : Parcelable.Creator<ProductStock> {
            override fun createFromParcel(parcel: Parcel) = ProductStock(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    mutableListOf<ProductOption>().apply {
                        // The count comes from writeToParcel; the loop reads exactly that many
                        // options, and each !! throws if one reads back null.
                        val optionsAmount = parcel.readInt()
                        for (i in 0 until optionsAmount) {
                            add(parcel.readParcelable(ProductStock::class.java.classLoader)!!)
                        }
                    },
                    parcel.readParcelable(ProductStock::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductStock?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(amid)
        writeString(categoryPermalink)
        writeInt(options.size)
        options.forEach { writeParcelable(it, flags) }
        // selectedValue may be null; CREATOR reads it without !!, so a null survives the round
        // trip.
        writeParcelable(selectedValue, flags)
    }
}
