/*
 * Persists the cart and a pending order as Gson JSON in the default shared preferences, using the
 * app context. Saving the cart also stores its quantity under a separate key, so the quantity can
 * be read without parsing JSON, and reports the cart to analytics. Reading the cart falls back to
 * a fresh Cart when nothing is stored, while a missing pending order comes back as null.
 * updatePendingOrder reads, changes and rewrites the pending order.
 */
package com.evvania.android.managers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.data.PendingOrder;
import com.evvania.android.data.cart.Cart;
import com.evvania.android.ui.checkout.postpurchase.DisplayableRecommendationItem;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CartManager {

    public static void saveCart(Cart cart) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppManager.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        String cartJson = new Gson().toJson(cart);
        editor.putString("cart", cartJson);
        // A null cart is written as JSON null with a quantity of 0, and reads back as an empty
        // Cart.
        editor.putInt("cartQuantity", cart == null ? 0 : cart.getQuantity());
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();

        AnalyticsManager.trackCartStatus(cart);
    }

    public static Cart getSavedCart() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppManager.getContext());
        // Gson returns null both for a missing entry and for stored JSON null, so both cases
        // become a new empty Cart.
        Cart cart = new Gson().fromJson(sharedPreferences.getString("cart", null), Cart.class);
        if (cart == null) {
            cart = new Cart();
        }
        return cart;
    }

    public static int getCartQuantity() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppManager.getContext());
        return sharedPreferences.getInt("cartQuantity", 0);
    }

    public static void clear() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppManager.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("cart");
        // Both keys are removed together so the stored quantity cannot outlive the cart it
        // counted.
        editor.remove("cartQuantity");
        editor.apply();
    }

    public static void savePendingOrderForTracking(PendingOrder pendingOrder) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppManager.getContext());
        String cartJson = new Gson().toJson(pendingOrder);
        prefs.edit().putString("pending_order", cartJson).apply();
    }

    public static PendingOrder getPendingOrder() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppManager.getContext());
        // Null when no pending order has been saved or after clearPendingOrder.
        return new Gson().fromJson(sharedPreferences.getString("pending_order", null), PendingOrder.class);
    }

    public static void clearPendingOrder() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppManager.getContext());
        prefs.edit().remove("pending_order").apply();
    }

    public static void updatePendingOrder(float total, ArrayList<DisplayableRecommendationItem> recommendations) {
        PendingOrder pendingOrder = getPendingOrder();
        // Only an existing pending order is updated and rewritten; without one, nothing is stored.
        if (pendingOrder != null) {
            pendingOrder.update(total, recommendations);

            savePendingOrderForTracking(pendingOrder);
        }
    }

}
