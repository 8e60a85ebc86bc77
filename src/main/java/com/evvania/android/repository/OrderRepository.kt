/*
 * Declares the order operations the app can call: status, lists and details of orders, ordered
 * products, cancellation, the elite box flow (delivery, skip, tax estimate, finalize, review,
 * charge) and savings lookups. Every method except submitEliteOrderReview reports its result
 * through a NetworkCallback.
 */
package com.evvania.android.repository

import com.evvania.android.api.NetworkCallback
import com.evvania.android.data.elite.order.EliteOrderReview
import com.evvania.android.data.elite.order.EliteOrderReviewItem
import com.evvania.android.data.elite.order.EliteOrderSalesTax
import com.evvania.android.data.order.EliteOrder
import com.evvania.android.data.order.Order
import com.evvania.android.data.order.OrderSavings
import com.evvania.android.data.order.OrderStatus
import com.evvania.android.data.order.OrderSummaryItem
import com.evvania.android.data.order.OrderedProduct
import okhttp3.ResponseBody

interface OrderRepository {
    fun getOrderStatus(callback: NetworkCallback<OrderStatus>)

    fun getOrders(callback: NetworkCallback<List<OrderSummaryItem>>)

    fun getOrderDetails(orderId: String, callback: NetworkCallback<Order>)

    /**
     * OrderRepositoryImpl serves this from the v8 order endpoint, while getOrderDetails uses v9.
     * Both parse the response into the same Order type.
     */
    fun getLegacyOrderDetails(orderId: String, callback: NetworkCallback<Order>)

    fun getOrderedProducts(callback: NetworkCallback<List<OrderedProduct>>)

    fun getEliteOrderDetails(orderId: String, callback: NetworkCallback<EliteOrder>)

    fun cancelOrder(orderId: String, reason: String, callback: NetworkCallback<ResponseBody>)

    fun markEliteBoxAsDelivered(orderId: String, callback: NetworkCallback<ResponseBody>)

    /**
     * The ids here are Int, unlike the String order ids used by the other methods.
     */
    fun skipEliteBox(orderId: Int, boxId: Int, callback: NetworkCallback<ResponseBody>)

    /**
     * Takes the same arguments as finalizeEliteOrder, so the same kept-items list can be used
     * first for the estimate and then to finalize.
     */
    fun estimateEliteSalesTax(orderId: String, itemsKept: List<EliteOrderReviewItem>, callback: NetworkCallback<EliteOrderSalesTax>)

    fun finalizeEliteOrder(orderId: String, itemsKept: List<EliteOrderReviewItem>, callback: NetworkCallback<ResponseBody>)

    /**
     * There is no callback, so callers get no success or failure signal.
     */
    fun submitEliteOrderReview(eliteOrderReview: EliteOrderReview)

    fun chargeEliteBox(orderId: String, callback: NetworkCallback<ResponseBody>)

    /**
     * Overriding functions inherit this "vip" default in Kotlin and cannot declare their own, so
     * every caller that omits membership gets "vip".
     */
    fun getSavings(membership: String = "vip", callback: NetworkCallback<OrderSavings>)
}
