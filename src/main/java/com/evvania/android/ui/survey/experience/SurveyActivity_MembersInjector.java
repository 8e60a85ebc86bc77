/*
 * Stores the given RepositoryFactory reference in the SurveyActivity's repositoryFactory field,
 * with no null check or copy.
 */
package com.evvania.android.ui.survey.experience;

import com.evvania.android.repository.RepositoryFactory;

public final class SurveyActivity_MembersInjector {
  public static void injectRepositoryFactory(SurveyActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
