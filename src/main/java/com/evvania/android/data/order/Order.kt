package com.evvania.android.data.order

import com.evvania.android.data.cart.PriorityCare
import com.evvania.android.util.PriceFormatUtils
import com.evvania.android.util.StringUtils
import com.google.gson.annotations.SerializedName

private const val ELITE_RETURN_STATUS_PROCESSED_BY_WAREHOUSE = "processed_by_warehouse"
private const val ELITE_RETURN_STATUS_COMPLETED = "completed"

/**
 * Orders contain the delivery information for an already placed order, at any status.
 * They may be a regular order or an Elite Box order.
 */
class Order {
    /**
     * Gson fills this from JSON and it stays empty when the key is absent.
     */
    @JvmField
    val id = ""

    /** The type of order. Either a regular one (<b>null</b>) or <b>elite_box</b> */
    @SerializedName("type")
    private var _type: String? = null
    /**
     * Regular orders have no type, so this reads "" and only elite box orders equal
     * TYPE_ELITE_BOX.
     */
    val type get() = _type.orEmpty()

    /** The internal order status. Useful to detect if the order is canceled. */
    @SerializedName("status")
    private var _status: String? = null
    /**
     * Empty when absent. The comparison against the STATUS_* constants is exact and case
     * sensitive.
     */
    val status get() = _status.orEmpty()

    /** EliteBox only. Contains info about the related box. */
    @SerializedName("box_info")
    var eliteBoxInfo: EliteBoxInfo? = null

    @SerializedName("billing_address")
    private var billingAddress: OrderAddress? = null

    /** All the shipments part of this order. */
    @SerializedName("packages")
    private val _shipments: List<OrderShipment> = emptyList()
    /**
     * Holds the JSON "packages" array. numberOfItems counts quantities from these shipments, not
     * from items.
     */
    val shipments get() = _shipments

    @SerializedName("shipping_address")
    private var shippingAddress: OrderAddress? = null

    @SerializedName("payment_methods")
    var paymentMethods: List<OrderPaymentMethod> = emptyList()

    /** The order items. */
    var items: List<OrderItem> = emptyList()

    /** The calculated totals for the order. */
    @JvmField
    var totals: List<OrderTotal> = emptyList()

    /** The delivery estimation. */
    @SerializedName("estimated_delivery")
    var estimatedDelivery: String? = null

    /** The order date. */
    @SerializedName("created_at")
    private var _createdAt: String? = null
    val createdAt get() = _createdAt.orEmpty()

    /** Contains all the transactions associated with this order. */
    var transactions: List<OrderTransaction>? = null
        /**
         * Only deserialization sets this; callers can read it but not replace it.
         */
        private set

    /** Provides a quick way to check if the order can be canceled. */
    var cancelable = false

    /** Check if this order can be returned. */
    @SerializedName("is_returnable")
    var isReturnable = false

    @SerializedName("returned")
    var returned = false
        /**
         * Only deserialization sets this, like transactions.
         */
        private set

    /** Gets the number of items contained in this order. */
    val numberOfItems
        get() = shipments.sumOf { shipment -> shipment.items.sumOf { it.quantity } }

    /** Check if this order was already canceled. */
    val isCanceled
        get() = STATUS_CANCELED == status

    /* Elite Box */

    fun eliteBoxEligibleForCharge() = eliteBoxInfo?.eligibleForCharge ?: false

    /**
     * Without box info, as on every regular order, this and the other elite box flags read false.
     */
    fun eliteBoxEligibleForKeepReturn() = eliteBoxInfo?.eligibleForKeepReturn ?: false

    private fun eliteBoxReturnStatus() = eliteBoxInfo?.returnStatus.orEmpty()

    /**
     * Empty when there is no box info or no date, which makes eliteBoxReturnDecisionCompleted
     * false.
     */
    fun eliteBoxReturnDecisionCompletedAtDate() = eliteBoxInfo?.returnDecisionCompletedAt.orEmpty()

    fun eliteBoxDeliveryMonth() = eliteBoxInfo?.deliveryMonth.orEmpty()

    fun eliteBoxDeliveredAtDate() = eliteBoxInfo?.deliveredAt.orEmpty()

    /**
     * Both conditions must hold. A "completed" status with an empty completion date still returns
     * false.
     */
    fun eliteBoxReturnDecisionCompleted() = listOf(ELITE_RETURN_STATUS_COMPLETED, ELITE_RETURN_STATUS_PROCESSED_BY_WAREHOUSE)
        .contains(eliteBoxReturnStatus()) && eliteBoxReturnDecisionCompletedAtDate().isNotEmpty()

    fun eliteBoxHasDelayedCharge() = eliteBoxInfo?.hasDelayedCharge ?: false

    fun eliteBoxHasStoppedFurtherCharges() = eliteBoxInfo?.hasStopFurtherCharges ?: false

    /**
     * Also true for orders without box info, because a missing delayed charge counts as false.
     */
    fun eliteDisplayKeptStatus() = !eliteBoxHasDelayedCharge()

    /* Misc */

    /** The full shipping address, or an empty string when there is none. */
    fun shippingAddress() = shippingAddress?.getFullAddress().orEmpty()

    /** Returns the amount of the outstanding balance total, or 0 if the order has none. */
    fun outstandingBalance() = totals.find { it.isOutstandingBalance }?.amount ?: 0f

    /** Just a convenience method to quickly check if the order has an outstanding balance. */
    fun hasOutstandingBalance() = outstandingBalance() > 0

    /** Convenience method to get the order "Total" (the order final total amount). */
    fun grandTotal() = totals.find { it.isGrandTotal }?.amount ?: 0f

