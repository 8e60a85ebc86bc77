/*
 * Serves promo bars and offers from two in-memory LRU caches keyed by request URL, and falls back
 * to Retrofit calls run through NetworkCallExecutor. Each getter builds its Call first, even on a
 * cache hit, only to read the URL it uses as the key. On a hit the callback gets a success
 * resource right away. On a miss the network result is passed on and, if it carries data, stored.
 * Registering with the process lifecycle in init lets onStop empty both caches when the app goes
 * to the background.
 */
package com.evvania.android.repository

import android.util.LruCache
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.evvania.android.api.NetworkCallExecutor
import com.evvania.android.api.NetworkCallback
import com.evvania.android.api.NetworkResource
import com.evvania.android.data.offer.Offer
import com.evvania.android.data.promotion.promobar.PromoBar
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

class PromotionRepositoryImpl(retrofit: Retrofit) : PromotionRepository, LifecycleObserver {
    private val service = retrofit.create(PromotionService::class.java)
    /**
     * Capacity counts entries because sizeOf is not overridden. Each getter always builds the same
     * URL, so each cache holds at most one entry.
     */
    private val promoBarsCache: LruCache<String, List<PromoBar>> = LruCache(256)
    private val offersCache: LruCache<String, List<Offer>> = LruCache(256)

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun getPromoBars(callback: NetworkCallback<List<PromoBar>>) {
        val call = service.promoBars
        val cachedKey = call.request().url.toString()
        if (promoBarsCache.get(cachedKey) != null) {
            callback.onNetworkCallback(NetworkResource.success(promoBarsCache.get(cachedKey)))
        } else {
            NetworkCallExecutor(call).execute { networkCallback: NetworkResource<List<PromoBar>> ->
                callback.onNetworkCallback(networkCallback)
                // Runs after the caller is notified. Only a response with data is stored,
                // which later calls return as success until onStop clears it.
                if (networkCallback.data != null) promoBarsCache.put(cachedKey, networkCallback.data)
            }
        }
    }

    override fun getOffers(callback: NetworkCallback<List<Offer>>) {
        // The device value is fixed, so the query string in the key never varies.
        val call = service.getOffers("android")
        val cachedKey = call.request().url.toString()
        if (offersCache.get(cachedKey) != null) {
            callback.onNetworkCallback(NetworkResource.success(offersCache.get(cachedKey)))
        } else {
            NetworkCallExecutor(call).execute { networkCallback: NetworkResource<List<Offer>> ->
                callback.onNetworkCallback(networkCallback)
                if (networkCallback.data != null) offersCache.put(cachedKey, networkCallback.data)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        promoBarsCache.evictAll()
        offersCache.evictAll()
    }

    interface PromotionService {
        /**
         * As a property with a GET getter, each read of promoBars creates a new, unexecuted Call.
         */
        @get:GET("/v7/promotions/promo-bars")
        val promoBars: Call<List<PromoBar>>

        @GET("/v7/offers")
        fun getOffers(@Query("device") device: String?): Call<List<Offer>>
    }
}
