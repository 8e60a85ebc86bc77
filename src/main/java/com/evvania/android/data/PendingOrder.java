/*
 * Pairs an order number with its cart. The cart is held by reference, so update changes the same
 * Cart instance that getCart returns.
 */
package com.evvania.android.data;

import com.evvania.android.data.cart.Cart;
import com.evvania.android.data.cart.PantyRecommendation;

import java.util.List;

public class PendingOrder {
    private String orderNumber;
    private Cart cart;

    public PendingOrder(String orderNumber, Cart cart) {
        this.orderNumber = orderNumber;
        this.cart = cart;
    }

    /**
     * Passes the subscription id and products straight to the cart's updateCartWithExtraItems;
     * nothing is stored here.
     */
    public void update(int subscriptionId, List<PantyRecommendation> products) {
        cart.updateCartWithExtraItems(subscriptionId, products);
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Cart getCart() {
        return cart;
    }

    @Override
    public String toString() {
        return "PendingOrder{" +
                "orderNumber='" + orderNumber + '\'' +
                ", cart=" + cart +
                '}';
    }
}
