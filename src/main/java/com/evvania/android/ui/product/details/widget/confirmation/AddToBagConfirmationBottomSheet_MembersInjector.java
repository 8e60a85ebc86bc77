/*
 * Puts the given RepositoryFactory into the AddToBagConfirmationBottomSheet's repository field,
 * keeping the same reference without any check.
 */
package com.evvania.android.ui.product.details.widget.confirmation;

import com.evvania.android.repository.RepositoryFactory;

public final class AddToBagConfirmationBottomSheet_MembersInjector {
  public static void injectRepository(AddToBagConfirmationBottomSheet instance,
      RepositoryFactory repository) {
    instance.repository = repository;
  }
}
