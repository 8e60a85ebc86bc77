/*
 * Fetches catalog data from the backend through a Retrofit service and hands each result to a
 * NetworkCallback, keeping some responses in in-memory LRU caches. Most methods build a Retrofit
 * Call and then do one of two things: answer at once from a cache keyed by that call's full
 * request URL, or run the call through NetworkCallExecutor and cache successful data around the
 * moment the caller is notified. The bulk product methods fan out one Task per amid and join them
 * with Tasks.whenAll. The instance registers itself with the process lifecycle, so when the app
 * moves to the background, onStop clears most caches.
 */
package com.evvania.android.repository;

import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evvania.android.api.NetworkCallExecutor;
import com.evvania.android.api.NetworkCallback;
import com.evvania.android.api.NetworkResource;
import com.evvania.android.api.RequestParamsFactory;
import com.evvania.android.api.Status;
import com.evvania.android.data.catalog.category.CategoriesAPIResponse;
import com.evvania.android.data.catalog.category.Category;
import com.evvania.android.data.catalog.category.CategoryAPIResponse;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.data.catalog.recommendations.RecommendationsComplementaryAPIResponse;
import com.evvania.android.data.catalog.recommendations.RetailAPIResponse;
import com.evvania.android.data.catalog.recommendations.SparkAPIResponse;
import com.evvania.android.data.catalog.showroom.ShowroomCategory;
import com.evvania.android.data.catalog.sort.SortOption;
import com.evvania.android.data.navigation.NavigationItem;
import com.evvania.android.data.reviews.ProductReview;
import com.evvania.android.data.reviews.ReviewInsightsSummary;
import com.evvania.android.data.reviews.ReviewSummary;
import com.evvania.android.data.search.SearchAPIResponse;
import com.evvania.android.util.FirebaseProvider;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class CatalogRepositoryImpl implements CatalogRepository, LifecycleObserver {
    private CatalogService service;
    private FirebaseProvider firebaseProvider;
    private LruCache<String, List<NavigationItem>> navigationCache;
    private LruCache<String, List<Category>> categoriesCache;
    private LruCache<String, List<Product>> categoryProductsCache;
    private LruCache<String, CategoryAPIResponse> categoryDetailsCache;
    /**
     * Keyed by amid alone rather than by request URL, unlike the URL-keyed caches. onStop does not
     * clear it, so entries stay until the 256-entry limit pushes them out.
     */
    private LruCache<String, Product> productListingCache;
    private LruCache<String, List<String>> productAmidsCache;
    private LruCache<String, List<ShowroomCategory>> showroomCache;

    public CatalogRepositoryImpl(@NonNull Retrofit retrofit, @NonNull FirebaseProvider firebaseProvider) {
        this.firebaseProvider = firebaseProvider;
        service = retrofit.create(CatalogService.class);
        // Each LruCache uses the default sizeOf, which counts one per entry, so these numbers are
        // entry limits. Each cache holds 256 entries, except the showroom cache, which holds only
        // 2.
        categoriesCache = new LruCache<>(256);
        categoryProductsCache = new LruCache<>(256);
        categoryDetailsCache = new LruCache<>(256);
        navigationCache = new LruCache<>(256);
        productListingCache = new LruCache<>(256);
        productAmidsCache = new LruCache<>(256);
        showroomCache = new LruCache<>(2);
        // Registering with ProcessLifecycleOwner ties the ON_STOP cache clearing to the whole app
        // going to the background, not to any single screen. Nothing here removes the observer.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void getCategories(@NonNull final NetworkCallback callback) {
        Call<CategoriesAPIResponse> call = service.getCategories();
        // Building the Call without running it lets its request URL serve as the cache key, so the
        // key always matches exactly what would be sent.
        String cacheKey = call.request().url().toString();

        // A hit calls back synchronously, before this method returns, with no network request. A
        // miss runs the call and caches only successful category lists.
        if (categoriesCache.get(cacheKey) != null) {
            callback.onNetworkCallback(NetworkResource.success(categoriesCache.get(cacheKey)));
        } else {
            new NetworkCallExecutor<>(call).execute(resource -> {
                if (resource.status == Status.SUCCESS) {
                    categoriesCache.put(cacheKey, resource.data.getCategories());
                    callback.onNetworkCallback(NetworkResource.success(resource.data.getCategories()));
                } else {
                    // Errors are rewrapped with only the message, so the caller gets a new error
                    // resource rather than the executor's original one.
                    callback.onNetworkCallback(NetworkResource.error(resource.getErrorMessage()));
                }
            });
        }
    }

    @Override
    public void getCategory(int categoryId, int page, @Nullable LinkedHashMap<String, List<String>> filters,
                            SortOption sortOption, @NonNull final NetworkCallback<CategoryAPIResponse> callback) {

        // The filter map, the remote nudity-filter flag and the sort option all become query
        // parameters. Because they end up in the URL, they also become part of the cache key.
        Map<String, String> params = RequestParamsFactory.buildFromSelectedFilters(filters,
                firebaseProvider.getNudityFilterIsEnabled(), sortOption);

        // The page size is fixed at 50. Since the key is the full URL, category 12 page 1 and
        // category 12 page 2, or the same page with another sort, are cached as separate entries.
        Call<CategoryAPIResponse> call = service.getCategory(categoryId, page, 50, params);
        String cacheKey = call.request().url().toString();

        if (categoryDetailsCache.get(cacheKey) != null) {
            callback.onNetworkCallback(NetworkResource.success(categoryDetailsCache.get(cacheKey)));

        } else {
            new NetworkCallExecutor<>(call).execute(resource -> {
                if (resource.status == Status.SUCCESS) {
                    CategoryAPIResponse response = resource.data;
                    categoryDetailsCache.put(cacheKey, response);
                    callback.onNetworkCallback(NetworkResource.success(response));
                } else {
                    // Failures pass the executor's resource through unchanged, unlike
                    // getCategories, which rebuilds the error.
                    callback.onNetworkCallback(resource);
                }
            });
        }
    }

    @Override
    public void getProductDetailsWithAmid(String amid, @NonNull NetworkCallback callback) {
        Map<String , String> params = RequestParamsFactory.buildFromNudityFilter(firebaseProvider.getNudityFilterIsEnabled());
        new NetworkCallExecutor<>(service.getProductDetailsWithAmid(amid, params)).execute(callback);
    }

    @Override
    public void getProductDetailsCollectionWithAmids(List<String> amids, @NonNull NetworkCallback<List<Product>> callback) {
        // One Task per amid, kept in input order, so the joined list follows the order of amids.
        List<Task<Product>> tasks = new ArrayList<>();

        for (String amid : amids) {
            tasks.add(getProductTask(service, amid));
        }

        // whenAll completes once every task has completed. The callback always receives success,
        // even when some or all fetches gave no product. An empty amids list completes at once
        // with an empty list.
        Tasks.whenAll(tasks).addOnCompleteListener(task -> {
            List<Product> products = buildProductListFromTasks(tasks);
            callback.onNetworkCallback(NetworkResource.success(products));
        });
    }

    /**
     * Collects results in task order and drops null ones. For amids A, B, C where B's fetch gave
     * null data, the list is [A, C]. getResult would throw for a failed task, but the task
     * builders here only ever call setResult.
     */
    private List<Product> buildProductListFromTasks(List<Task<Product>> tasks) {
        List<Product> products = new ArrayList<>();

        for (Task<Product> task : tasks) {
            if (task.getResult() != null) {
                products.add(task.getResult());
            }
        }

        return products;
    }

    /**
     * Wraps one product-details call in a Task that completes with the resource's data whatever
     * its status. A failed fetch therefore still completes the task, with whatever data that
     * resource holds, instead of failing it.
     */
    private Task<Product> getProductTask(CatalogService service, String amid) {
        TaskCompletionSource<Product> taskCompletionSource = new TaskCompletionSource<>();
        Call<Product> call = service.getProductDetailsWithAmid(amid, RequestParamsFactory.buildFromNudityFilter(firebaseProvider.getNudityFilterIsEnabled()));

        new NetworkCallExecutor<>(call).execute(resource -> taskCompletionSource.setResult(resource.data));
        return taskCompletionSource.getTask();
    }

    /**
     * Same shape as getProductTask but for the listing endpoint, with an amid-keyed cache. A hit
     * returns an already completed Task without any request.
     */
    private Task<Product> getProductListingTask(CatalogService service, String amid) {
        TaskCompletionSource<Product> taskCompletionSource = new TaskCompletionSource<>();

        if (productListingCache.get(amid) != null) {
            taskCompletionSource.setResult(productListingCache.get(amid));
            return taskCompletionSource.getTask();
        }

        Call<Product> call = service.getProductListingWithAmid(amid, RequestParamsFactory.buildFromNudityFilter(firebaseProvider.getNudityFilterIsEnabled()));
        // Only successful data is cached, but the task is completed for both outcomes, so a failed
        // request still lets whenAll finish.
        new NetworkCallExecutor<>(call).execute(resource -> {
            if (resource.status == Status.SUCCESS) {
                productListingCache.put(amid, resource.data);
            }

            taskCompletionSource.setResult(resource.data);
        });

        return taskCompletionSource.getTask();
    }

    @Override
    public void getProductDetailsWithPermalink(String permalink, @NonNull NetworkCallback callback) {
        Map<String, String> params = RequestParamsFactory.buildFromNudityFilter(firebaseProvider.getNudityFilterIsEnabled());
        new NetworkCallExecutor<>(service.getProductDetailsWithPermalink(permalink, params)).execute(callback);
    }

    @Override
    public void getProductListingInfoCollectionWithAmids(List<String> amids, @NonNull NetworkCallback<List<Product>> callback) {
        List<Task<Product>> tasks = new ArrayList<>();

        for (String amid : amids) {
            tasks.add(getProductListingTask(service, amid));
        }

        Tasks.whenAll(tasks).addOnCompleteListener(task -> {
            List<Product> products = buildProductListFromTasks(tasks);
            callback.onNetworkCallback(NetworkResource.success(products));
        });
    }

    @Override
    public void getShowroom(String hash, @NonNull NetworkCallback callback) {
        Call<List<ShowroomCategory>> call = service.getShowroom(hash);
        String cacheKey = call.request().url().toString();

        // showroomCache holds just two entries, so only the two most recently used showroom hashes
        // stay cached.
        if (showroomCache.get(cacheKey) != null) {
            callback.onNetworkCallback(NetworkResource.success(showroomCache.get(cacheKey)));
        } else {
            new NetworkCallExecutor<>(call).execute(resource -> {
                if (resource.status == Status.SUCCESS) {
                    showroomCache.put(cacheKey, resource.data);
                }

                // The callback receives the original resource for both outcomes. The cache is
                // written first, so a callback that immediately asks again is served from the
                // cache.
                callback.onNetworkCallback(resource);
            });
        }
    }

    @Override
    public void getNavigation(@NonNull NetworkCallback<List<NavigationItem>> callback) {
        // Navigation takes no parameters, so a fixed key replaces the URL key used elsewhere.
        if (navigationCache.get("navigation") != null) {
            callback.onNetworkCallback(NetworkResource.success(navigationCache.get("navigation")));
        } else {
            new NetworkCallExecutor<>(service.getNavigation()).execute(resource -> {
                // Here the caller is notified before the cache write, the reverse of getShowroom.
                // A callback that requests navigation again at once would miss the cache and start
                // a second request.
                callback.onNetworkCallback(resource);

                if (resource.status == Status.SUCCESS) {
                    navigationCache.put("navigation", resource.data);
                }
            });
        }
    }

    @Override
    public void searchProducts(String query, int page, String sort, String direction, @NonNull NetworkCallback<SearchAPIResponse> callback) {
        // Search parameters are assembled by RequestParamsFactory. searchProducts targets an
        // absolute URL on another host, and its results are not cached.
        Map<String, Object> params = RequestParamsFactory.buildSearchApiRequestParams(query, page, sort, direction);
        new NetworkCallExecutor<>(service.searchProducts(params)).execute(callback);
    }

    @Override
    public void getProductReviews(String amid, int limit, int offset, @NonNull NetworkCallback callback) {
        new NetworkCallExecutor<>(service.getProductReviews(amid, limit, offset)).execute(callback);
    }

    @Override
    public void getRecommendationsComplementary(String amid, @NonNull NetworkCallback<List<String>> callback) {
        // The status is not checked. Whenever the data is null or empty, the caller receives
        // success with an empty list; otherwise only the amids of the first feed entry are
        // returned.
        new NetworkCallExecutor<>(service.getProductFeeds(amid)).execute(resource -> {
            List<RecommendationsComplementaryAPIResponse> data = resource.data;

            if (CollectionUtils.isEmpty(data)) {
                callback.onNetworkCallback(NetworkResource.success(new ArrayList<>()));
            } else {
                callback.onNetworkCallback(NetworkResource.success(data.get(0).getAmids()));
            }
        });
    }

    @Override
    public void getRecommendationsBasedOnRetailApi(String recsType, String retailCustomerId, String retailSessionId,
                                                   String gender, List<String> recentlyViewedItems, List<String> productsInCart,
                                                   String applicationId, boolean hasSubscription, @NonNull NetworkCallback<RetailAPIResponse> callback) {

        // All retail parameters, including the subscription flag, go into the query map, and
        // recsType fills the placement path segment.
        Map<String, String> params = RequestParamsFactory.buildRetailApiRequestParams(retailCustomerId, retailSessionId, gender, recentlyViewedItems, productsInCart, applicationId, hasSubscription);
        new NetworkCallExecutor<>(service.getRecommendationsBasedOnRetailApi(recsType, params)).execute(callback);
    }

    @Override
    public void getRecommendationsBasedOnSparkApi(String productId, String customer, String sessionId, String retailStore, @NonNull NetworkCallback<SparkAPIResponse> callback) {
        // productId fills the amid path segment of the Spark endpoint, and the customer, session
        // and store values go into the query map.
        Map<String, Object> params = RequestParamsFactory.buildSparkApiRequestParams(customer, sessionId, retailStore);
        new NetworkCallExecutor<>(service.getRecommendationsBasedOnSparkApi(productId, params)).execute(callback);
    }

    @Override
    public void postReview(@NonNull ProductReview review) {
        // The result is discarded, so the caller cannot learn whether the review was accepted.
        new NetworkCallExecutor<>(service.postReview(review)).execute(resource -> {});
    }

    @Override
    public void getReviewInsightsSummary(String amid, @NonNull NetworkCallback<ReviewInsightsSummary> callback) {
        new NetworkCallExecutor<>(service.getReviewInsightsSummary(amid)).execute(callback);
    }

    @Override
    public void getSharedWishlist(String permalink, @NonNull NetworkCallback<List<String>> callback) {
        new NetworkCallExecutor<>(service.getSharedWishlist(permalink)).execute(callback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        categoriesCache.evictAll();
        categoryDetailsCache.evictAll();
        categoryProductsCache.evictAll();
        navigationCache.evictAll();
        productAmidsCache.evictAll();
        showroomCache.evictAll();
    }

    public interface CatalogService {
        @GET("/v8/catalog/categories")
        Call<CategoriesAPIResponse> getCategories();

        @GET("/v8/catalog/categories/{categoryId}")
        Call<CategoryAPIResponse> getCategory(@Path("categoryId") int categoryId, @Query("page") int page, @Query("per_page") int productsPerPage, @QueryMap(encoded = true) Map<String, String> params);

        @GET("/v8/catalog/products/amid/{amid}")
        Call<Product> getProductDetailsWithAmid(@Path("amid") String amid, @QueryMap(encoded = true) Map<String, String> params);

        @GET("/v8/catalog/products/amid/{amid}/listing")
        Call<Product> getProductListingWithAmid(@Path("amid") String amid, @QueryMap(encoded = true) Map<String, String> params);

        @GET("/v8/catalog/products/permalink/{permalink}")
        Call<Product> getProductDetailsWithPermalink(@Path("permalink") String permalink, @QueryMap(encoded = true) Map<String, String> params);

        @GET("/v8/catalog/customer/showroom/hash/{hash}")
        Call<List<ShowroomCategory>> getShowroom(@Path("hash") String hash);

        @GET("/v7/catalog/navigation/flat")
        Call<List<NavigationItem>> getNavigation();

        @POST("/v7/catalog/reviews")
        Call<ResponseBody> postReview(@Body ProductReview review);

        @GET("/v7/catalog/reviews/amid/{amid}")
        Call<ReviewSummary> getProductReviews(@Path("amid") String amid, @Query("limit") int limit, @Query("offset") int offset);

        @GET("/v7/catalog/reviews/amid/{amid}/insights")
        Call<ReviewInsightsSummary> getReviewInsightsSummary(@Path("amid") String amid);

        @GET("/v7/catalog/feeds")
        Call<List<RecommendationsComplementaryAPIResponse>> getProductFeeds(@Query("amid") String amid);

        @GET("/v7/longrunning/spark/products/recommendations/{amid}")
        Call<SparkAPIResponse> getRecommendationsBasedOnSparkApi(@Path("amid") String amid, @QueryMap(encoded = true) Map<String, Object> params);

        /**
         * This endpoint and searchProducts use absolute URLs, so they reach a separate gateway
         * host whatever the Retrofit base URL is.
         */
        @GET("https://gateway.storefront.example/retail/v2/retail-prediction/{placement}")
        Call<RetailAPIResponse> getRecommendationsBasedOnRetailApi(@Path("placement") String placement, @QueryMap(encoded = true) Map<String, String> params);

        @GET("/v7/wishlist/permalink/{permalink}")
        Call<List<String>> getSharedWishlist(@Path("permalink") String permalink);

        @GET("https://gateway.storefront.example/retail/v1/search")
        Call<SearchAPIResponse> searchProducts(@QueryMap(encoded = true) Map<String, Object> params);
    }
}
