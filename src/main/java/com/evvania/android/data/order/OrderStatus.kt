/*
 * Holds the display status of an order, with getters that turn missing JSON values into empty
 * strings, zeros, empty lists or an empty estimated delivery. The fields code and displayName also
 * come from JSON but are not constructor parameters. Because of that, the companion Parceler
 * writes them and restores them by hand after the constructor fields. The companion also builds
 * instances, either from an Order with fixed defaults or from bundled JSON files.
 */
package com.evvania.android.data.order

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.util.StringUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderStatus(

    @SerializedName("order_id")
    private val _orderId: String?,

    @SerializedName("amid")
    private val _amid: String?,

    @SerializedName("total_items_quantity")
    private val _totalItemsQuantity: Int?,

    @SerializedName("vip_savings")
    private val _vipSavings: Int?,

    @SerializedName("status_title")
    private val _statusTitle: String?,

    @SerializedName("description")
    private val _description: String?,

    @SerializedName("progress_status")
    private val _progressStatus: String?,

    @SerializedName("progress_steps")
    private val _progressSteps: List<OrderProgressStep>?,

    @SerializedName("estimated_delivery")
    private val _estimatedDelivery: OrderEstimatedDelivery?

) : Parcelable {

    val orderId: String
        get() = _orderId ?: ""

    val amid: String
        get() = _amid ?: ""

    val totalItemsQuantity: Int
        get() = _totalItemsQuantity ?: 0

    val vipSavings: Int
        get() = _vipSavings ?: 0

    val statusTitle: String
        get() = _statusTitle ?: ""

    val description: String
        get() = _description ?: ""

    val progressStatus: String
        get() = _progressStatus ?: ""

    val progressSteps: List<OrderProgressStep>
        get() = _progressSteps ?: emptyList()

    val estimatedDelivery: OrderEstimatedDelivery
        get() = _estimatedDelivery ?: OrderEstimatedDelivery(null, null)

    // The proactive order status (OrderProactive, OrderStatusDecorator) reads a status code and name.
    @SerializedName("code")
    @JvmField
    var code: Int = 0

    /**
     * Stays null until Gson sets it or a parcel restores it. writeString keeps a null distinct
     * from an empty string.
     */
    @SerializedName("display_name")
    @JvmField
    var displayName: String? = null

    // The codes OrderStatusDecorator draws.
    fun isSupported(): Boolean = code in listOf(-100, 100, 101, 200, 201, 202, 300, 400, 401)

    companion object : Parceler<OrderStatus> {
        override fun OrderStatus.write(parcel: Parcel, flags: Int) {
            parcel.writeString(_orderId)
            parcel.writeString(_amid)
            // Nullable ints go through writeValue so that a null survives the round trip, since
            // writeInt could not tell null from 0.
            parcel.writeValue(_totalItemsQuantity)
            parcel.writeValue(_vipSavings)
            parcel.writeString(_statusTitle)
            parcel.writeString(_description)
            parcel.writeString(_progressStatus)
            // The list and the estimated delivery are written as generic values that carry their
            // own type tags. Reading them back needs a class loader that can see the element
            // classes.
            parcel.writeValue(_progressSteps)
            parcel.writeValue(_estimatedDelivery)
            parcel.writeInt(code)
            parcel.writeString(displayName)
        }

        @Suppress("UNCHECKED_CAST")
        override fun create(parcel: Parcel): OrderStatus {
            // Uses this class's loader so readValue can instantiate the nested values. The casts
            // back are unchecked, which is why the warning is suppressed.
            val loader = OrderStatus::class.java.classLoader
            return OrderStatus(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as List<OrderProgressStep>?,
                parcel.readValue(loader) as OrderEstimatedDelivery?
            ).apply {
                // code and displayName are read last, inside apply, because the constructor cannot
                // take them. Swapping these two reads would misalign them.
                code = parcel.readInt()
                displayName = parcel.readString()
            }
        }

        // These are exact-case texts: IN_TRANSIT is "In Transit" but DELAYED_IN_TRANSIT is
        // "Delayed Transit", so any equality test against them must match case and wording.
        const val PROCESSING = "Processing"
        const val DELAYED_PROCESSING = "Delayed Processing"
        const val SHIPPED = "Shipped"
        const val SHIPPING_IN_PROGRESS = "Shipping in progress"
        const val IN_TRANSIT = "In Transit"
        const val DELAYED_IN_TRANSIT = "Delayed Transit"
        const val DELIVERED = "Delivered"
        const val CANCELED = "Canceled"
        const val RETURN_TO_SENDER = "Return to sender"
        const val PACKAGE_LOST = "Package Lost"

        // amid comes from the first item of the first shipment, or "" when there is none. With no
        // shipments the delivery passed in is null, and the getter falls back to an empty one.
        // code stays 0, so isSupported() returns false for the result.
        fun from(order: Order) = OrderStatus(
            _orderId = order.id,
            _amid = order.shipments.firstOrNull()?.items?.firstOrNull()?.amid ?: "",
            _totalItemsQuantity = order.numberOfItems,
            _vipSavings = 0,
            _statusTitle = "Your order is processing",
            _description = "",
            _progressStatus = order.status,
            _progressSteps = emptyList(),
            _estimatedDelivery = order.shipments.firstOrNull()?.estimatedDelivery
        )

        // Each factory here loads a fixed JSON path under order/status/ through
        // StringUtils.fromJson. The file name, not the constants above, picks the status.
        fun processing(): OrderStatus {
            return StringUtils.fromJson(
                "order/status/processing.json",
                OrderStatus::class.java
            )
        }

        fun delayedProcessing(): OrderStatus {
            return StringUtils.fromJson(
                "order/status/delayed_processing.json",
                OrderStatus::class.java
            )
        }

        fun shipped(): OrderStatus {
            return StringUtils.fromJson(
                "order/status/shipped.json",
                OrderStatus::class.java
            )
        }

        fun shippingInProgress(): OrderStatus {
            return StringUtils.fromJson(
                "order/status/shipping_in_progress.json",
                OrderStatus::class.java
            )
        }

        fun inTransit(): OrderStatus {
            return StringUtils.fromJson(
                "order/status/transit.json",
                OrderStatus::class.java
            )
        }

        fun delayedTransit(): OrderStatus {
            return StringUtils.fromJson(
                "order/status/delayed_transit.json",
                OrderStatus::class.java
            )
        }

        fun delivered(): OrderStatus {
            return StringUtils.fromJson(
                "order/status/delivered.json",
                OrderStatus::class.java
            )
        }

        fun partiallyDelivered(): OrderStatus {
            return StringUtils.fromJson(
                "order/status/partially_delivered.json",
                OrderStatus::class.java
            )
        }

        fun returnToSender(): OrderStatus {
            return StringUtils.fromJson(
                "order/status/return_to_sender.json",
                OrderStatus::class.java
            )
        }

        fun packageLost(): OrderStatus {
            return StringUtils.fromJson(
                "order/status/package_lost.json",
                OrderStatus::class.java
            )
        }
    }

}
