/*
 * Creates AccountSettingsViewModel from the five dependencies passed to the factory, handing the
 * same instances to every view model it makes.
 */
package com.evvania.android.ui.account.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.FirebaseProvider

class AccountSettingsViewModelFactory(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker,
    private val firebaseProvider: FirebaseProvider,
    private val experimentManager: ExperimentManager
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested modelClass is ignored, and the cast to T cannot be checked at runtime because
     * of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return AccountSettingsViewModel(
            repositoryFactory,
            customerManager,
            analyticsTracker,
            firebaseProvider,
            experimentManager
        ) as T
    }
}
