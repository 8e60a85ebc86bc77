package com.evvania.android.ui.account.info;

import com.evvania.android.repository.CheckoutRepository;

import dagger.MembersInjector;

/**
 * Assigns checkoutRepository directly, so the field must stay non-private.
 */
public final class PersonalInformationFragment_MembersInjector implements MembersInjector<PersonalInformationFragment> {
  public static void injectCheckoutRepository(PersonalInformationFragment instance,
      CheckoutRepository checkoutRepository) {
    instance.checkoutRepository = checkoutRepository;
  }
}
