/*
 * Backs the saved-address list screen by loading the customer's addresses and marking one as the
 * default for shipping or billing. Each request sets loading to true and clears it in its
 * callback. Both list loads and address updates return a list of addresses, and both go through
 * handleAddressResponseCallback, which either publishes the sorted list or raises an error
 * message. Default changes also emit a confirmation and a scroll-to-top event, but only on
 * success.
 */
package com.evvania.android.ui.account.address.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.api.NetworkResource
import com.evvania.android.api.Status
import com.evvania.android.data.checkout.Address
import com.evvania.android.deeplink.Screen
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.SingleLiveEvent

class AccountAddressListViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    // States
    val loading = MutableLiveData<Boolean>()
    /**
     * Holds the last list returned on success, with default addresses sorted to the front.
     */
    val addressList = MutableLiveData<List<Address>>()

    // Events
    val nextScreen = SingleLiveEvent<Screen<*>>()
    /**
     * Gets resource.message on an ERROR response, which may be null.
     */
    val errorMessage = SingleLiveEvent<String>()
    val confirmationMessage = SingleLiveEvent<String>()
    /**
     * Fires after a default change succeeds, because the re-sorted list moves the new default to
     * the top.
     */
    val scrollToTop = SingleLiveEvent<Boolean>()

    fun tapAddAddress() {
        nextScreen.value = Screen.addressAdd()
    }

    fun tapEditAddress(address: Address) {
        nextScreen.value = Screen.addressEdit(address)
    }

    fun setAddressAsDefaultShipping(address: Address) {
        // This runs on the caller's Address object, and that same object is then sent to
        // updateAddress.
        address.setAsDefaultShipping()
        loading.value = true

        repositoryFactory.customerRepository.updateAddress(address) { response ->
            loading.value = false
            // The update response carries the full list, so the screen is refreshed or the error
            // shown before the success-only confirmation below.
            handleAddressResponseCallback(response)

            when (response.status) {
                Status.SUCCESS -> {
                    confirmationMessage.value = "Default shipping address updated"
                    scrollToTop.value = true
                }
                else -> {}
            }
        }
    }

    fun setAddressAsDefaultBilling(address: Address) {
        address.setAsDefaultBilling()
        loading.value = true

        repositoryFactory.customerRepository.updateAddress(address) { response ->
            loading.value = false
            handleAddressResponseCallback(response)

            when (response.status) {
                Status.SUCCESS -> {
                    confirmationMessage.value = "Default billing address updated"
                    scrollToTop.value = true
                }
                else -> {}
            }
        }
    }

    fun loadAddressList() {
        loading.value = true
        repositoryFactory.customerRepository.getAddressList { callback ->
            loading.value = false
            handleAddressResponseCallback(callback)
        }
    }

    private fun handleAddressResponseCallback(resource: NetworkResource<List<Address>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A success with no data is treated as an empty list, which clears the screen
                // rather than keeping the old rows.
                val addressList = resource.data ?: emptyList()
                // Booleans sort true above false, and the sort is stable, so [A, B (default
                // billing), C] becomes [B, A, C] with the repository order kept within each group.
                this.addressList.value = addressList.sortedByDescending { it.isDefaultShipping || it.isDefaultBilling }
            }
            Status.ERROR -> {
                errorMessage.value = resource.message
            }
            else -> {}
        }
    }

    class ViewModelFactory(
        private val repositoryFactory: RepositoryFactory,
        private val analyticsTracker: AnalyticsTracker,
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, so this returns an AccountAddressListViewModel whatever
            // modelClass is requested.
            return AccountAddressListViewModel(repositoryFactory, analyticsTracker) as T
        }
    }
}
