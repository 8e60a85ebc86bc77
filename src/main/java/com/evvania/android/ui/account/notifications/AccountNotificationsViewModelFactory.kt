/*
 * Lets a ViewModelProvider build the account notifications view model, whose constructor needs
 * arguments: the customer repository, customer manager and analytics tracker given to this factory
 * are passed into each model it creates.
 */
package com.evvania.android.ui.account.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository

class AccountNotificationsViewModelFactory(
    private val repository: CustomerRepository,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored, so every request gets an AccountNotificationsViewModel and this
     * factory suits only that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return AccountNotificationsViewModel(repository, customerManager, analyticsTracker) as T
    }
}
