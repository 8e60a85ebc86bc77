/*
 * Builds a CheckoutSmsPreferencesViewModel from the customer repository and analytics tracker
 * passed in at construction.
 */
package com.evvania.android.ui.checkout.sms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.repository.CustomerRepository

class ViewModelFactory(
    private val repository: CustomerRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so each call returns a new CheckoutSmsPreferencesViewModel.
        return CheckoutSmsPreferencesViewModel(repository, analyticsTracker) as T
    }
}
