/*
 * Fetches inspiration feed lists by URL through a Retrofit service and keeps successful results in
 * an in-memory LRU cache keyed by URL. The constructor registers the object with the process
 * lifecycle. At process ON_STOP the whole cache is emptied, so the next request for any URL goes
 * to the network again.
 */
package com.evvania.android.repository;

import android.util.LruCache;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evvania.android.api.NetworkCallExecutor;
import com.evvania.android.api.NetworkCallback;
import com.evvania.android.api.NetworkResource;
import com.evvania.android.api.Status;
import com.evvania.android.data.inspiration.InspirationFeedItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class InspirationRepositoryImpl implements InspirationRepository, LifecycleObserver {

    private InspirationService service;
    private LruCache<String, List<InspirationFeedItem>> cache;

    public InspirationRepositoryImpl(Retrofit retrofit) {
        service = retrofit.create(InspirationService.class);
        // LruCache counts entries by default, so up to 256 feeds are held before the least
        // recently used is evicted.
        cache = new LruCache<>(256);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void getFeed(String url, NetworkCallback<List<InspirationFeedItem>> callback) {
        // On a cache hit the callback is answered at once with a success resource and no request
        // is made.
        if (cache.get(url) != null) {
            callback.onNetworkCallback(NetworkResource.success(cache.get(url)));
            return;
        }

        Call<List<InspirationFeedItem>> call = service.getFeed(url);
        NetworkCallExecutor<List<InspirationFeedItem>> executor = new NetworkCallExecutor<>(call);

        executor.execute(resource -> {
            callback.onNetworkCallback(resource);
            // The callback is notified first. Only successful results are cached, so a failed URL
            // is requested again next time.
            if (resource.status == Status.SUCCESS) cache.put(url, resource.data);
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        cache.evictAll();
    }

    public interface InspirationService {
        @GET
        Call<List<InspirationFeedItem>> getFeed(@Url String endpoint);
    }
}
