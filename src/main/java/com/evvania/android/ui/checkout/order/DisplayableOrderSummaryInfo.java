/*
 * Holds a cart item count and a list of cart totals for an order summary; the getter returns the
 * very list passed to the constructor, so changes to it are seen by every holder.
 */
package com.evvania.android.ui.checkout.order;

import com.evvania.android.data.cart.CartTotal;

import java.util.ArrayList;

public class DisplayableOrderSummaryInfo {
    private int numberOfCartItems;
    private ArrayList<CartTotal> cartTotals;

    public DisplayableOrderSummaryInfo(int numberOfCartItems, ArrayList<CartTotal> cartTotals) {
        this.numberOfCartItems = numberOfCartItems;
        this.cartTotals = cartTotals;
    }

    public int getNumberOfCartItems() {
        return numberOfCartItems;
    }

    public ArrayList<CartTotal> getCartTotals() {
        return cartTotals;
    }
}
