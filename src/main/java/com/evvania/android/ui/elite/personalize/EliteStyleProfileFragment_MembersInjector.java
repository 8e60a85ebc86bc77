/*
 * Stores the given CustomerRepository in the style profile fragment's repository field, replacing
 * any earlier value without checks.
 */
package com.evvania.android.ui.elite.personalize;

import com.evvania.android.repository.CustomerRepository;

public final class EliteStyleProfileFragment_MembersInjector {
  public static void injectRepository(EliteStyleProfileFragment instance,
                                      CustomerRepository repository) {
    instance.repository = repository;
  }
}
