/*
 * Assigns the supplied CustomerRepository to the SizeGuideBottomSheet's repository field, storing
 * the reference unchecked.
 */
package com.evvania.android.ui.product.sizeguide;

import com.evvania.android.repository.CustomerRepository;

public final class SizeGuideBottomSheet_MembersInjector {
  public static void injectRepository(SizeGuideBottomSheet instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
