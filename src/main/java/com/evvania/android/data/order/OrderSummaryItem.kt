/*
 * Holds one order summary as parsed by Gson from snake_case JSON. Every raw field stays nullable,
 * and public getters replace missing values with defaults. The same object travels between Android
 * components as a Parcelable: writeToParcel writes the fields in a fixed order, putting a 0/1
 * presence flag before each nullable Int, Boolean and nested object, and the nested Creator reads
 * them back in exactly that order. The companion also loads fixed order-history lists from JSON
 * paths through StringUtils.fromJson.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.util.StringUtils
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Data Transfer Object (DTO) for an order summary item
 */
class OrderSummaryItem (
    @SerializedName("id") private val _id: String?,
    @SerializedName("created_at") private val _createdAt: String?,
    @SerializedName("status") private val _status: String?,
    @SerializedName("product_legacy_id") private val _productId: String?,
    @SerializedName("grand_total") private val _grandTotal: Int?,
    @SerializedName("number_of_items") private val _numberOfItems: Int?,
    @SerializedName("elite_box_info") private val _eliteBoxInfo: EliteBoxInfo?,
    @SerializedName("visible") private val _visible: Boolean?,
    @SerializedName("type") private val _type: String?,
    @SerializedName("item_amids") private val _itemAmids: List<String>?
) : Parcelable {
    /**
     * Missing strings become empty and missing numbers zero, so callers never see null. The raw
     * value is still what writeToParcel uses, so a null survives a parcel round trip as null.
     */
    val id get() = _id ?: ""
    val createdAt get() = _createdAt ?: ""
    val status get() = _status ?: ""
    val productId get() = _productId ?: ""
    val grandTotal get() = _grandTotal ?: 0
    val numberOfItems get() = _numberOfItems ?: 0
    val type get() = _type ?: ""

    // Elite Box Info
    val eligibleForCharge get() = _eliteBoxInfo?.eligibleForCharge ?: false
    val eligibleForKeepReturn get() = _eliteBoxInfo?.eligibleForKeepReturn ?: false
    val eliteBoxDeliveryMonth get() = _eliteBoxInfo?.deliveryMonth ?: ""
    val eliteBoxDeliveredOnDate get() = _eliteBoxInfo?.deliveredAt ?: ""

    /**
     * Unlike the other getters, a missing visible value defaults to true, so an item is shown
     * unless the payload says false.
     */
    val isVisible get() = _visible ?: true
    /**
     * Compares the raw type: "normal" gives true, while "Normal" or a null type gives false.
     */
    val isRegular get() = _type == "normal"

    val itemAmids get() = _itemAmids ?: emptyList<String>()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(_createdAt)
        out.writeString(_status)
        out.writeString(_productId)
        // A leading 0 marks null, and 1 marks a value that follows. createFromParcel reads this
        // flag first and reads the value only when the flag is non-zero, so both sides must keep
        // the same field order.
        if (_grandTotal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_grandTotal)
        }
        if (_numberOfItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_numberOfItems)
        }
        if (_eliteBoxInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes itself inline right after its flag. The reader hands the
            // parcel to EliteBoxInfo.CREATOR at that same position.
            _eliteBoxInfo.writeToParcel(out, flags)
        }
        if (_visible == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an Int after the presence flag, so false writes 1 then 0,
            // and null writes just 0.
            out.writeInt(if (_visible) 1 else 0)
        }
        out.writeString(_type)
        // A null list is written with the parcel's null-list marker, which createStringArrayList
        // reads back as null rather than as an empty list.
        out.writeStringList(_itemAmids)
    }


    /**
     * Parcelable Creator.
     */
    class Creator : Parcelable.Creator<OrderSummaryItem> {
        override fun createFromParcel(parcel: Parcel): OrderSummaryItem {
            // Named arguments are evaluated in the order written here, which matches
            // writeToParcel. Each flag check calls readInt once, and the value is read only when
            // that flag is non-zero.
            return OrderSummaryItem(
                _id = parcel.readString(),
                _createdAt = parcel.readString(),
                _status = parcel.readString(),
                _productId = parcel.readString(),
                _grandTotal = if (parcel.readInt() == 0) null else parcel.readInt(),
                _numberOfItems = if (parcel.readInt() == 0) null else parcel.readInt(),
                _eliteBoxInfo = if (parcel.readInt() == 0) null else EliteBoxInfo.CREATOR.createFromParcel(parcel),
                _visible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                _type = parcel.readString(),
                _itemAmids = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<OrderSummaryItem?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Elite-box flags and dates filled by Gson through the serialized names. The setters are
     * private, so code outside the class cannot change the values after parsing.
     */
    class OrderEliteBoxInfo : Parcelable {
        @SerializedName("eligible_for_charge")
        var eligibleForCharge: Boolean = false
            private set

        @SerializedName("eligible_for_keep_return")
        var eligibleForKeepReturn: Boolean = false
            private set

        @SerializedName("delivery_month")
        var deliveryMonth: String? = null
            private set

        @SerializedName("delivered_at")
        var deliveredAt: String? = null
            private set

        /**
         * Return whether the shopper already performed the "keep / return" request or not.
         * This is TRUE when the delivery is completed (the delivery date is not empty)
         * and the item is no longer eligible for keep / return.
         */
        fun keepReturnDone(): Boolean {
            // A non-empty deliveredAt with eligibleForKeepReturn false gives true. A null or empty
            // deliveredAt gives false whatever the flag says.
            return !deliveredAt.isNullOrEmpty() && !eligibleForKeepReturn
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }


        class Creator : Parcelable.Creator<OrderEliteBoxInfo> {
            override fun createFromParcel(parcel: Parcel): OrderEliteBoxInfo {
                parcel.readInt()
                return OrderEliteBoxInfo()
            }

            override fun newArray(size: Int): Array<OrderEliteBoxInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderEliteBoxInfo> = Creator()
        }
    }


    companion object {
        /**
         * Each history helper parses a list from a fixed JSON path. The TypeToken keeps the
         * element type List<OrderSummaryItem> visible to Gson despite type erasure.
         */
        fun historyProcessing(): List<OrderSummaryItem> {
            return StringUtils.fromJson("order/history/order_history_processing.json", object : TypeToken<List<OrderSummaryItem>>() {}.type)
        }

        fun historyShipped(): List<OrderSummaryItem> {
            return StringUtils.fromJson("order/history/order_history_shipped.json", object : TypeToken<List<OrderSummaryItem>>() {}.type)
        }

        fun historyCanceled(): List<OrderSummaryItem> {
            return StringUtils.fromJson("order/history/order_history_canceled.json", object : TypeToken<List<OrderSummaryItem>>() {}.type)
        }

        fun historyElite(): List<OrderSummaryItem> {
            return StringUtils.fromJson("order/history/order_history_elite.json", object : TypeToken<List<OrderSummaryItem>>() {}.type)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OrderSummaryItem> = Creator()

        /**
         * These keys use the same base names as the JSON files loaded by the history helpers,
         * without folder or extension.
         */
        const val DEBUG_ORDER_HISTORY_PROCESSING = "order_history_processing"
        const val DEBUG_ORDER_HISTORY_SHIPPED = "order_history_shipped"
        const val DEBUG_ORDER_HISTORY_CANCELED = "order_history_canceled"
        const val DEBUG_ORDER_HISTORY_ELITE_BOX = "order_history_elite"
    }
}
