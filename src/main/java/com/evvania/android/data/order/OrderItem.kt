/*
 * Models one order line item that Gson fills from JSON and that moves between Android components
 * as a Parcelable. Some fields accept an alternate JSON key. The parcel constructor must read
 * fields in exactly the order writeToParcel writes them. Each nullable nested object is preceded
 * by a 0/1 presence int. The nested status and reason types follow the same scheme, and the public
 * getters turn their nulls into empty strings or false.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OrderItem(
    @JvmField
    val amid: String,
    @JvmField
    @SerializedName(value = "legacy_id", alternate = ["product_id"])
    val productId: String,
    @JvmField
    val name: String,
    @JvmField
    val quantity: Int,
    @SerializedName(value = "price", alternate = ["item_client_price"])
    val price: Float,
    @JvmField
    @SerializedName(value = "shipped_quantity")
    val shippedQuantity: Int,
    @JvmField
    @SerializedName(value = "final_sale")
    val isFinalSale: Boolean,
    @SerializedName(value = "current_kept")
    val kept: Boolean,
    @JvmField
    val sizes: Map<String, String>,
    @JvmField
    @SerializedName(value = "item_returns", alternate = ["returns"])
    var returns: List<String>,
    @SerializedName(value = "return_status")
    private val returnStatus: List<OrderItemReturnStatus>?,
    @SerializedName(value = "return_reason")
    private val _returnReason: OrderItemReturnReason?
) : Parcelable {

    fun wasKept(): Boolean = kept

    /**
     * Yields the reason text only when a reason object exists and is marked visible, so a reason
     * with visible_to_customer false or missing comes out as "".
     */
    val returnReason: String
        get() = if (_returnReason != null && _returnReason.visible) {
            _returnReason.reason
        } else {
            ""
        }

    /**
     * A null status list gives an empty list, and entries with null or empty labels are dropped,
     * so labels "Shipped", null, "" give just "Shipped".
     */
    fun returnStatusList(): List<String> =
        returnStatus.orEmpty()
            .filter { !it.label.isNullOrEmpty() }
            .map { it.label.orEmpty() }

    data class OrderItemReturnStatus(
        val code: String?,
        val label: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            code = parcel.readString(),
            label = parcel.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(code)
            writeString(label)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<OrderItemReturnStatus> {
            override fun createFromParcel(parcel: Parcel): OrderItemReturnStatus =
                OrderItemReturnStatus(parcel)

            override fun newArray(size: Int): Array<OrderItemReturnStatus?> = arrayOfNulls(size)
        }
    }

    data class OrderItemReturnReason(
        @SerializedName(value = "reason")
        private val _reason: String?,
        @SerializedName(value = "visible_to_customer")
        private val _visible: Boolean?
    ) : Parcelable {
        /**
         * The first int is a presence flag and the second int is read only when the flag is
         * nonzero, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            _reason = parcel.readString(),
            _visible = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(_reason)
            // presence flag, followed by the value only when present
            if (_visible == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (_visible) 1 else 0)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<OrderItemReturnReason> {
            override fun createFromParcel(parcel: Parcel): OrderItemReturnReason =
                OrderItemReturnReason(parcel)

            override fun newArray(size: Int): Array<OrderItemReturnReason?> = arrayOfNulls(size)
        }

        val reason: String
            get() = _reason ?: ""

        /**
         * A missing flag counts as not visible, which hides the reason in OrderItem.returnReason.
         */
        val visible: Boolean
            get() = _visible ?: false
    }

    /**
     * Reads in the same order writeToParcel writes, and the !! calls throw if a null string was
     * written for amid, productId or name.
     */
    constructor(parcel: Parcel) : this(
        amid = parcel.readString()!!,
        productId = parcel.readString()!!,
        name = parcel.readString()!!,
        quantity = parcel.readInt(),
        price = parcel.readFloat(),
        shippedQuantity = parcel.readInt(),
        isFinalSale = parcel.readInt() != 0,
        kept = parcel.readInt() != 0,
        // entries are stored as read, nulls included
        sizes = mutableMapOf<String?, String?>().apply {
            // The loop runs for the entry count written first, and then each key is read just
            // before its value.
            for (i in 0 until parcel.readInt()) {
                put(parcel.readString(), parcel.readString())
            }
        } as Map<String, String>,
        returns = parcel.createStringArrayList()!!,
        returnStatus = parcel.readInt().let { sizeFlag ->
            if (sizeFlag == 0) {
                null
            } else {
                MutableList(parcel.readInt()) {
                    OrderItemReturnStatus.createFromParcel(parcel)
                }
            }
        },
        _returnReason = if (parcel.readInt() == 0) {
            null
        } else {
            OrderItemReturnReason.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(amid)
        writeString(productId)
        writeString(name)
        writeInt(quantity)
        writeFloat(price)
        writeInt(shippedQuantity)
        writeInt(if (isFinalSale) 1 else 0)
        writeInt(if (kept) 1 else 0)
        // The entry count goes first so the reader knows how many key/value pairs follow.
        writeInt(sizes.count())
        sizes.forEach { entry ->
            writeString(entry.key)
            writeString(entry.value)
        }
        writeStringList(returns)
        // The flag keeps null distinct from an empty list: null writes only 0, while an empty list
        // writes 1 and then 0.
        if (returnStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(returnStatus.size)
            for (status in returnStatus) {
                status.writeToParcel(this, flags)
            }
        }
        if (_returnReason == null) {
            writeInt(0)
        } else {
            writeInt(1)
            _returnReason.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem = OrderItem(parcel)

        override fun newArray(size: Int): Array<OrderItem?> = arrayOfNulls(size)
    }
}
