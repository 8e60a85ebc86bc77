/*
 * Stores the supplied RepositoryFactory directly in the fragment's repository field, which
 * therefore cannot be private.
 */
package com.evvania.android.ui.catalog.showroom;

import com.evvania.android.repository.RepositoryFactory;

public final class ShowroomFragment_MembersInjector {
  public static void injectRepository(ShowroomFragment instance, RepositoryFactory repository) {
    instance.repository = repository;
  }
}
