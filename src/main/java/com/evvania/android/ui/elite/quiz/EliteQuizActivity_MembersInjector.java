/*
 * Assigns the supplied RepositoryFactory to the quiz activity's repositoryFactory field; a later
 * call replaces the earlier one and null is accepted.
 */
package com.evvania.android.ui.elite.quiz;

import com.evvania.android.repository.RepositoryFactory;

public final class EliteQuizActivity_MembersInjector {
  public static void injectRepositoryFactory(EliteQuizActivity instance,
                                             RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
