/*
 * Static helpers that log shopping and account events to Firebase Analytics. Products become item
 * bundles through one of two buildFirebaseProduct overloads: catalog products carry quantity 1,
 * category, regular price and list index, while cart items carry their own quantity and VIP price.
 * Single-product events wrap one item bundle under the items key, while purchase and checkout
 * events put a list of cart item bundles there. Each call fetches the analytics instance from the
 * passed Context, and every item bundle is tagged with the same currency.
 */
package com.evvania.android.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.evvania.android.data.UserModel;
import com.evvania.android.data.blocks.Block;
import com.evvania.android.data.cart.Cart;
import com.evvania.android.data.cart.CartItem;
import com.evvania.android.data.catalog.product.ProductModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseTracker {

    /**
     * Logs a list view with only the category name and no items attached.
     */
    public static void trackCategory(Context context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, name);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }

    public static void trackViewItem(Context context, ProductModel item) {
        FirebaseAnalytics.getInstance(context)
                .logEvent(FirebaseAnalytics.Event.VIEW_ITEM, buildBundleFromProduct(item));
    }

    public static void trackTapOnItem(Context context, ProductModel item) {
        FirebaseAnalytics.getInstance(context)
                .logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, buildBundleFromProduct(item));
    }

    /**
     * Only sets the analytics user id from the user's id; no event is logged.
     */
    public static void setCustomerInfo(Context context, UserModel user) {
        FirebaseAnalytics.getInstance(context)
                .setUserId(user.getId());
    }

    /**
     * The login method is stored under the sign-up method parameter, the same key trackSignup
     * uses.
     */
    public static void trackLogin(Context context, String method) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, method);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    public static void trackSignup(Context context, String method) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, method);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
    }

    public static void trackAddProductToCart(Context context, ProductModel item) {
        FirebaseAnalytics.getInstance(context)
                .logEvent(FirebaseAnalytics.Event.ADD_TO_CART, buildBundleFromProduct(item));
    }

    /**
     * Uses the cart-item overload, so quantity and VIP price come from the cart line.
     */
    public static void trackRemoveProductToCart(Context context, CartItem item) {
        Bundle bundle = new Bundle();
        bundle.putBundle("items", buildFirebaseProduct(item));
        FirebaseAnalytics.getInstance(context)
                .logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle);
    }

    /**
     * Event and parameter names here are plain strings rather than library constants.
     */
    public static void trackAddProductToWishlist(Context context, String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", id);
        bundle.putString("item_name", name);
        FirebaseAnalytics.getInstance(context).logEvent("add_to_wishlist", bundle);
    }

    /**
     * Shipping and total come from the cart, and each cart line becomes one item bundle in the
     * list.
     */
    public static void trackPurchase(Context context, String transactionId, Cart cart) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, cart.getShippingFee());
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, cart.getOrderTotal());
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");

        ArrayList<Bundle> products = new ArrayList<>();
        for (CartItem item: cart.getItems()) {
            products.add(buildFirebaseProduct(item));
        }

        // A list goes under items here, whereas single-product events store one bundle under the
        // same key.
        bundle.putParcelableArrayList("items", products);

        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle);
    }

    public static Bundle buildFirebaseProduct(ProductModel item) {
        Bundle product = new Bundle();
        product.putString(FirebaseAnalytics.Param.ITEM_ID, item.getId());
        product.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getName());
        // A catalog product always counts as quantity 1.
        product.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
        product.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item.category_name);
        product.putDouble(FirebaseAnalytics.Param.PRICE, item.getRegularPrice());
        product.putString(FirebaseAnalytics.Param.CURRENCY, "USD");

        // A position of 0 or below leaves the index parameter out.
        if (item.position_in_list > 0)
            product.putLong(FirebaseAnalytics.Param.INDEX, item.position_in_list);

        return product;
    }

    public static Bundle buildFirebaseProduct(CartItem item) {
        Bundle product = new Bundle();
        // The product id is converted with String.valueOf so it goes in as a string like the
        // catalog bundles' id.
        product.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(item.getProductId()) );
        product.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getName());
        product.putLong(FirebaseAnalytics.Param.QUANTITY, item.getQuantity());
        product.putDouble(FirebaseAnalytics.Param.PRICE, item.getVIPPrice());
        product.putString(FirebaseAnalytics.Param.CURRENCY, "USD");

        return product;
    }

    /**
     * Wraps a single item bundle under items for the view, select and add-to-cart events.
     */
    public static Bundle buildBundleFromProduct(ProductModel item) {
        Bundle b = new Bundle();
        b.putBundle("items", buildFirebaseProduct(item));

        return b;
    }

    /**
     * Each block becomes a bundle holding only its name, and all are sent together under
     * promotions in one event.
     */
    public static void trackPromotionImpressions(Context context, List<Block> blocks) {
        ArrayList<Bundle> promotions = new ArrayList<>();
        for (Block b: blocks) {
            promotions.add(buildPromotion(b));
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("promotions", promotions);

        FirebaseAnalytics.getInstance(context).logEvent("view_item", bundle);
    }

    private static Bundle buildPromotion(Block block) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, block.getName());

        return bundle;
    }

    public static void trackCheckoutProgress(Context context, int step, String option, ArrayList<CartItem> items) {
        // A null list logs nothing, while an empty list still logs the event with no items.
        if (items == null)
            return;

        ArrayList<Bundle> products = new ArrayList<>();
        for (CartItem item: items) {
            products.add(buildFirebaseProduct(item));
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("items", products);
        bundle.putLong(FirebaseAnalytics.Param.CHECKOUT_STEP, step);

        // The option is left out when it is null or empty.
        if (!TextUtils.isEmpty(option))
            bundle.putString(FirebaseAnalytics.Param.CHECKOUT_OPTION, option);

        // Step 1 logs begin checkout; any other step, including 0 or a negative one, logs checkout
        // progress with that step number.
        FirebaseAnalytics.getInstance(context).logEvent(step == 1 ? FirebaseAnalytics.Event.BEGIN_CHECKOUT : FirebaseAnalytics.Event.CHECKOUT_PROGRESS, bundle);
    }
}
