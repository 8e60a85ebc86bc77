package com.evvania.android.repository

import android.util.LruCache
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.evvania.android.api.NetworkCallExecutor
import com.evvania.android.api.NetworkCallback
import com.evvania.android.api.NetworkResource
import com.evvania.android.api.RequestParamsFactory
import com.evvania.android.api.Status
import com.evvania.android.data.cart.ShippingInfoRequestBody
import com.evvania.android.data.checkout.PaymentIntent
import com.evvania.android.data.checkout.PaymentMethod
import com.evvania.android.data.checkout.ShippingMethod
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Keeps shipping and payment method lists in memory and empties both caches whenever the whole app
 * goes to the background.
 */
class CheckoutRepositoryImpl(retrofit: Retrofit) : CheckoutRepository, LifecycleObserver {

    private val service: CheckoutService = retrofit.create(CheckoutService::class.java)
    /**
     * Holds up to 12 entries, one per request key. The payment cache only ever uses a single key.
     */
    private val shippingMethodsCache = LruCache<String, List<ShippingMethod>>(12)
    private val paymentMethodsCache = LruCache<String, List<PaymentMethod>>(12)

    companion object {

        private const val CACHE_KEY_PAYMENT_METHODS = "payment_methods"

    }

    init {

        // Observes the process lifecycle, not a screen, so onStop fires only when the app as a
        // whole stops. The lifecycle keeps this instance referenced for the life of the process.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    }

    override fun getShippingMethods(requestBody: ShippingInfoRequestBody, callback: NetworkCallback<List<ShippingMethod>>) {

        // The call is built even on a cache hit, but it is only executed on a miss.
        val call = service.getShippingMethods(requestBody)
        // Results are cached per request body key, so different requests get separate entries.
        val cacheKey = requestBody.key()

        // LruCache holds no null values, so a null get means nothing is cached for this key.
        if (shippingMethodsCache.get(cacheKey) != null) {

            // Return cached value
            callback.onNetworkCallback(NetworkResource.success(shippingMethodsCache[cacheKey]))
            return

        }

        // Failures are passed through without caching, so the next call retries the network.
        NetworkCallExecutor(call).execute { resource ->

            // Only cache on success
            if (resource.status == Status.SUCCESS) {

                shippingMethodsCache.put(cacheKey, resource.data)

            }

            callback.onNetworkCallback(resource)

        }

    }

    override fun savePaymentMethod(cardToken: String, callback: NetworkCallback<List<PaymentMethod>>) {

        // Saves the card without making it the default.
        savePaymentMethod(cardToken, false, callback)

    }

    override fun savePaymentMethod(cardToken: String, isDefault: Boolean, callback: NetworkCallback<List<PaymentMethod>>) {

        val call = service.savePaymentMethod(RequestParamsFactory.buildFromCardToken(cardToken, isDefault))

        NetworkCallExecutor(call).execute { resource ->

            if (resource.status == Status.SUCCESS) {

                // The response is the full updated list, so it replaces the cached list and the
                // next getPaymentMethods call is served from memory.
                paymentMethodsCache.put(CACHE_KEY_PAYMENT_METHODS, resource.data)

            }

            callback.onNetworkCallback(resource)

        }

    }

    override fun setDefaultPaymentMethod(id: String, callback: NetworkCallback<List<PaymentMethod>>) {

        val call = service.setDefaultPaymentMethod(id)

        NetworkCallExecutor(call).execute { resource ->

            if (resource.status == Status.SUCCESS) {

                paymentMethodsCache.put(CACHE_KEY_PAYMENT_METHODS, resource.data)

            }

            callback.onNetworkCallback(resource)

        }

    }

    override fun getPaymentMethods(callback: NetworkCallback<List<PaymentMethod>>) {

        val call = service.getPaymentMethods()

        if (paymentMethodsCache.get(CACHE_KEY_PAYMENT_METHODS) != null) {

            // Return cached value
            callback.onNetworkCallback(NetworkResource.success(paymentMethodsCache[CACHE_KEY_PAYMENT_METHODS]))
            return

        }

        NetworkCallExecutor(call).execute { resource ->

            // Only cache on success
            if (resource.status == Status.SUCCESS) {

                paymentMethodsCache.put(CACHE_KEY_PAYMENT_METHODS, resource.data)

            }

            callback.onNetworkCallback(resource)

        }

    }

    override fun deletePaymentMethod(cardIdentifier: String, callback: NetworkCallback<List<PaymentMethod>>) {

        NetworkCallExecutor(service.deletePaymentMethod(cardIdentifier)).execute { resource ->

            if (resource.status == Status.SUCCESS) {

                // On failure the cached list is left unchanged and still includes the card.
                paymentMethodsCache.put(CACHE_KEY_PAYMENT_METHODS, resource.data)

            }

            callback.onNetworkCallback(resource)

        }

    }

    override fun generatePaymentIntent(callback: NetworkCallback<PaymentIntent>) {

        // Payment intents are never cached, so every call goes to the network.
        val call = service.generatePaymentIntent()

        NetworkCallExecutor(call).execute { resource ->

            callback.onNetworkCallback(resource)

        }

    }

    override fun clearCache() {

        paymentMethodsCache.evictAll()
        shippingMethodsCache.evictAll()

    }

    /**
     * ProcessLifecycleOwner sends ON_STOP shortly after the last activity stops. Lists are
     * refetched when the user returns.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {

        clearCache()

    }

    interface CheckoutService {

        /**
         * GET payment methods
         *
         * @return A call that will return a list of [PaymentMethod]
         */
        @GET("/v8/payment_methods")
        fun getPaymentMethods(): Call<List<PaymentMethod>>

        /**
         * POST a request for the shipping methods available for the given request body
         *
         * @param body Request body for which [ShippingMethod] will be returned.
         *
         * @return A call that will return a list of [ShippingMethod]
         */
        @POST("/v8/shipping_methods")
        fun getShippingMethods(@Body body: ShippingInfoRequestBody): Call<List<ShippingMethod>>

        /**
         * POST a new payment method using a card token
         *
         * @param body Content body built from the card token
         *
         * @return A call that will return a list of [PaymentMethod]
         */
        @POST("/v8/payment_methods")
        fun savePaymentMethod(@Body body: @JvmSuppressWildcards Map<String, Any?>): Call<List<PaymentMethod>>

        /**
         * POST an existing payment method as the new default payment method
         *
         * @return A call that will return a list of [PaymentMethod]
         */
        @POST("/v8/payment_methods/{id}/set_as_default")
        fun setDefaultPaymentMethod(@Path("id") cardIdentifier: String): Call<List<PaymentMethod>>

        /**
         * DELETE an existing payment method using its identifier
         *
         * @return A call that will return a list of [PaymentMethod]
         */
        @DELETE("/v8/payment_methods/{id}")
        fun deletePaymentMethod(@Path("id") cardIdentifier: String): Call<List<PaymentMethod>>

        /**
         * Generate a payment intent
         *
         * @return A call that will return a [PaymentIntent]
         */
        @GET("/v8/carts/payment_methods/payment_intents/generate")
        fun generatePaymentIntent(): Call<PaymentIntent>

    }

}
