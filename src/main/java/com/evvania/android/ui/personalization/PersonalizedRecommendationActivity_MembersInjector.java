/*
 * Gives a PersonalizedRecommendationActivity its RepositoryFactory by assigning the instance's
 * repository field directly.
 */
package com.evvania.android.ui.personalization;

import com.evvania.android.repository.RepositoryFactory;

public final class PersonalizedRecommendationActivity_MembersInjector {

    public static void injectRepository(PersonalizedRecommendationActivity instance, RepositoryFactory repository) {
        instance.repository = repository;
    }
}
