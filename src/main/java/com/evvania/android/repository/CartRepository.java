/*
 * Declares the asynchronous cart and checkout operations, each reporting its result through a
 * NetworkCallback except savePostPurchaseRecommendations, which takes no callback. Cart-changing
 * calls return a Cart, while placeOrder, its Google Pay and Klarna variants and
 * updateOrderWithItems return a CartOrder.
 */
package com.evvania.android.repository;

import com.evvania.android.api.NetworkCallback;
import com.evvania.android.data.cart.Cart;
import com.evvania.android.data.cart.CartOrder;
import com.evvania.android.data.cart.PantyRecommendation;
import com.evvania.android.data.cart.RecommendationsAPIResponse;
import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.data.checkout.Address;

import java.util.List;

public interface CartRepository {
    void getCart(NetworkCallback<Cart> callback);

    void getCartAlternative(NetworkCallback<Cart> callback);

    void updateCartOption(String id, NetworkCallback<Cart> callback);

    void addProductToCart(String variantId, List<ProductOption> options, boolean socialAd, NetworkCallback<Cart> callback);

    void updateItemQuantity(String itemId, int quantity, NetworkCallback<Cart> callback);

    void deleteCoupon(String couponId, NetworkCallback<Cart> callback);

    void deleteItem(String itemId, NetworkCallback<Cart> callback);

    void deleteExtraItem(String itemId, String category, NetworkCallback<Cart> callback);

    void applyStoreCredit(NetworkCallback<Cart> callback);

    void removeStoreCredit(NetworkCallback<Cart> callback);

    void refreshCart(NetworkCallback<Cart> callback);

    /**
     * This is the only method here without a callback, so a caller gets neither a result nor an
     * error from it.
     */
    void savePostPurchaseRecommendations(String orderId, List<PantyRecommendation> pantyRecommendations);

    /**
     * The two overloads differ in result type: with an order id the callback gets a plain list of
     * PantyRecommendation, and without one it gets a whole RecommendationsAPIResponse.
     */
    void getPostPurchaseRecommendations(String orderId, NetworkCallback<List<PantyRecommendation>> callback);

    void getPostPurchaseRecommendations(NetworkCallback<RecommendationsAPIResponse> callback);

    void convertGuestCart(NetworkCallback<Cart> callback);

    void allowOffer(String offerId, NetworkCallback<Cart> callback);

    void rejectOffer(String offerId, NetworkCallback<Cart> callback);

    void placeOrder(NetworkCallback<CartOrder> callback);

    /**
     * The payment variants differ from placeOrder only by one string argument, Google Pay order
     * data or a Klarna auth token, and they give the same CartOrder result.
     */
    void placeOrderWithGooglePay(String orderData, NetworkCallback<CartOrder> callback);

    void placeOrderWithKlarna(String authToken, NetworkCallback<CartOrder> callback);

    void applyCoupon(String couponCode, String affiliate, NetworkCallback<Cart> callback);

    void updateShippingMethod(String shippingMethodId, NetworkCallback<Cart> callback);

    void saveAddressToCart(Address address, NetworkCallback<Cart> callback);

    void updateOrderWithItems(String orderId, List<PantyRecommendation> selectedProductIds, NetworkCallback<CartOrder> callback);

    void enablePriorityCare(boolean isEnable, NetworkCallback<Cart> callback);
}
