/*
 * Backs the add-address screen: on construction it asks the customer repository for the saved
 * addresses, and saveAddress sends a new address to the repository. The footer state is rebuilt
 * from three sources: a current address (null here), the loaded list and a saving flag. After a
 * successful save it copies the default shipping address to the cart, logs an analytics event and
 * emits a move back to the previous screen. Repository errors go to errorMessage.
 */
package com.evvania.android.ui.account.address.add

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

class AccountAddressAddViewModel(private val repositoryFactory: RepositoryFactory, private val analyticsTracker: AnalyticsTracker) : ViewModel() {
    /**
     * Set to null at creation so the combined footer state always gets a value for this source.
     */
    private val _address = MutableLiveData<Address?>().apply { value = null }
    private val _addressList = MutableLiveData<List<Address>>()
    /**
     * Starts false so the footer shows the idle state until saveAddress runs.
     */
    private val _addressIsBeingSaved = MutableLiveData<Boolean>().apply { value = false }

    val errorMessage = MutableLiveData<String>()
    val nextScreen = SingleLiveEvent<Screen<*>>()
    /**
     * The lambda maps a missing list to an empty one and a missing flag to false, so
     * AddressFooterUIState never gets nulls for those two.
     */
    val footerUIState: LiveData<AddressFooterUIState> = combineLatest(_address, _addressList, _addressIsBeingSaved) { address, addressList, addressIsBeingSaved ->
        AddressFooterUIState(address, addressList.orEmpty(), addressIsBeingSaved ?: false)
    }

    init {
        // Runs once per view model, so a configuration change does not reload the list.
        loadAddressList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadAddressList() {
        repositoryFactory.customerRepository.getAddressList { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // Null data becomes an empty list. The footer then sees "no addresses" rather
                    // than no value.
                    _addressList.value = (resource.data as List<Address>?).orEmpty()
                }
                Status.ERROR -> {
                    // Statuses other than SUCCESS and ERROR are ignored here and in saveAddress.
                    errorMessage.value = resource.message
                }
                else -> {
                    // DO NOTHING
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun saveAddress(address: Address) {
        // Set before the request and reset at the start of the callback, whatever the status.
        _addressIsBeingSaved.value = true

        repositoryFactory.customerRepository.createAddress(address) { resource ->
            _addressIsBeingSaved.value = false
            when (resource.status) {
                Status.SUCCESS -> {
                    // The create call answers with the customer's full address list. The default
                    // shipping address is picked from that list, not from the argument.
                    val addressList = resource.data as List<Address>?
                    saveDefaultShippingAddressToCart(addressList.orEmpty())
                    trackAddAddress(address)
                    // Sent through SingleLiveEvent, so the return to the previous screen fires
                    // once.
                    nextScreen.value = Screen.previous()
                }
                Status.ERROR -> {
                    errorMessage.value = resource.message
                }
                else -> {
                    // DO NOTHING
                }
            }
        }
    }

    private fun trackAddAddress(addressModel: Address) {
        analyticsTracker.trackEvent(
                FirebaseEvent.AccountAddAddress(
                        if (addressModel.isOnlyBilling()) "billing" else "shipping"
                )
        )
    }

    private fun saveDefaultShippingAddressToCart(addressList: List<Address>) {
        // Takes the first address flagged as default shipping. For [A, B(default), C] that is B.
        // With no match the cart is left alone.
        val defaultShippingAddress = addressList.firstOrNull { it.isDefaultShipping } ?: return
        // The result is ignored, so navigation does not wait for the cart update.
        repositoryFactory.cartRepository.saveAddressToCart(defaultShippingAddress) { /* IGNORE */ }
    }

    class ViewModelFactory(private val repositoryFactory: RepositoryFactory,
                           private val analyticsTracker: AnalyticsTracker) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds this view model whatever modelClass is asked for. The cast is unchecked.
            return AccountAddressAddViewModel(repositoryFactory, analyticsTracker) as T
        }
    }
}
