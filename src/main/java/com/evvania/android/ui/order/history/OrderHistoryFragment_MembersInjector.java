package com.evvania.android.ui.order.history;

import com.evvania.android.repository.OrderRepository;

import dagger.MembersInjector;

public final class OrderHistoryFragment_MembersInjector implements MembersInjector<OrderHistoryFragment> {
    /**
     * Assigns the field directly, so repository cannot be made private.
     */
    public static void injectRepository(OrderHistoryFragment instance, OrderRepository repository) {
        instance.repository = repository;
    }
}
