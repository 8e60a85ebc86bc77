/*
 * Holds the address screens' state and talks to the customer repository. init must be called with
 * the repository before any load, delete or save. Each operation sets the loading flag. Each
 * repository answer clears it and then publishes either data or the answer's message on its own
 * live data stream, which the screens observe.
 */
package com.evvania.android.ui.account.address;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.api.NetworkCallback;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.repository.CustomerRepository;

import java.util.ArrayList;
import java.util.List;

public class AddressInfoPageViewModel extends ViewModel {

    /**
     * Null until init runs, and the operations below use it without checking.
     */
    private CustomerRepository customerRepository;
    private MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingStateLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Address>> addressListLiveData = new MutableLiveData<>();
    private MutableLiveData<Address> addressLiveData = new MutableLiveData<>();

    public void init(CustomerRepository customerRepository) {
        this.customerRepository = customerRepository;
    }

    public void getAddressList() {
        loadingStateLiveData.setValue(true);
        // A status other than SUCCESS or ERROR only clears the loading flag.
        customerRepository.getAddressList(response -> {
            loadingStateLiveData.setValue(false);
            switch (response.status) {
                case SUCCESS:
                    // Copies the data into a new ArrayList, the type this stream holds.
                    addressListLiveData.setValue(new ArrayList<>(response.data));
                    break;
                case ERROR:
                    errorMessageLiveData.setValue(response.message);
                    break;
            }
        });
    }

    public void removeAddresses(ArrayList<String> addressesIds) {
        loadingStateLiveData.setValue(true);
        // Each id is deleted with a request of its own.
        for (String addressId : addressesIds) {
            Address address = new Address();
            address.id = addressId;
            // Each answer clears the loading flag and, on success, reloads the whole list, so
            // deleting two ids can start two reloads.
            customerRepository.deleteAddress(address, response -> {
            loadingStateLiveData.setValue(false);
            switch (response.status) {
                case SUCCESS:
                    getAddressList();
                    break;
                case ERROR:
                    errorMessageLiveData.setValue(response.message);
                    break;
            }
            });
        }
    }

    public void saveAddress(Address address) {
        loadingStateLiveData.setValue(true);
        NetworkCallback<List<Address>> callback = response -> {
            loadingStateLiveData.setValue(false);
            switch (response.status) {
                case SUCCESS:
                    // Only the saved address is published; the list is not reloaded here. The
                    // answer is the whole list, so the address sent is the one published.
                    addressLiveData.setValue(address);
                    break;
                case ERROR:
                    errorMessageLiveData.setValue(response.message);
                    break;
            }
        };
        // isNew picks between create and update, and both share the callback above.
        if (address.isNew()) customerRepository.createAddress(address, callback);
        else customerRepository.updateAddress(address, callback);
    }

    /**
     * The getters return the mutable streams themselves, so callers can also set values on them.
     */
    public MutableLiveData<String> getErrorMessageLiveData() {
        return errorMessageLiveData;
    }

    public MutableLiveData<Boolean> getLoadingStateLiveData() {
        return loadingStateLiveData;
    }

    public MutableLiveData<ArrayList<Address>> getAddressListLiveData() {
        return addressListLiveData;
    }

    public MutableLiveData<Address> getAddressLiveData() {
        return addressLiveData;
    }
}
