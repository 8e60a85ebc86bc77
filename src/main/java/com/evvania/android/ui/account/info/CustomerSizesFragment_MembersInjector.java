/*
 * Assigns injected repositories to a CustomerSizesFragment, with one static method per field. Each
 * is a direct field write, so customerRepository and catalogRepository cannot be made private
 * while this class sets them.
 */
package com.evvania.android.ui.account.info;

import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.repository.CustomerRepository;

public final class CustomerSizesFragment_MembersInjector {
  public static void injectCustomerRepository(CustomerSizesFragment instance, CustomerRepository customerRepository) {
    instance.customerRepository = customerRepository;
  }

  public static void injectCatalogRepository(CustomerSizesFragment instance, CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }
}
