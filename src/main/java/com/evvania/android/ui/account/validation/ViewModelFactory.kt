/*
 * Builds the AccountValidationViewModel for the view model provider, passing it the screen that a
 * valid code opens.
 */
package com.evvania.android.ui.account.validation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.deeplink.Screen
import com.evvania.android.repository.RepositoryFactory

/**
 * Silences the warning from casting the view model to the erased type T.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
    private val repositoryFactory: RepositoryFactory,
    private val analyticsTracker: AnalyticsTracker,
    private val nextScreen: Screen<*>
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AccountValidationViewModel(repositoryFactory, analyticsTracker, nextScreen) as T
}
