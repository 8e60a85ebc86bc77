/*
 * Assigns the given OrderRepository to the order history activity's repository field, replacing
 * any earlier value unchecked.
 */
package com.evvania.android.ui.elite.order.history;

import com.evvania.android.repository.OrderRepository;

public final class EliteOrderHistoryActivity_MembersInjector {
  public static void injectRepository(EliteOrderHistoryActivity instance,
                                      OrderRepository repository) {
    instance.repository = repository;
  }
}
