/*
 * Supplies an EliteOrderReviewViewModel for one order id, passing the id, repository factory,
 * customer manager and analytics tracker straight to its constructor.
 */
package com.evvania.android.ui.elite.order.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory

class EliteOrderReviewViewModelFactory(
        private val orderId: String,
        private val repository: RepositoryFactory,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Every call returns a new view model whatever class is requested, and the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = EliteOrderReviewViewModel(orderId, repository, customerManager, analyticsTracker) as T
}
