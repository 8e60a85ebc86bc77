/*
 * Fetches personalized recommendations and CMS documents by URL through one Retrofit service.
 * Recommendation lists that load successfully go into an in-memory LRU cache keyed by URL, and
 * documents are never cached. The object registers with the process lifecycle, so at process
 * ON_STOP the recommendation cache is emptied and later requests fetch fresh data.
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
import com.evvania.android.data.cms.Document;
import com.evvania.android.data.personalization.PersonalizedRecommendation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class PersonalizationRepositoryImpl implements PersonalizationRepository, LifecycleObserver {

    private PersonalizationService service;
    private LruCache<String, List<PersonalizedRecommendation>> cache;

    public PersonalizationRepositoryImpl(Retrofit retrofit) {
        service = retrofit.create(PersonalizationService.class);
        // By default the cache counts entries, so at most 256 recommendation lists are kept, and
        // the least recently used is dropped first.
        cache = new LruCache<>(256);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void getRecommendations(String url, NetworkCallback<List<PersonalizedRecommendation>> callback) {
        // A cached list is returned at once as a success resource, without a network call.
        if (cache.get(url) != null) {
            callback.onNetworkCallback(NetworkResource.success(cache.get(url)));
            return;
        }

        Call<List<PersonalizedRecommendation>> call = service.getRecommendations(url);
        NetworkCallExecutor<List<PersonalizedRecommendation>> executor = new NetworkCallExecutor<>(call);

        executor.execute(resource -> {
            callback.onNetworkCallback(resource);
            // The callback runs before caching. Only SUCCESS results are stored, so an error for a
            // URL does not stop a retry on the next call.
            if (resource.status == Status.SUCCESS) cache.put(url, resource.data);
        });
    }

    @Override
    public void getDocument(String url, NetworkCallback<Document> callback) {
        // Every call goes to the network, because documents bypass the cache, and the resource is
        // passed to the callback unchanged.
        Call<Document> call = service.getDocument(url);
        NetworkCallExecutor<Document> executor = new NetworkCallExecutor<>(call);

        executor.execute(resource -> callback.onNetworkCallback(resource));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        cache.evictAll();
    }

    public interface PersonalizationService {
        @GET
        Call<List<PersonalizedRecommendation>> getRecommendations(@Url String endpoint);

        @GET
        Call<Document> getDocument(@Url String endpoint);
    }
}
