/*
 * Groups order summaries into a titled, parcelable section for the order history screen. The
 * companion factories keep only visible items, and orders() then narrows them to "elite_box" or
 * "normal" items, or passes every item through when the type is null or unrecognised. title maps
 * the same type string to a heading. writeToParcel and CREATOR must stay in step on field order:
 * the count, then each item, then the type.
 */
package com.evvania.android.ui.order.history

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.data.order.OrderSummaryItem

class OrderHistorySection(private val orderList: List<OrderSummaryItem>, private val type: String?) : Parcelable {

    /**
     * Any type other than the two known strings, including null, falls through to "All".
     */
    val title: String get() = when (type) {
        "elite_box" -> "Elite Boxes"
        "normal" -> "Online Orders"
        else -> "All"
    }

    /**
     * Example: with type "normal" and visible items typed normal, elite_box and normal, two
     * OrderHistoryItems come back and the elite_box item is dropped.
     */
    fun orders(): List<OrderHistoryItem> = when (type) {
        "elite_box" -> orderList.filter { it.type == type && it.isVisible }.map { OrderHistoryItem(it) }
        "normal" -> orderList.filter { it.type == type && it.isVisible }.map { OrderHistoryItem(it) }
        else -> orderList.map { OrderHistoryItem(it) }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many items to read before it reaches
        // the type string.
        out.writeInt(orderList.size)
        orderList.forEach { it.writeToParcel(out, flags) }
        out.writeString(type)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderHistorySection> = object : Parcelable.Creator<OrderHistorySection> {
            override fun createFromParcel(source: Parcel): OrderHistorySection {
                val size = source.readInt()
                val list = ArrayList<OrderSummaryItem>(size).apply {
                    repeat(size) { add(OrderSummaryItem.CREATOR.createFromParcel(source)) }
                }
                return OrderHistorySection(list, source.readString())
            }
            override fun newArray(size: Int): Array<OrderHistorySection?> = arrayOfNulls(size)
        }

        /**
         * Keeps visible items of every type; the narrowing to elite_box items happens later, in
         * orders().
         */
        fun eliteOrders(orderList: List<OrderSummaryItem>): OrderHistorySection {
            return OrderHistorySection(orderList.filter { it.isVisible }, "elite_box")
        }

        fun normalOrders(orderList: List<OrderSummaryItem>): OrderHistorySection {
            return OrderHistorySection(orderList.filter { it.isVisible }, "normal")
        }

        fun allOrders(orderList: List<OrderSummaryItem>): OrderHistorySection {
            return OrderHistorySection(orderList.filter { it.isVisible }, null)
        }
    }
}
