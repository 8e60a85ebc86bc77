/*
 * Builds a ShopViewModel for ViewModelProvider from the five dependencies it holds.
 */
package com.evvania.android.ui.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.FirebaseProvider

class ShopViewModelFactory(
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker,
        private val firebaseProvider: FirebaseProvider,
        private val experimentManager: ExperimentManager
) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The requested class is not checked: a ShopViewModel is always created and cast to T, so
         * this factory only fits requests for that type.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return ShopViewModel(repository, customerManager, analyticsTracker, firebaseProvider, experimentManager) as T
        }
}
