package com.evvania.android.managers;

import com.evvania.android.api.Status;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.managers.offer.OfferManager;
import com.evvania.android.managers.offer.UpsellOfferManager;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.repository.PromotionRepository;
import com.evvania.android.util.EvvaNia;

/**
 * Loads what the app's rules work from each time the app comes to the foreground: the offers (for
 * product prices and upsells), the web feature rules and experiments, the signed-in customer's
 * details, and the catalog's categories and navigation (cached by the repository for screens and
 * deep links). Failed loads keep what was loaded before.
 */
public class ConfigurationManager {

    // Set by the injection graph (ConfigurationManager_MembersInjector).
    CustomerRepository customerRepository;
    PromotionRepository promotionRepository;
    CatalogRepository catalogRepository;

    public ConfigurationManager(EvvaNia application) {
        application.getAppComponent().inject(this);
    }

    public void startForeground() {
        CustomerManager customerManager = CustomerManager.getInstance();

        promotionRepository.getOffers(resource -> {
            if (resource.status == Status.SUCCESS && resource.data != null) {
                OfferManager.Companion.getInstance().updateOffers(resource.data);
                UpsellOfferManager.Companion.getInstance().updateOffers(resource.data);
            }
        });

        customerRepository.getWebFeatureRules(resource -> {
            if (resource.status == Status.SUCCESS && resource.data != null) {
                customerManager.setWebFeatureRules(resource.data);
            }
        });

        customerRepository.getWebExperiments(resource -> {
            if (resource.status == Status.SUCCESS && resource.data != null) {
                customerManager.setWebExperiments(resource.data);
            }
        });

        if (customerManager.isLoggedIn()) {
            customerRepository.getCustomerDetails();
        }

        catalogRepository.getCategories(resource -> { });
        catalogRepository.getNavigation(resource -> { });
    }
}
