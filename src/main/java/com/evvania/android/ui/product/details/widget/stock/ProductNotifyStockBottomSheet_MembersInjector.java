/*
 * Puts the given RepositoryFactory into the ProductNotifyStockBottomSheet's repository field,
 * keeping the same reference without any check.
 */
package com.evvania.android.ui.product.details.widget.stock;

import com.evvania.android.repository.RepositoryFactory;

public final class ProductNotifyStockBottomSheet_MembersInjector {
  public static void injectRepository(ProductNotifyStockBottomSheet instance,
      RepositoryFactory repository) {
    instance.repository = repository;
  }
}
