/*
 * Holds the state for editing one saved address. It fetches the customer's address list when
 * created, and offers save and delete actions that call the customer repository and handle each
 * reply in a callback. Four private LiveData sources (the address, the loaded list and two busy
 * flags) are merged by combineLatest into one footer state. Each reply clears its busy flag first,
 * then sends errors to errorMessage and, on success, emits Screen.previous() on nextScreen.
 */
package com.evvania.android.ui.account.address.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.checkout.Address
import com.evvania.android.deeplink.Screen
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.account.address.widget.AddressFooterUIState
import com.evvania.android.util.SingleLiveEvent
import com.evvania.android.util.livedata.combineLatest

class AccountAddressEditViewModel(
    private val address: Address,
    private val repositoryFactory: RepositoryFactory,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Seeded with the constructor address and never reassigned here, so the footer keeps showing
     * the address the screen opened with, not the one later passed to saveAddress.
     */
    private val _address = MutableLiveData(address)
    private val _addressList = MutableLiveData<List<Address>>()
    private val _addressIsBeingSaved = MutableLiveData(false)
    private val _addressIsBeingDeleted = MutableLiveData(false)

    val errorMessage = MutableLiveData<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()
    /**
     * The elvis fallbacks cover sources with no value yet, such as _addressList before the list
     * has loaded, which yields an empty list.
     */
    val footerUIState: LiveData<AddressFooterUIState> = combineLatest(
        _address,
        _addressList,
        _addressIsBeingSaved,
        _addressIsBeingDeleted,
    ) { address, addressList, addressIsBeingSaved, addressIsBeingDeleted ->
        AddressFooterUIState(
            address,
            addressList ?: emptyList(),
            addressIsBeingSaved ?: false,
            addressIsBeingDeleted ?: false
        )
    }

    /**
     * Runs once per ViewModel instance, so the list is not fetched again when the view is
     * recreated.
     */
    init {
        loadAddressList()
    }

    private fun loadAddressList() {
        repositoryFactory.customerRepository.getAddressList { callback ->
            when (callback.status) {
                // A null payload on success still publishes an empty list, so the footer gets a
                // value.
                Status.SUCCESS -> _addressList.value = callback.data ?: emptyList()
                Status.ERROR -> errorMessage.value = callback.message
                else -> Unit
            }
        }
    }

    fun saveAddress(address: Address) {
        _addressIsBeingSaved.value = true

        repositoryFactory.customerRepository.updateAddress(address) { resource ->
            _addressIsBeingSaved.value = false

            // The flag is cleared before the status check, so the busy state ends on success,
            // error and any other status alike.
            when (resource.status) {
                Status.SUCCESS -> {
                    // The list returned by the update reply, not the loaded one, is searched for
                    // the default shipping address.
                    saveDefaultShippingAddressToCart(resource.data ?: emptyList())
                    trackAddressEdit(address)
                    nextScreen.value = Screen.previous()
                }
                Status.ERROR -> errorMessage.value = resource.message
                else -> Unit
            }
        }
    }

    private fun trackAddressEdit(address: Address) {
        // Only billing-only addresses count as "billing"; every other address is tracked as
        // "shipping".
        val addressType = if (address.isOnlyBilling) "billing" else "shipping"
        analyticsTracker.trackEvent(FirebaseEvent.AccountEditAddress(addressType))
    }

    private fun saveDefaultShippingAddressToCart(addressList: List<Address>) {
        // If no address in the reply is the default shipping one, nothing is sent to the cart.
        val defaultShippingAddress = addressList.firstOrNull { it.isDefaultShipping } ?: return
        // The empty callback means the cart save's result is neither awaited nor reported.
        repositoryFactory.cartRepository.saveAddressToCart(defaultShippingAddress) {}
    }

    fun deleteAddress(address: Address) {
        _addressIsBeingDeleted.value = true

        // Follows the save flow but uses its own busy flag, so saving and deleting show separately
        // in the footer.
        repositoryFactory.customerRepository.deleteAddress(address) { resource ->
            _addressIsBeingDeleted.value = false

            when (resource.status) {
                Status.SUCCESS -> {
                    nextScreen.value = Screen.previous()
                    analyticsTracker.trackEvent(FirebaseEvent.AccountDeleteAddress)
                }
                Status.ERROR -> errorMessage.value = resource.message
                else -> Unit
            }
        }
    }

    /**
     * Needed because the ViewModel takes constructor arguments that the default factory cannot
     * supply.
     */
    class ViewModelFactory(
        private val address: Address,
        private val repositoryFactory: RepositoryFactory,
        private val analyticsTracker: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * create ignores modelClass and always builds an AccountAddressEditViewModel, so the cast
         * to T cannot be checked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            AccountAddressEditViewModel(
                address = address,
                repositoryFactory = repositoryFactory,
                analyticsTracker = analyticsTracker
            ) as T
    }
}
