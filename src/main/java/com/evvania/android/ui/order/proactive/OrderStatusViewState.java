/*
 * Wraps an optional proactive order for the UI, built through two factories: one holding no order
 * and one holding the given order.
 */
package com.evvania.android.ui.order.proactive;

import com.evvania.android.data.order.OrderProactive;

public class OrderStatusViewState {

    public OrderProactive order;

    private OrderStatusViewState() {}

    private OrderStatusViewState(OrderProactive order) {
        this.order = order;
    }

    public static OrderStatusViewState hidden() {
        return new OrderStatusViewState();
    }

    public static OrderStatusViewState fromOrderStatus(OrderProactive order) {
        return new OrderStatusViewState(order);
    }

    /**
     * True only when an order is present and reports itself supported; hidden() and
     * fromOrderStatus(null) both give false.
     */
    public boolean isVisible() {
        return order != null && order.isSupported();
    }
}
