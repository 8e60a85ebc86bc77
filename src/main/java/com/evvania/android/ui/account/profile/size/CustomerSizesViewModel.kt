/*
 * Keeps the state behind the sizes sheet. Its init prefills the list from all sizes and the
 * customer's saved ones. updateSizes saves a selection through the repository, then emits
 * sizesUpdated and marks sizes as confirmed in preferences, both locally and remotely.
 * MutableLiveData carries ongoing state, while SingleLiveEvent carries the one-shot sizesUpdated
 * and nextScreen events.
 */
package com.evvania.android.ui.account.profile.size

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.data.customer.CustomerPreferences
import com.evvania.android.data.customer.CustomerSize
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.CustomerUtils
import com.evvania.android.util.ResourceUtils
import com.evvania.android.util.SingleLiveEvent

class CustomerSizesViewModel(
    private val repository: CustomerRepository,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    val nextScreen = SingleLiveEvent<Screen<*>>()
    val customerSizesLiveData = MutableLiveData<List<CustomerSize>>()
    val sizesUpdated = SingleLiveEvent<Boolean>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Set synchronously, so the first observer receives the prefilled list without waiting.
     */
    init {
        customerSizesLiveData.value = CustomerUtils.getPrefilledSizes(
            ResourceUtils.allSizes(),
            customerManager.sizes
        )
    }

    fun updateSizes(sizes: Map<String, String>) {
        // For a logged-out customer the call does nothing: loading stays unchanged and no event
        // fires, so the sheet stays open.
        if (!customerManager.isLoggedIn) return

        loading.value = true
        repository.updateSizes(sizes) {
            loading.value = false
            // Emitted before the preferences are saved; the sheet dismisses itself on it.
            sizesUpdated.value = true
            updateCustomerPreferences()
        }
    }

    private fun updateCustomerPreferences() {
        // copy changes only sizesConfirmed, keeping every other field as from produced it.
        val customerPreferences = CustomerPreferences.from(
            customerManager, 3
        ).copy(sizesConfirmed = true)
        customerManager.savePreferences(customerPreferences)
        // The empty callback ignores the remote save's outcome; the local copy is already saved.
        repository.savePreferences(customerPreferences) {}
        analyticsTracker.setCustomerInfo(customerManager)
    }

    fun onSizeGuideButtonTapped() {
        nextScreen.value = Screen.sizeGuide()
    }

    class CustomerSizesViewModelFactory(
        private val customerRepository: CustomerRepository,
        private val customerManager: CustomerManager,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // modelClass is ignored; this factory always returns a CustomerSizesViewModel cast to
            // T.
            @Suppress("UNCHECKED_CAST")
            return CustomerSizesViewModel(
                customerRepository,
                customerManager,
                analyticsTracker
            ) as T
        }
    }
}
