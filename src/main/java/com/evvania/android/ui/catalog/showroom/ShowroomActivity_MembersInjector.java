/*
 * Assigns the supplied RepositoryFactory to the showroom activity's repository field, replacing
 * the previous value unchecked.
 */
package com.evvania.android.ui.catalog.showroom;

import com.evvania.android.repository.RepositoryFactory;

public final class ShowroomActivity_MembersInjector {
  public static void injectRepository(ShowroomActivity instance, RepositoryFactory repository) {
    instance.repository = repository;
  }
}
