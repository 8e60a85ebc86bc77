/*
 * Implements OrderRepository over one Retrofit OrderService. Each method builds a Call, with the
 * request body built by RequestParamsFactory where one is needed, and passes it to
 * NetworkCallExecutor together with the caller's callback. Two methods work differently:
 * getOrderedProducts reshapes the response before replying, and submitEliteOrderReview ignores its
 * result.
 */
package com.evvania.android.repository

import com.evvania.android.api.NetworkCallExecutor
import com.evvania.android.api.NetworkCallback
import com.evvania.android.api.NetworkResource
import com.evvania.android.api.RequestParamsFactory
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
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

class OrderRepositoryImpl(retrofit: Retrofit) : OrderRepository {
    /**
     * Retrofit builds a proxy for OrderService from its annotations. It is created once and shared
     * by all methods of this repository.
     */
    private val service: OrderService = retrofit.create(OrderService::class.java)

    override fun getOrderStatus(callback: NetworkCallback<OrderStatus>) {
        // A property annotated with @get: is a getter call, so each read produces a new Call.
        // Retrofit Calls can be executed only once.
        val call = service.orderStatus
        NetworkCallExecutor(call).execute(callback)
    }

    override fun getOrders(callback: NetworkCallback<List<OrderSummaryItem>>) {
        val call = service.orders
        NetworkCallExecutor(call).execute(callback)
    }

    override fun getOrderDetails(orderId: String, callback: NetworkCallback<Order>) {
        val call = service.getOrderDetails(orderId)
        NetworkCallExecutor(call).execute(callback)
    }

    override fun getLegacyOrderDetails(orderId: String, callback: NetworkCallback<Order>) {
        val call = service.getLegacyOrderDetails(orderId)
        NetworkCallExecutor(call).execute(callback)
    }

    override fun getOrderedProducts(callback: NetworkCallback<List<OrderedProduct>>) {
        val call = service.orderedProducts
        // This lambda replaces the caller's callback, so the caller always receives the reshaped
        // result.
        NetworkCallExecutor(call).execute { networkResource ->
            val products = networkResource.data.orEmpty()
            val data = arrayListOf<OrderedProduct>()

            products.entries.forEach {
                val orderedProduct = it.value
                // The map key is written into id, so each product's id comes from the key and not
                // from the body value. Example: {"42": {orderIds:[a,b]}, "7": {orderIds:[c]}}
                // gives ids 42 and 7.
                data.add(orderedProduct.copy(id = it.key))
            }

            // Products are sorted so the one with the most order ids comes first; the example
            // above gives [42 (2), 7 (1)]. The sort is stable, so ties keep the map's iteration
            // order.
            callback.onNetworkCallback(NetworkResource.success(data.sortedByDescending {
                it.orderIds.size
            }))
        }
    }

    override fun getEliteOrderDetails(orderId: String, callback: NetworkCallback<EliteOrder>) {
        val call = service.getEliteOrderDetails(orderId)
        NetworkCallExecutor(call).execute(callback)
    }

    override fun cancelOrder(orderId: String, reason: String, callback: NetworkCallback<ResponseBody>) {
        // The reason goes in the PATCH body, and the order id goes in the path.
        val params = RequestParamsFactory.buildCancelOrderParams(reason)
        val call = service.cancelOrder(orderId, params)
        NetworkCallExecutor(call).execute(callback)
    }

    override fun markEliteBoxAsDelivered(orderId: String, callback: NetworkCallback<ResponseBody>) {
        val call = service.markEliteBoxAsDelivered(orderId)
        NetworkCallExecutor(call).execute(callback)
    }

    override fun skipEliteBox(orderId: Int, boxId: Int, callback: NetworkCallback<ResponseBody>) {
        // Both ids go in the body; the skip endpoint has no path parameters.
        val params = RequestParamsFactory.buildEliteSkipTheBoxParams(orderId, boxId)
        val call = service.skipEliteBox(params)
        NetworkCallExecutor(call).execute(callback)
    }

