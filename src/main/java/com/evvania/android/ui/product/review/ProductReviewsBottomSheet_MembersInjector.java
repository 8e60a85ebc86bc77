/*
 * Sets the catalog repository on a ProductReviewsBottomSheet by assigning its field directly,
 * taking each instance from the supplied Provider.
 */
package com.evvania.android.ui.product.review;

import com.evvania.android.repository.CatalogRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductReviewsBottomSheet_MembersInjector implements MembersInjector<ProductReviewsBottomSheet> {
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  public ProductReviewsBottomSheet_MembersInjector(Provider<CatalogRepository> catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public static MembersInjector<ProductReviewsBottomSheet> create(Provider<CatalogRepository> catalogRepositoryProvider) {
    return new ProductReviewsBottomSheet_MembersInjector(catalogRepositoryProvider);
  }

  @Override
  public void injectMembers(ProductReviewsBottomSheet instance) {
    // Provider.get runs on every injection, so whether sheets share one repository depends on how
    // that provider is bound.
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
  }
  public static void injectCatalogRepository(ProductReviewsBottomSheet instance, CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }
}
