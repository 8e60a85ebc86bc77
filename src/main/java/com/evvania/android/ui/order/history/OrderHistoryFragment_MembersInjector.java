/*
 * Supplies OrderHistoryFragment with an OrderRepository. injectMembers asks the provider for an
 * instance on each call, while the static injectRepository serves callers that already hold one.
 */
package com.evvania.android.ui.order.history;

import com.evvania.android.repository.OrderRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderHistoryFragment_MembersInjector implements MembersInjector<OrderHistoryFragment> {
    private final Provider<OrderRepository> repositoryProvider;

    public OrderHistoryFragment_MembersInjector(Provider<OrderRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(OrderHistoryFragment instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(OrderHistoryFragment instance, OrderRepository repository) {
        instance.repository = repository;
    }
}
