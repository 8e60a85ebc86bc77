/*
 * Sets CustomerSizesBottomSheet's repository field to the given CustomerRepository by plain
 * assignment, with no checks on the value.
 */
package com.evvania.android.ui.account.profile.size;

import com.evvania.android.repository.CustomerRepository;

public final class CustomerSizesBottomSheet_MembersInjector {
  public static void injectRepository(CustomerSizesBottomSheet instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
