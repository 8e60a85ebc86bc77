/*
 * Holds the address screen state as LiveData for the activity to observe: the list, a loading
 * flag, error text and navigation events. Loads and saves go through the customer repository. Each
 * callback clears loading, then publishes either the data or the error message. A save picks
 * create or update from Address.isNew. A successful save sends the default shipping address to the
 * cart repository and reloads the list. Callbacks set .value, so MutableLiveData requires them to
 * arrive on the main thread.
 */
package com.evvania.android.ui.account.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvania.android.api.NetworkResource
import com.evvania.android.api.Status
import com.evvania.android.data.checkout.Address
import com.evvania.android.deeplink.Screen
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.SingleLiveEvent

class AccountAddressViewModel(private val repositoryFactory: RepositoryFactory) : ViewModel() {
    val nextScreen = SingleLiveEvent<Screen<*>>()
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    val addressList = MutableLiveData<List<Address>>()

    fun tapAddNewAddress() {
        nextScreen.value = Screen.addressAdd()
    }

    fun tapEditAddress(address: Address) {
        nextScreen.value = Screen.addressEdit(address)
    }

    fun loadCustomerAddresses() {
        loading.value = true
        repositoryFactory.customerRepository.getAddressList { resource ->
            loading.value = false
            // Statuses other than SUCCESS and ERROR change nothing beyond clearing loading.
            when (resource.status) {
                Status.SUCCESS -> addressList.value = resource.data
                Status.ERROR -> errorMessage.value = resource.message
                else -> {}
            }
        }
    }

    fun saveAddress(address: Address) {
        // isNew decides the call, so an Address built empty for the create screen is created
        // rather than updated.
        if (address.isNew()) {
            createAddress(address)
        } else {
            updateAddress(address)
        }
    }

    private fun createAddress(address: Address) {
        loading.value = true
        // Create and update share one handler because both answer with the full address list.
        repositoryFactory.customerRepository.createAddress(address) { handleAddressCallback(it) }
    }

    private fun updateAddress(address: Address) {
        loading.value = true
        repositoryFactory.customerRepository.updateAddress(address) { handleAddressCallback(it) }
    }

    private fun handleAddressCallback(resource: NetworkResource<List<Address>>) {
        loading.value = false
        when (resource.status) {
            Status.SUCCESS -> {
                // The answer is the whole address list: its default shipping address goes to the
                // cart, and the list is still reloaded. Reloading sets loading back to true right
                // after it was cleared.
                resource.data?.firstOrNull { it.isDefaultShipping() }?.let { saveAddressToCart(it) }
                loadCustomerAddresses()
            }
            Status.ERROR -> errorMessage.value = resource.message
            else -> {}
        }
    }

    private fun saveAddressToCart(address: Address) {
        if (address.isDefaultShipping()) {
            // The empty callback leaves the cart result unobserved, so a failure here never
            // reaches errorMessage.
            repositoryFactory.cartRepository.saveAddressToCart(address) {}
        }
    }

    class AccountAddressViewModelFactory(private val repositoryFactory: RepositoryFactory) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns an AccountAddressViewModel built with the given repository factory for whatever
         * class is requested; the cast holds while only that class is asked for.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = AccountAddressViewModel(repositoryFactory) as T
    }
}
