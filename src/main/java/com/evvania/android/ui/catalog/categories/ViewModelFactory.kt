/*
 * Supplies CategoriesViewModel instances to ViewModelProvider, passing its five constructor values
 * through in the same order.
 */
package com.evvania.android.ui.catalog.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.FirebaseProvider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
    private val repository: RepositoryFactory,
    private val currentUTC: String,
    private val customerManager: CustomerManager,
    private val firebaseProvider: FirebaseProvider,
    private val analyticsTracker: AnalyticsTracker
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Any requested class gets a CategoriesViewModel. currentUTC is the string fixed when the
     * factory was built, not the time at which create runs.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CategoriesViewModel(
        repository,
        currentUTC,
        customerManager,
        firebaseProvider,
        analyticsTracker
    ) as T
}
