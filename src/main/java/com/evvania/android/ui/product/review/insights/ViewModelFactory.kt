/*
 * Builds the review insights view model from the screen data and three services, so that
 * ViewModelProvider can create it.
 */
package com.evvania.android.ui.product.review.insights

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.reviews.ReviewInsightsScreenData
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory

class ViewModelFactory(
    private val screenData: ReviewInsightsScreenData,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker,
    private val repositoryFactory: RepositoryFactory
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Whatever class is requested, this builds a ReviewsInsightsViewModel and casts it to T; the
     * fragment only ever asks for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ReviewsInsightsViewModel(
            screenData,
            customerManager,
            analyticsTracker,
            repositoryFactory
        ) as T
}
