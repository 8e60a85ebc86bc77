/*
 * Stores the supplied RepositoryFactory in the document activity's repositoryFactory field,
 * replacing any earlier value without a null check.
 */
package com.evvania.android.ui.cms;

import com.evvania.android.repository.RepositoryFactory;

public final class DocumentActivity_MembersInjector {
  public static void injectRepositoryFactory(DocumentActivity instance,
                                             RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
