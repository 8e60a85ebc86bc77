/*
 * Supplies the lifecycle framework with EliteOrderPaymentErrorViewModel, passing the repository
 * factory, order review and tracker it holds, since that view model needs constructor arguments.
 */
package com.evvania.android.ui.elite.order.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.elite.order.EliteOrderReview
import com.evvania.android.repository.RepositoryFactory

class ViewModelFactory(
    private val repositoryFactory: RepositoryFactory,
    private val orderReview: EliteOrderReview,
    private val analyticsTracker: AnalyticsTracker
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and this view model is always built. The erased cast to T holds only
     * when the caller asks for EliteOrderPaymentErrorViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        EliteOrderPaymentErrorViewModel(
            repositoryFactory, orderReview, analyticsTracker
        ) as T
}
