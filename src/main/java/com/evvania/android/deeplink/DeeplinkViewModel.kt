/*
 * Turns an incoming link string into the next screen and publishes it through nextScreen. On
 * creation it either starts link processing or, for an empty link, goes straight to the shop
 * screen, then separately fetches a guest id when the customer manager asks for one. A link
 * carrying an am_sl query value is authorized first and resolved to a screen only afterward.
 */
package com.evvania.android.deeplink

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evvania.android.analytics.AnalyticsManager
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.api.Status
import com.evvania.android.data.AuthType
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.SingleLiveEvent

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class DeeplinkViewModel(private val repositoryFactory: RepositoryFactory, private val deeplink: String, private val customerManager: CustomerManager, private val analyticsTracker: AnalyticsTracker) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()

    val nextScreen = SingleLiveEvent<Screen<*>>()

    init {
        if (deeplink.isNotEmpty()) {
            processDeeplink(deeplink)
        } else {
            // An empty link skips parsing and campaign tracking and always lands on the shop
            // screen.
            nextScreen.value = Screen.shop()
        }
        verifyIfGuestInfoIsRequired()
    }

    private fun verifyIfGuestInfoIsRequired() {
        if (!customerManager.guestInfoIsRequired()) {
            return
        }

        repositoryFactory.customerRepository.getGuestCustomerId {
            val customerId = it.data
            // A missing id from the repository is saved as an empty string rather than skipped.
            customerManager.saveGuestId(if (customerId != null) customerId else "")
        }
    }

    private fun processDeeplink(deepLinkUri: String) {
        // Authorize the customer first when the link carries an am_sl token.
        val amSl = deepLinkUri.toHttpUrlOrNull()?.queryParameter("am_sl")
        if (amSl !== null && amSl.isNotEmpty()) {
            authorizeCustomer(amSl)
        } else {
            handleDeepLink(deepLinkUri)
        }

        // Track the campaign details of the link.
        analyticsTracker.trackCampaignDetails(deepLinkUri)
    }

    private fun authorizeCustomer(amSl: String) {
        repositoryFactory.customerRepository.authorize(amSl) {
            // Only SUCCESS and ERROR lead on to a screen; any other status delivered to this
            // callback is ignored.
            when (it.status) {
                Status.SUCCESS -> {
                    onAuthSuccessful(AuthType.LOGIN)
                }
                Status.ERROR -> {
                    // A failed authorization still resolves the full original link, am_sl
                    // included, so a next screen is still published.
                    handleDeepLink(deeplink)
                }
                else -> {
                }
            }
        }
    }

    private fun onAuthSuccessful(authType: AuthType) {
        AnalyticsManager.trackAuthenticationSuccessful(authType)
        handleDeepLink(deeplink)
    }

    private fun handleDeepLink(uri: String) {
        DeeplinkManager(repositoryFactory, customerManager).processDeepLink(uri) {
            nextScreen.value = it
        }
    }

    class DeeplinkViewModelFactory(
            private val repositoryFactory: RepositoryFactory,
            private val deeplink: String,
            private val customerManager: CustomerManager,
            private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DeeplinkViewModel(repositoryFactory, deeplink, customerManager, analyticsTracker) as T
        }
    }
}
