/*
 * Assigns the supplied OrderRepository to the OrderHistoryActivity's repository field, storing the
 * reference unchecked.
 */
package com.evvania.android.ui.order.history;

import com.evvania.android.repository.OrderRepository;

public final class OrderHistoryActivity_MembersInjector {
  public static void injectRepository(OrderHistoryActivity instance, OrderRepository repository) {
    instance.repository = repository;
  }
}