    override fun estimateEliteSalesTax(orderId: String, itemsKept: List<EliteOrderReviewItem>, callback: NetworkCallback<EliteOrderSalesTax>) {
        // Uses the same param builder as finalizeEliteOrder, so the estimate is based on the same
        // body that finalize would send.
        val params = RequestParamsFactory.buildEliteOrderParams(orderId, itemsKept)
        val call = service.estimateEliteSalesTax(params)
        NetworkCallExecutor(call).execute(callback)
    }

    override fun finalizeEliteOrder(orderId: String, itemsKept: List<EliteOrderReviewItem>, callback: NetworkCallback<ResponseBody>) {
        val params = RequestParamsFactory.buildEliteOrderParams(orderId, itemsKept)
        val call = service.finalizeEliteOrder(params)
        NetworkCallExecutor(call).execute(callback)
    }

    override fun submitEliteOrderReview(eliteOrderReview: EliteOrderReview) {
        val params = RequestParamsFactory.buildEliteOrderReviewParams(eliteOrderReview)
        val call = service.submitEliteOrderReview(params)
        // The empty callback discards the response and any failure.
        NetworkCallExecutor(call).execute { }
    }

    override fun chargeEliteBox(orderId: String, callback: NetworkCallback<ResponseBody>) {
        val call = service.chargeEliteBox(orderId)
        NetworkCallExecutor(call).execute(callback)
    }

    override fun getSavings(membership: String, callback: NetworkCallback<OrderSavings>) {
        val call = service.getSavings(membership)
        NetworkCallExecutor(call).execute(callback)
    }

    /**
     * Endpoints are spread across the v7, v8 and v9 API prefixes. Versions are chosen per
     * endpoint, so changing one path does not move the others.
     */
    interface OrderService {
        @get:GET("/v8/orders/proactive_communication")
        val orderStatus: Call<OrderStatus>

        @get:GET("/v7/orders")
        val orders: Call<List<OrderSummaryItem>>

        @GET("/v9/orders/{orderId}")
        fun getOrderDetails(@Path("orderId") orderId: String): Call<Order>

        @GET("/v8/orders/{orderId}")
        fun getLegacyOrderDetails(@Path("orderId") orderId: String): Call<Order>

        /**
         * The response is a JSON object keyed by string ids and is parsed into a map.
         * getOrderedProducts uses these keys as the product ids.
         */
        @get:GET("/v7/orders/ordered_products")
        val orderedProducts: Call<Map<String, OrderedProduct>>

        @GET("/v8/elite/orders/{orderId}")
        fun getEliteOrderDetails(@Path("orderId") orderId: String): Call<EliteOrder>

        @PATCH("/v7/orders/{orderId}")
        fun cancelOrder(@Path("orderId") orderId: String, @Body params: HashMap<String, String>): Call<ResponseBody>

        @POST("/v7/elite/orders/{orderId}/mark_as_delivered")
        fun markEliteBoxAsDelivered(@Path("orderId") orderId: String): Call<ResponseBody>

        @POST("/v8/elite/skip")
        fun skipEliteBox(@Body params: HashMap<String, Any>): Call<ResponseBody>

        @POST("/v7/elite/sales-tax/estimate")
        fun estimateEliteSalesTax(@Body params: HashMap<String, Any>): Call<EliteOrderSalesTax>

        @POST("/v7/elite/keep-return-and-charge-box")
        fun finalizeEliteOrder(@Body params: HashMap<String, Any>): Call<ResponseBody>

        @POST("/v7/forms/21/entries")
        fun submitEliteOrderReview(@Body params: @JvmSuppressWildcards Map<String, Any>): Call<ResponseBody>

        @POST("/v8/orders/{orderId}/charge-invoice")
        fun chargeEliteBox(@Path("orderId") orderId: String): Call<ResponseBody>

        @GET("/v7/orders/order_savings/{membership}")
        fun getSavings(@Path("membership") membership: String): Call<OrderSavings>
    }
}
