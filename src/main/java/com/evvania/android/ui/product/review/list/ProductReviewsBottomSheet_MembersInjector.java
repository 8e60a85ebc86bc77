/*
 * Assigns the supplied CatalogRepository to the ProductReviewsBottomSheet's repository field,
 * storing the reference without checks.
 */
package com.evvania.android.ui.product.review.list;

import com.evvania.android.repository.CatalogRepository;

public final class ProductReviewsBottomSheet_MembersInjector {
  public static void injectRepository(ProductReviewsBottomSheet instance,
      CatalogRepository repository) {
    instance.repository = repository;
  }
}
