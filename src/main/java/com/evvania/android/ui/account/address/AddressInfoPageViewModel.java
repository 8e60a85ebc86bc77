package com.evvania.android.ui.account.address;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.data.checkout.Address;
import com.evvania.android.repository.CustomerRepository;

import java.util.ArrayList;

/**
 * Publishes loading state, errors, the address list and the single saved address as separate
 * LiveData. init() must be called before any request.
 */
public class AddressInfoPageViewModel extends ViewModel {

    private CustomerRepository customerRepository;
    private MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingStateLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Address>> addressListLiveData = new MutableLiveData<>();
    private MutableLiveData<Address> addressLiveData = new MutableLiveData<>();

    public void init(CustomerRepository customerRepository) {
        this.customerRepository = customerRepository;
    }

    public void getAddressList() {
        // Set to true before the call and back to false in the callback for both outcomes.
        loadingStateLiveData.setValue(true);
        customerRepository.getAddressList(response -> {
            loadingStateLiveData.setValue(false);
            // Any status other than SUCCESS or ERROR only clears the loading state.
            switch (response.status) {
                case SUCCESS:
                    addressListLiveData.setValue(response.data.addresses);
                    break;
                case ERROR:
                    errorMessageLiveData.setValue(response.message);
                    break;
            }
        });
    }

    public void removeAddresses(ArrayList<String> addressesIds) {
        loadingStateLiveData.setValue(true);
        // Ids are sent as one comma-joined string, so ["a1","b2"] becomes "a1,b2".
        customerRepository.removeAddress(TextUtils.join(",", addressesIds), response -> {
            loadingStateLiveData.setValue(false);
            switch (response.status) {
                case SUCCESS:
                    // A reload on success sets loading back to true.
                    getAddressList();
                    break;
                case ERROR:
                    errorMessageLiveData.setValue(response.message);
                    break;
            }
        });
    }

    public void saveAddress(Address address) {
        loadingStateLiveData.setValue(true);
        customerRepository.saveAddress(address, response -> {
            loadingStateLiveData.setValue(false);
            switch (response.status) {
                case SUCCESS:
                    // Only the saved address is published; the list is not reloaded here.
                    addressLiveData.setValue(response.data.address);
                    break;
                case ERROR:
                    errorMessageLiveData.setValue(response.message);
                    break;
            }
        });
    }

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
