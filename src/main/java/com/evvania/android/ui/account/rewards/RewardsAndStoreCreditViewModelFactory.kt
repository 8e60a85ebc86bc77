/*
 * Supplies the rewards view model with the customer manager, repository and analytics tracker
 * passed in by the activity, since the default factory cannot supply constructor arguments.
 */
package com.evvania.android.ui.account.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository

class RewardsAndStoreCreditViewModelFactory(
    private val customerManager: CustomerManager,
    private val repository: CustomerRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read; every request gets a RewardsAndStoreCreditViewModel cast to T.
        @Suppress("UNCHECKED_CAST")
        return RewardsAndStoreCreditViewModel(customerManager, repository, analyticsTracker) as T
    }
}
