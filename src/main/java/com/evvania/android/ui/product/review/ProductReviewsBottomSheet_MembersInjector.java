package com.evvania.android.ui.product.review;

import com.evvania.android.repository.CatalogRepository;

import dagger.MembersInjector;

public final class ProductReviewsBottomSheet_MembersInjector implements MembersInjector<ProductReviewsBottomSheet> {
  /**
   * The field is written directly, so catalogRepository must stay non-private.
   */
  public static void injectCatalogRepository(ProductReviewsBottomSheet instance, CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }
}
