package com.evvania.android.managers;

import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.repository.PromotionRepository;

/**
 * Sets the customer, promotion and catalog repository fields of a ConfigurationManager by direct
 * assignment, so those fields must be non-private and in this package. Each method writes one
 * field and replaces any existing value; nothing here checks for null.
 */
public final class ConfigurationManager_MembersInjector {
  public static void injectCustomerRepository(ConfigurationManager instance,
      CustomerRepository customerRepository) {
    instance.customerRepository = customerRepository;
  }

  public static void injectPromotionRepository(ConfigurationManager instance,
      PromotionRepository promotionRepository) {
    instance.promotionRepository = promotionRepository;
  }

  public static void injectCatalogRepository(ConfigurationManager instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }
}
