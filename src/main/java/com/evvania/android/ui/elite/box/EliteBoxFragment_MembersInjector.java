/*
 * Writes the supplied RepositoryFactory into the fragment's repository field, replacing any
 * earlier value without checks.
 */
package com.evvania.android.ui.elite.box;

import com.evvania.android.repository.RepositoryFactory;

public final class EliteBoxFragment_MembersInjector {
  public static void injectRepository(EliteBoxFragment instance, RepositoryFactory repository) {
    instance.repository = repository;
  }
}