    /**
     ** Checks if the order has a Priority Care total and if yes returns it
     ** with the price in cents. Returns null otherwise.
     */
    fun priorityCare(): PriorityCare? {
        // Only the first Priority Care total is used. An order without one gives null, not a
        // zero-priced PriorityCare.
        val total = totals.find { it.isPriorityCare } ?: return null
        // The flag is always true here, since a missing total has already returned null.
        return PriorityCare(true, PriceFormatUtils.getPriceInCents(total.amount))
    }

    companion object {
        const val STATUS_PROCESSING = "Processing"
        /**
         * The spelling "Cancelled" must match the status value exactly, or isCanceled never
         * becomes true.
         */
        const val STATUS_CANCELED = "Cancelled"
        const val STATUS_DELIVERED = "Delivered"
        const val STATUS_SHIPPED = "Shipped"
        const val STATUS_FAILED = "Failed"
        const val STATUS_RETURNED_TO_SENDER = "Returned to sender"
        const val STATUS_PACKAGE_LOST = "Package Lost"
        const val STATUS_LOST_IN_TRANSIT = "Lost in transit"

        const val TYPE_ELITE_BOX = "elite_box"

        // DEBUG Modes
        const val DEBUG_ORDER_PROCESSING = "order_processing"
        const val DEBUG_ORDER_DELAYED_PROCESSING = "order_delayed_processing"
        const val DEBUG_ORDER_SHIPPED = "order_shipped"
        const val DEBUG_ORDER_SHIPPING_IN_PROGRESS = "order_shipping_in_progress"
        const val DEBUG_ORDER_IN_TRANSIT = "order_in_transit"
        const val DEBUG_ORDER_DELAYED_IN_TRANSIT = "order_delayed_in_transit"
        const val DEBUG_ORDER_DELIVERED = "order_delivered"
        const val DEBUG_ORDER_CANCELED = "order_canceled"
        const val DEBUG_ORDER_LOST_IN_TRANSIT = "order_lost_in_transit"
        const val DEBUG_ORDER_RETURNED_TO_SENDER = "order_returned_to_sender"
        const val DEBUG_ELITE_BOX_RETURN_PENALTY_CHARGE = "elite_box_return_penalty_charge"
        const val DEBUG_ELITE_BOX_RETURN_DELAYED_CHARGE = "elite_box_return_delayed_charge"
        const val DEBUG_ELITE_BOX_ELIGIBLE_FOR_CHARGE = "elite_box_eligible_for_charge"
        const val DEBUG_ELITE_BOX_DELIVERED = "elite_box_delivered"
        const val DEBUG_ELITE_BOX_RETURN_DECISION_COMPLETED = "elite_box_return_decision_completed"
        const val DEBUG_ELITE_BOX_STOPPED_FURTHER_CHARGES = "elite_box_stopped_further_charges"

        /**
         * Each factory parses the JSON fixture named after its DEBUG mode constant. A wrong path
         * or malformed file fails only when that mode is picked.
         */
        fun processing(): Order =
            StringUtils.fromJson("order/regular/order_regular_processing.json", Order::class.java)

        fun delayedProcessing(): Order =
            StringUtils.fromJson("order/regular/order_regular_delayed_processing.json", Order::class.java)

        fun shipped(): Order =
            StringUtils.fromJson("order/regular/order_regular_shipped.json", Order::class.java)

        fun shippingInProgress(): Order =
            StringUtils.fromJson("order/regular/order_regular_shipping_in_progress.json", Order::class.java)

        fun inTransit(): Order =
            StringUtils.fromJson("order/regular/order_regular_in_transit.json", Order::class.java)

        fun delayedInTransit(): Order =
            StringUtils.fromJson("order/regular/order_regular_delayed_in_transit.json", Order::class.java)

        fun delivered(): Order =
            StringUtils.fromJson("order/regular/order_regular_delivered.json", Order::class.java)

        fun canceled(): Order =
            StringUtils.fromJson("order/regular/order_regular_canceled.json", Order::class.java)

        fun lostInTransit(): Order =
            StringUtils.fromJson("order/regular/order_regular_lost_in_transit.json", Order::class.java)

        fun returnedToSender(): Order =
            StringUtils.fromJson("order/regular/order_regular_returned_to_sender.json", Order::class.java)

        fun eliteBoxPenaltyCharge(): Order =
            StringUtils.fromJson("order/elite/order_elite_box_return_penalty_charge.json", Order::class.java)

        fun eliteBoxDelayedCharge(): Order =
            StringUtils.fromJson("order/elite/order_elite_box_return_delayed_charge.json", Order::class.java)

        fun eliteBoxDelivered(): Order =
            StringUtils.fromJson("order/elite/order_elite_box_delivered.json", Order::class.java)

        fun eliteBoxEligibleForCharge(): Order =
            StringUtils.fromJson("order/elite/order_elite_box_eligible_for_charge.json", Order::class.java)

        fun eliteBoxReturnDecisionCompleted(): Order =
            StringUtils.fromJson("order/elite/order_elite_box_return_decision_completed.json", Order::class.java)

        fun eliteBoxStoppedFurtherCharges(): Order =
            StringUtils.fromJson("order/elite/order_elite_box_stopped_further_charges.json", Order::class.java)

        /**
         * Keep in step with updateWindowInMilliseconds. 20 minutes is 20 * 60 * 1000 = 1,200,000
         * ms.
         */
        fun updateWindowInMinutes() = 20

        /**
         * The Long literal keeps the product in Long arithmetic.
         */
        fun updateWindowInMilliseconds() = 20 * 60 * 1000L
    }
}
