/*
 * Supplies the view model for the quiz screen. Each call to create builds a new EliteQuizViewModel
 * from the repository factory, customer manager and analytics tracker that this factory holds.
 */
package com.evvania.android.ui.elite.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory

class EliteQuizViewModelFactory(
    private val repository: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = EliteQuizViewModel(repository, customerManager, analyticsTracker)
        return viewModel as T
    }
}
