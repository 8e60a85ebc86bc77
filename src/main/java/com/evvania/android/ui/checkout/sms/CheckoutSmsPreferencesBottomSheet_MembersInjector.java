/*
 * Sets the given CustomerRepository on the SMS preferences bottom sheet's repository field,
 * replacing any earlier value and accepting null.
 */
package com.evvania.android.ui.checkout.sms;

import com.evvania.android.repository.CustomerRepository;

public final class CheckoutSmsPreferencesBottomSheet_MembersInjector {
  public static void injectRepository(CheckoutSmsPreferencesBottomSheet instance,
                                      CustomerRepository repository) {
    instance.repository = repository;
  }
}
