/*
 * Stores the given CustomerRepository in the bottom sheet's repository field, replacing any
 * earlier value and accepting null unchecked.
 */
package com.evvania.android.ui.checkout.address;

import com.evvania.android.repository.CustomerRepository;

public final class CheckoutAddressConfirmationBottomSheet_MembersInjector {
  public static void injectRepository(CheckoutAddressConfirmationBottomSheet instance,
                                      CustomerRepository repository) {
    instance.repository = repository;
  }
}
