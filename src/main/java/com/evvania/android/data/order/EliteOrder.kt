/*
 * Holds an order parsed from JSON by Gson via the SerializedName keys and flattens it into a
 * Parcel for Android. writeToParcel writes the id, the label, an item count with each
 * EliteOrderItem, then the optional price map; CREATOR reads them back in the same sequence
 * through the item and price-structure creators, so both sides must change together.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.util.StringUtils
import com.google.gson.annotations.SerializedName

class EliteOrder(
    val id: String,
    @SerializedName("box_month_label") val boxMonthLabel: String,
    @SerializedName("products") val items: List<EliteOrderItem>,
    @SerializedName("price_combinations") private val rawPriceStructure: HashMap<String, EliteOrderPriceStructure>?
) : Parcelable {
    /**
     * Returns a new empty map on each read when the JSON had no price_combinations, so entries put
     * into that fallback are not kept.
     */
    val priceStructure: HashMap<String, EliteOrderPriceStructure>
        get() = rawPriceStructure ?: hashMapOf()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(boxMonthLabel)

        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }

        // A leading 0 marks a missing price structure, 1 a present one
        if (rawPriceStructure == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rawPriceStructure.size)
            rawPriceStructure.entries.forEach {
                dest.writeString(it.key)
                it.value.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EliteOrder> {
            override fun newArray(size: Int): Array<EliteOrder?> = arrayOfNulls(size)

            // Kotlin evaluates named arguments in the order written, so this argument order is the
            // read order and must match writeToParcel.
            override fun createFromParcel(source: Parcel): EliteOrder =
                EliteOrder(
                    id = source.readString()!!,
                    boxMonthLabel = source.readString()!!,
                    items = (0 until source.readInt()).map { EliteOrderItem.CREATOR.createFromParcel(source) },
                    rawPriceStructure = if (source.readInt() == 0) null else {
                        hashMapOf<String, EliteOrderPriceStructure>().apply {
                            // Runs once per entry count read from the parcel; a count of 0 gives
                            // an empty but non-null map.
                            repeat((0 until source.readInt()).count()) {
                                put(source.readString()!!, EliteOrderPriceStructure.CREATOR.createFromParcel(source))
                            }
                        }
                    }
                )
        }

        fun sampleOrder(): EliteOrder = StringUtils.fromJson("elite/elite_order.json", EliteOrder::class.java)
    }
}
