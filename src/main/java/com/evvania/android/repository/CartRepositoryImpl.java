/*
 * Implements the cart repository by turning each cart action into a Retrofit call on the nested
 * CartService and running it through NetworkCallExecutor. Paths for most cart routes come from
 * EndpointBuilder, which inserts the guest id when the customer is not logged in and a guest id
 * exists, then fills in item, extra item or coupon placeholders. Most cart-returning calls pass
 * through enqueueCartRequest, which stores a successful cart on the CustomerManager singleton,
 * forwards the result, then reports the cart to analytics. Order placement, order updates and
 * recommendations skip that step, and post-purchase recommendations are held per country in a
 * small in-memory cache.
 */
package com.evvania.android.repository;

import android.util.LruCache;

import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.api.NetworkCallExecutor;
import com.evvania.android.api.NetworkCallback;
import com.evvania.android.api.NetworkResource;
import com.evvania.android.api.RequestParamsFactory;
import com.evvania.android.api.Status;
import com.evvania.android.data.cart.Cart;
import com.evvania.android.data.cart.CartAddress;
import com.evvania.android.data.cart.CartOrder;
import com.evvania.android.data.cart.PantyRecommendation;
import com.evvania.android.data.cart.ProductItem;
import com.evvania.android.data.cart.RecommendationsAPIResponse;
import com.evvania.android.data.cart.RecommendationsRequestBody;
import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class CartRepositoryImpl implements CartRepository {
    /**
     * Created once from the Retrofit instance in the constructor and shared by every request
     * method.
     */
    private CartService service;
    /**
     * Read only when building paths (login state and guest id) and for the guest id in
     * convertGuestCart; the success handlers call CustomerManager.getInstance() instead.
     */
    private CustomerManager customerManager;

    /**
     * Keyed by country code; with the default entry size of one, the capacity of 2 means storing a
     * third country evicts the least recently used one.
     */
    private LruCache<String, List<PantyRecommendation>> postPurchaseRecommendationsCache;

    public CartRepositoryImpl(Retrofit retrofit, CustomerManager customerManager) {
        this.service = retrofit.create(CartService.class);
        this.customerManager = customerManager;
        postPurchaseRecommendationsCache = new LruCache<>(2);
    }

    @Override
    public void addProductToCart(String amid, List<ProductOption> options, boolean isSubscription, final NetworkCallback<Cart> callback) {
        ProductItem productItem = new ProductItem(amid, options, isSubscription);
        // For a guest with id "g1" this yields "/v8/carts/g1/items"; for a logged-in customer it
        // stays "/v8/carts/items".
        String endpoint = new EndpointBuilder(Endpoint.CART_ITEM, customerManager).build();

        Call<Cart> getCartCall = service.addProductToCart(endpoint, productItem);

        enqueueCartRequest(getCartCall, callback);
    }

    @Override
    public void getCart(NetworkCallback callback) {
        // GET on the cart root; the result is saved and tracked through enqueueCartRequest.
        String endpoint = new EndpointBuilder(Endpoint.CART, customerManager).build();
        final Call<Cart> getCartCall = service.getCart(endpoint);

        enqueueCartRequest(getCartCall, callback);
    }

    @Override
    public void getCartAlternative(final NetworkCallback<Cart> callback) {
        // The response is forwarded as is, so unlike getCart this neither replaces the cart held
        // by CustomerManager nor sends analytics.
        String endpoint = new EndpointBuilder(Endpoint.CART_ALTERNATIVE, customerManager).build();
        final Call<Cart> call = service.getCart(endpoint);

        new NetworkCallExecutor<>(call).execute(new NetworkCallback<Cart>() {
            @Override
            public void onNetworkCallback(NetworkResource<Cart> resource) {
                callback.onNetworkCallback(resource);
            }
        });
    }

    @Override
    public void applyStoreCredit(NetworkCallback callback) {
        // Store credit routes use fixed paths in CartService, so no guest id is ever inserted into
        // them.
        Call call = service.applyStoreCredit();

        enqueueCartRequest(call, callback);
    }

    @Override
    public void removeStoreCredit(NetworkCallback callback) {
        Call call = service.removeStoreCredit();

        enqueueCartRequest(call, callback);
    }

    @Override
    public void getPostPurchaseRecommendations(NetworkCallback callback) {
        // Sends the query "version=2" and hands the raw RecommendationsAPIResponse resource
        // straight to the caller, with no caching or cart saving.
        Call call = service.getCrossSellRecommendations("2");

        new NetworkCallExecutor<>(call).execute(callback);
    }

    @Override
    public void getPostPurchaseRecommendations(String countryCode, NetworkCallback<List<PantyRecommendation>> callback) {
        // Answers from the cache only and makes no network request; a miss reports an error
        // resource with a fixed maintenance message.
        List<PantyRecommendation> list = postPurchaseRecommendationsCache.get(countryCode);

        if (list != null) {
            // The second get returns the same list and again marks the entry as most recently
            // used.
            callback.onNetworkCallback(NetworkResource.success(postPurchaseRecommendationsCache.get(countryCode)));
        } else {
            String message = "The site is under scheduled maintenance and will be back online shortly.";
            callback.onNetworkCallback(NetworkResource.error(message));
        }
    }

    @Override
    public void savePostPurchaseRecommendations(String countryCode, List<PantyRecommendation> recommendations) {
        // Replaces any list stored for the same code; LruCache throws a NullPointerException for a
        // null key or value.
        postPurchaseRecommendationsCache.put(countryCode, recommendations);
    }

    @Override
    public void applyCoupon(String couponCode, String couponType, NetworkCallback callback) {
        // The code goes into the path, e.g. "SAVE10" gives "/v8/carts/coupons/SAVE10", while the
        // coupon type travels in the body.
        String endpoint = new EndpointBuilder(Endpoint.CART_COUPON, customerManager).couponCode(couponCode).build();
        Map<String, Object> params = RequestParamsFactory.buildCartCouponTypeParam(couponType);
        Call call = service.applyCoupon(endpoint, params);

        enqueueCartRequest(call, callback);
    }

    @Override
    public void deleteCoupon(String couponCode, NetworkCallback callback) {
        String endpoint = new EndpointBuilder(Endpoint.CART_COUPON, customerManager).couponCode(couponCode).build();
        Call call = service.deleteCoupon(endpoint);

        enqueueCartRequest(call, callback);
    }

    @Override
    public void updateCartOption(String option, NetworkCallback callback) {
        String endpoint = new EndpointBuilder(Endpoint.CART, customerManager).build();
        // PATCH on the cart root with a body built from the option string by RequestParamsFactory.
        HashMap<String, Object> params = RequestParamsFactory.buildFromCartOption(option);
        Call call = service.updateCartOption(endpoint, params);

        enqueueCartRequest(call, callback);
    }

    @Override
    public void updateItemQuantity(String itemId, int quantity, NetworkCallback callback) {
        // E.g. itemId "42" resolves to "/v8/carts/items/42"; the quantity goes in the PATCH body.
        String endpoint = new EndpointBuilder(Endpoint.CART_ITEM_ID, customerManager).itemId(itemId).build();
        HashMap<String, Object> params = RequestParamsFactory.buildFromQuantity(quantity);
        final Call call = service.updateItemQuantity(endpoint, params);

        enqueueCartRequest(call, callback);
    }

    @Override
    public void deleteItem(String itemId, NetworkCallback callback) {
        String endpoint = new EndpointBuilder(Endpoint.CART_ITEM_ID, customerManager).itemId(itemId).build();
        Call call = service.deleteItem(endpoint);

        enqueueCartRequest(call, callback);
    }

    @Override
    public void deleteExtraItem(String productId, String extraItemId, NetworkCallback<Cart> callback) {
        // Both placeholders are filled, e.g. product "42" and extra item "7" give
        // "/v8/carts/items/42/extra_items/7".
        String endpoint = new EndpointBuilder(Endpoint.CART_EXTRA_ITEM_ID, customerManager).itemId(productId).extraItemId(extraItemId).build();
        Call call = service.deleteExtraItem(endpoint);

        enqueueCartRequest(call, callback);
    }

    @Override
    public void convertGuestCart(NetworkCallback<Cart> callback) {
        // The guest id is bound into the path by Retrofit's @Path rather than by EndpointBuilder,
        // so this route is used whatever the login state.
        String guestId = customerManager.getGuestId();
        Call call = service.convertGuestCart(guestId);

        enqueueCartRequest(call, callback);
    }

    @Override
    public void saveAddressToCart(Address address, NetworkCallback<Cart> callback) {
        // The checkout Address is converted to a CartAddress body and sent to a fixed path.
        CartAddress cartAddress = RequestParamsFactory.buildCartAddress(address);
        Call call = service.saveAddressToCart(cartAddress);

        enqueueCartRequest(call, callback);
    }

    @Override
    public void updateShippingMethod(String shippingMethodCode, NetworkCallback<Cart> callback) {
        HashMap<String, Object> params = RequestParamsFactory.buildFromShippingMethodCode(shippingMethodCode);
        Call call = service.updateShippingMethod(params);

        enqueueCartRequest(call, callback);
    }

    @Override
    public void enablePriorityCare(boolean enabled, NetworkCallback<Cart> callback) {
        // Priority care is a PATCH on the cart root with the flag carried in the body.
        String endpoint = new EndpointBuilder(Endpoint.CART, customerManager).build();
        Map<String, Object> params = RequestParamsFactory.buildPriorityCareParam(enabled);
        Call call = service.enablePriorityCare(endpoint, params);

        enqueueCartRequest(call, callback);
    }

    /**
     * Executes a call to update an order and add extra items.
     */
    @Override
    public void updateOrderWithItems(String orderNumber, final List<PantyRecommendation> items, final NetworkCallback<CartOrder> callback) {
        // The items are wrapped in a RecommendationsRequestBody; the response is a CartOrder, so
        // it is not saved as the cart.
        Call<CartOrder> call = service.updateOrderWithItems(orderNumber, new RecommendationsRequestBody(items));

        new NetworkCallExecutor<>(call).execute(new NetworkCallback<CartOrder>() {
            @Override
            public void onNetworkCallback(NetworkResource<CartOrder> resource) {
                if (resource.status == Status.SUCCESS) {
                    // Runs only on success, before the caller is notified, so the pending order
                    // already has the new total and the items sent when the caller's callback
                    // runs.
                    CustomerManager.getInstance().updatePendingOrder(resource.data.getTotal(), items);
                }

                callback.onNetworkCallback(resource);
            }
        });
    }

    @Override
    public void placeOrder(NetworkCallback callback) {
        // All three placement methods POST to the same route and differ only in the body; none
        // goes through enqueueCartRequest, so the stored cart is not updated here.
        Map<String, Object> params = RequestParamsFactory.buildOrderParams(AppManager.getDeeplink());
        Call call = service.placeOrder(params);

        new NetworkCallExecutor<>(call).execute(callback);
    }

    @Override
    public void placeOrderWithKlarna(String authToken, NetworkCallback<CartOrder> callback) {
        // The Klarna authorization token is added to the same order parameters, along with the
        // current deeplink.
        Map<String, Object> params = RequestParamsFactory.buildOrderParamsForKlarna(authToken, AppManager.getDeeplink());
        Call<CartOrder> call = service.placeOrder(params);

        new NetworkCallExecutor<>(call).execute(callback);
    }

    @Override
    public void placeOrderWithGooglePay(String paymentData, NetworkCallback<CartOrder> callback){
        // The Google Pay payment data string is added to the order parameters, along with the
        // current deeplink.
        Map<String, Object> params = RequestParamsFactory.buildOrderParamsForGooglePay(paymentData, AppManager.getDeeplink());
        Call<CartOrder> call = service.placeOrder(params);

        new NetworkCallExecutor<>(call).execute(callback);
    }

    @Override
    public void refreshCart(NetworkCallback<Cart> callback) {
        // POST with no body to the refresh path, guest-adjusted like the other cart routes.
        String endpoint = new EndpointBuilder(Endpoint.CART_REFRESH, customerManager).build();
        Call call = service.refreshCart(endpoint);

        enqueueCartRequest(call, callback);
    }

    @Override
    public void allowOffer(String offerId, NetworkCallback<Cart> callback) {
        // The offer id travels in the body; allowing and rejecting differ only in the path.
        String endpoint = new EndpointBuilder(Endpoint.CART_OFFERS_ALLOW, customerManager).build();
        Map<String, Object> params = RequestParamsFactory.buildOfferParams(offerId);
        Call call = service.allowOffer(endpoint, params);

        enqueueCartRequest(call, callback);
    }

    @Override
    public void rejectOffer(String offerId, NetworkCallback<Cart> callback) {
        String endpoint = new EndpointBuilder(Endpoint.CART_OFFERS_REJECT, customerManager).build();
        Map<String, Object> params = RequestParamsFactory.buildOfferParams(offerId);
        Call call = service.rejectOffer(endpoint, params);

        enqueueCartRequest(call, callback);
    }

    /**
     * Shared completion path for cart-returning calls: save on success, notify the caller, then
     * track analytics.
     */
    private void enqueueCartRequest(Call<Cart> call, final NetworkCallback callback) {
        NetworkCallExecutor<Cart> networkCallExecutor = new NetworkCallExecutor<>(call);
        networkCallExecutor.execute(new NetworkCallback<Cart>() {
            @Override
            public void onNetworkCallback(NetworkResource<Cart> resource) {
                if (resource.status == Status.SUCCESS) {
                    // Saving before notifying lets the caller's callback read the updated cart
                    // from CustomerManager.
                    CustomerManager.getInstance().saveCart(resource.data);
                }

                callback.onNetworkCallback(resource);
                // Runs after the caller's callback for every status, passing whatever data the
                // resource holds.
                AnalyticsManager.trackCartStatus(resource.data);
            }
        });
    }

    public interface CartService {
        @POST("/v8/carts/place_order") Call<CartOrder> placeOrder(@Body Map<String, Object> params);

        @PATCH("/v8/carts/address") Call<Cart> saveAddressToCart(@Body CartAddress address);

        @PATCH Call<Cart> enablePriorityCare(@Url String url, @Body Map<String, Object> params);

        @PATCH("/v8/carts/shipping_method") Call<Cart> updateShippingMethod(@Body HashMap<String, Object> params);

        @PATCH Call<Cart> updateCartOption(@Url String url, @Body Map<String, Object> params);

        @DELETE Call<Cart> deleteCoupon(@Url String url);

        @POST Call<Cart> applyCoupon(@Url String url, @Body Map<String, Object> params);

        @POST Call<Cart> addProductToCart(@Url String url, @Body ProductItem productItem);

        @POST("/v8/carts/payment_methods/store_credit") Call<Cart> applyStoreCredit();

        @DELETE("/v8/carts/payment_methods/store_credit") Call<Cart> removeStoreCredit();

        @GET("/v8/carts/recommendations") Call<RecommendationsAPIResponse> getCrossSellRecommendations(@Query("version") String version);

        @POST Call<Cart> refreshCart(@Url String url);

        @PATCH Call<Cart> updateItemQuantity(@Url String url, @Body Map<String, Object> params);

        @DELETE Call<Cart> deleteItem(@Url String url);

        @DELETE Call<Cart> deleteExtraItem(@Url String url);

        @GET Call<Cart> getCart(@Url String url);

        @PATCH("/v8/carts/{guestId}/convert") Call<Cart> convertGuestCart(@Path("guestId") String guestId);

        @POST("/v8/orders/{orderNumber}/post_purchase") Call<CartOrder> updateOrderWithItems(@Path("orderNumber") String orderNumber, @Body RecommendationsRequestBody body);

        @POST Call<Cart> allowOffer(@Url String url, @Body Map<String, Object> params);

        @POST Call<Cart> rejectOffer(@Url String url, @Body Map<String, Object> params);
    }

    /**
     * Every path begins with BASE_PATH, which EndpointBuilder relies on to splice in the guest id.
     */
    private enum Endpoint {
        CART("/v8/carts"),
        CART_ALTERNATIVE("/v8/carts/alternative"),
        CART_REFRESH("/v8/carts/refresh"),
        CART_ITEM("/v8/carts/items"),
        CART_ITEM_ID("/v8/carts/items/{itemId}"),
        CART_EXTRA_ITEM_ID("/v8/carts/items/{itemId}/extra_items/{extraItemId}"),
        CART_COUPON("/v8/carts/coupons/{couponCode}"),
        CART_OFFERS_ALLOW("/v8/carts/offers/allow"),
        CART_OFFERS_REJECT("/v8/carts/offers/reject");

        private String path;
        /**
         * Used as the search string when inserting the guest id into a path.
         */
        public static String BASE_PATH = "/v8/carts";

        Endpoint(String path) {
            this.path = path;
        }
    }

    /**
     * Resolves the guest-adjusted path once at construction; the setters only record values and
     * build() substitutes them.
     */
    class EndpointBuilder {
        private String path, couponCode, itemId, extraItemId;

        public EndpointBuilder(Endpoint endpoint, CustomerManager customerManager) {
            path = path(endpoint, customerManager);
        }

        private String path(Endpoint endpoint, CustomerManager customerManager) {
            // A logged-in customer or an empty guest id keeps the plain path; getGuestId() must
            // not return null, since isEmpty() is called on it when the customer is not logged in.
            if (customerManager.isLoggedIn() || customerManager.getGuestId().isEmpty()) {
                return endpoint.path;
            }

            String basePath = Endpoint.BASE_PATH + "/" + customerManager.getGuestId();

            // E.g. guest "g1" turns "/v8/carts/items/{itemId}" into "/v8/carts/g1/items/{itemId}".
            return endpoint.path.replace(Endpoint.BASE_PATH, basePath);
        }

        public EndpointBuilder couponCode(String couponCode) {
            this.couponCode = couponCode;
            return this;
        }

        public EndpointBuilder itemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public EndpointBuilder extraItemId(String extraItemId) {
            this.extraItemId = extraItemId;
            return this;
        }

        public String build() {
            // A placeholder is replaced only when its value is non-empty; otherwise the literal
            // placeholder stays in the returned path.
            if (!StringUtils.isEmpty(itemId)) path = path.replace("{itemId}", itemId);
            if (!StringUtils.isEmpty(extraItemId)) path = path.replace("{extraItemId}", extraItemId);
            if (!StringUtils.isEmpty(couponCode)) path = path.replace("{couponCode}", couponCode);
            return path;
        }
    }
}
