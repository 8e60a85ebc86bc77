/*
 * Writes the checkout and customer repositories into a PersonalInformationFragment, with one
 * static method per field. Each is a bare assignment with no checks, so a null argument leaves
 * that field null.
 */
package com.evvania.android.ui.account.info;

import com.evvania.android.repository.CheckoutRepository;
import com.evvania.android.repository.CustomerRepository;

/**
 * Assigns checkoutRepository and customerRepository directly, so the fields must stay non-private.
 */
public final class PersonalInformationFragment_MembersInjector {
  public static void injectCheckoutRepository(PersonalInformationFragment instance,
      CheckoutRepository checkoutRepository) {
    instance.checkoutRepository = checkoutRepository;
  }

  public static void injectCustomerRepository(PersonalInformationFragment instance,
      CustomerRepository customerRepository) {
    instance.customerRepository = customerRepository;
  }
}
