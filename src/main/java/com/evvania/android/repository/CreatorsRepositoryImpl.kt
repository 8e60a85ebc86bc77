/*
 * Fetches creator stories from a Retrofit service: the products that have stories, and per-product
 * media content. The product list is cached in memory by request URL until the process lifecycle
 * reports ON_STOP. Media content uses one request per amid, each wrapped in a Task that always
 * completes; the tasks are joined by Tasks.whenAll and then filtered. Both public methods report
 * success to the callback, and failures show up as empty lists.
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
import com.evvania.android.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

class CreatorsRepositoryImpl(retrofit: Retrofit) : CreatorsRepository, LifecycleObserver {

    /**
     * Media items whose creator id is in this list are removed in getValidMediaContent.
     */
    private val excludedCreatorIds = listOf(3226)
    private val service: CreatorsService = retrofit.create(CreatorsService::class.java)
    /**
     * LruCache with default sizing counts entries, so at most 12 lists are kept; only
     * getAvailableProducts uses it.
     */
    private val cache: LruCache<String, List<CreatorProduct>> = LruCache(12)

    init {
        // Registering with the process lifecycle is what makes onStop run when the whole app goes
        // to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    interface CreatorsService {

        @GET("/v8/creators/for_you/available_products")
        fun getAvailableProducts(): Call<CreatorAvailableProductsApiResponse>

        @GET("/v8/creators/for_you")
        fun getMediaContent(
            @Query("products") amids: String,
            @Query("only_processed") onlyProcessed: Boolean
        ): Call<CreatorMediaContentApiResponse>
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Suppress("unused")
    fun onStop() {
        cache.evictAll()
    }

    /**
     * Fetches a list of all products that have creators stories available.
     *
     * @param callback The callback that handles the response
     */
    override fun getAvailableProducts(callback: NetworkCallback<List<CreatorProduct>>) {
        val call = service.getAvailableProducts()
        val cacheKey = call.request().url.toString()

        if (cache[cacheKey] != null) {
            callback.onNetworkCallback(NetworkResource.success(cache[cacheKey]))
            return
        }

        // A failed call is not cached, yet it still reaches the callback as success with an empty
        // list.
        NetworkCallExecutor(call).execute { resource ->
            val data = resource.data?.products ?: emptyList()
            if (resource.status == Status.SUCCESS) {
                cache.put(cacheKey, data)
            }
            callback.onNetworkCallback(NetworkResource.success(data))
        }
    }

    /**
     * Fetches a list of creators media content and videos for a given list of product amids
     *
     * @param amids A list of product amids to fetch the creators media content for
     * @param callback The callback that handles the response
     */
    override fun getMediaContent(amids: List<String>, callback: NetworkCallback<List<MediaContent>>) {
        val getMediaContentTasks = ArrayList<Task<MediaContent>>()
        for (productId in amids) {
            getMediaContentTasks.add(getMediaContentTask(service, productId))
        }

        // whenAll finishes once every task is done; with an empty amids list it completes at once
        // and the callback gets an empty list.
        Tasks.whenAll(getMediaContentTasks).addOnCompleteListener {
            val mediaContent = getValidMediaContent(getMediaContentTasks)
            callback.onNetworkCallback(NetworkResource.success(mediaContent))
        }
    }

    private fun getValidMediaContent(getMediaContentTasks: List<Task<MediaContent>>): List<MediaContent> {
        val mediaContentList = arrayListOf<MediaContent>()
        for (task in getMediaContentTasks) {
            // Each task was completed through setResult, so its result is read without a failure
            // check; order follows amids.
            task.result?.let { mediaContentList.add(it) }
        }
        // Excluded creators are stripped first, then any product left with no items is dropped,
        // e.g. a product whose only items are by excluded creators disappears.
        return mediaContentList
            .map { mediaContent ->
                mediaContent.copy(
                    content = mediaContent.content.filterNot { it.creator.id in excludedCreatorIds }
                )
            }
            .filter { it.content.isNotEmpty() }
    }

    private fun getMediaContentTask(service: CreatorsService, productId: String): Task<MediaContent> {
        val taskCompletionSource = TaskCompletionSource<MediaContent>()
        val call = service.getMediaContent(productId, true)
        // The result is set on failure too, with empty content, so one failed request never fails
        // the joined whenAll.
        NetworkCallExecutor(call).execute { callback ->
            val mediaContent = callback.data?.mediaContent ?: emptyList()
            taskCompletionSource.setResult(MediaContent(productId, mediaContent))
        }
        return taskCompletionSource.task
    }
}
