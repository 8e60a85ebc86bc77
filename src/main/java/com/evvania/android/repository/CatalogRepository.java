/*
 * Declares the catalog data operations: categories and navigation, product details by id or
 * permalink, search, recommendations from two sources, reviews, shared wishlists and showrooms.
 * Every operation except postReview returns nothing directly and delivers its result through a
 * NetworkCallback typed to the data it yields.
 */
package com.evvania.android.repository;

import com.evvania.android.api.NetworkCallback;
import com.evvania.android.data.catalog.category.Category;
import com.evvania.android.data.catalog.category.CategoryAPIResponse;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.data.catalog.recommendations.RetailAPIResponse;
import com.evvania.android.data.catalog.recommendations.SparkAPIResponse;
import com.evvania.android.data.catalog.showroom.ShowroomCategory;
import com.evvania.android.data.catalog.sort.SortOption;
import com.evvania.android.data.navigation.NavigationItem;
import com.evvania.android.data.reviews.ProductReview;
import com.evvania.android.data.reviews.ReviewInsightsSummary;
import com.evvania.android.data.reviews.ReviewSummary;
import com.evvania.android.data.search.SearchAPIResponse;

import java.util.LinkedHashMap;
import java.util.List;

public interface CatalogRepository {
    void getCategories(NetworkCallback<List<Category>> callback);

    void getNavigation(NetworkCallback<List<NavigationItem>> callback);

    /**
     * The LinkedHashMap keeps filters in insertion order, each key mapping to a list of selected
     * values, alongside the page number and sort option.
     */
    void getCategory(int categoryId,
                     int page,
                     LinkedHashMap<String, List<String>> filterMap,
                     SortOption sortOption,
                     NetworkCallback<CategoryAPIResponse> callback);

    /**
     * Takes the source product, customer id, page url and trigger as strings and yields a
     * SparkAPIResponse.
     */
    void getRecommendationsBasedOnSparkApi(String sourceProduct,
                                           String customerId,
                                           String url,
                                           String trigger,
                                           NetworkCallback<SparkAPIResponse> callback);

    /**
     * Takes product lists for rendered products and color filters, a weight string and a
     * fillExpected flag, and yields a RetailAPIResponse.
     */
    void getRecommendationsBasedOnRetailApi(String criteriaName,
                                            String sourceProduct,
                                            String url,
                                            String category,
                                            List<String> renderedProducts,
                                            List<String> filterColorId,
                                            String weight,
                                            boolean fillExpected,
                                            NetworkCallback<RetailAPIResponse> callback);

    void getProductDetailsWithAmid(String amid, NetworkCallback<Product> callback);

    /**
     * The listing and details lookups both take a list of amids and yield a list of Product, while
     * the single lookups yield one Product.
     */
    void getProductListingInfoCollectionWithAmids(List<String> amids, NetworkCallback<List<Product>> callback);

    void getProductDetailsWithPermalink(String permalink, NetworkCallback<Product> callback);

    void getProductDetailsCollectionWithAmids(List<String> amids, NetworkCallback<List<Product>> callback);

    void searchProducts(String query, int page, String sortBy, String priceRange, NetworkCallback<SearchAPIResponse> callback);

    void getSharedWishlist(String wishlistId, NetworkCallback<List<String>> callback);

    void getProductReviews(String amid, int rating, int orderDirection, NetworkCallback<ReviewSummary> callback);

    void getReviewInsightsSummary(String amid, NetworkCallback<ReviewInsightsSummary> callback);

    /**
     * The only operation without a callback, so callers receive no result or error from it.
     */
    void postReview(ProductReview userReview);

    void getShowroom(String showroomId, NetworkCallback<List<ShowroomCategory>> callback);

    void getRecommendationsComplementary(String sku, NetworkCallback<List<String>> callback);
}
