/*
 * Holds the editable size options and the save flow for the customer's sizes. loadCustomerSizes
 * builds the option list, prefills it from a map of current sizes and publishes it.
 * saveCustomerSizes marks loading and sends the map through CustomerRepository. When the answer
 * arrives, it clears loading, emits a one-shot result flag and, on success, publishes the returned
 * customer. init must be called before saveCustomerSizes, because the repository field is
 * otherwise null.
 */
package com.evvania.android.ui.account.info;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evvania.android.api.Status;
import com.evvania.android.data.UserModel;
import com.evvania.android.data.customer.CustomerSize;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.util.CustomerUtils;
import com.evvania.android.util.ResourceUtils;
import com.evvania.android.util.SingleLiveEvent;

import java.util.List;
import java.util.Map;

public class CustomerSizesViewModel extends AndroidViewModel {
    private CustomerRepository customerRepository;
    private MutableLiveData<Boolean> loadingStateLiveData = new MutableLiveData<>();
    /**
     * One-shot event carrying true or false for each save answer.
     */
    private SingleLiveEvent<Boolean> customerSizesSuccessfullyUpdated = new SingleLiveEvent<>();
    private MutableLiveData<UserModel> customerLiveData = new MutableLiveData<>();
    private MutableLiveData<List<CustomerSize>> customerSizesLiveData = new MutableLiveData<>();

    public CustomerSizesViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Replaces the repository on every call, because the view model outlives fragment views and
     * each new view passes in its own injected instance.
     */
    public void init(CustomerRepository customerRepository) {
        this.customerRepository = customerRepository;
    }

    /**
     * The fresh list goes through getPrefilledSizes with customerCurrentSizes before setValue, so
     * observers receive it already prefilled. setValue requires the main thread.
     */
    public void loadCustomerSizes(Map<String, String> customerCurrentSizes) {
        List<CustomerSize> sizes = getSizes();
        CustomerUtils.INSTANCE.getPrefilledSizes(sizes, customerCurrentSizes);
        customerSizesLiveData.setValue(sizes);
    }

    /**
     * Parses sizes.json on every call, so each load starts from the full option list.
     */
    private List<CustomerSize> getSizes() {
        return ResourceUtils.allSizes();
    }

    public void saveCustomerSizes(Map<String, String> sizes) {
        // Set before the request so the button shows loading at once. The callback always resets
        // it, whether the status is success or anything else.
        loadingStateLiveData.setValue(true);

        customerRepository.updateSizes(sizes, resource -> {
            loadingStateLiveData.setValue(false);
            // Emits false for every non-success status, so observers get exactly one answer per
            // save.
            customerSizesSuccessfullyUpdated.setValue(resource.status == Status.SUCCESS);

            if (resource.status == Status.SUCCESS) {
                // resource.data is read only on success and is left untouched for other statuses.
                customerLiveData.setValue(resource.data.getCustomer());
            }
        });
    }

    public MutableLiveData<UserModel> getCustomerLiveData() {
        return customerLiveData;
    }

    public MutableLiveData<List<CustomerSize>> getCustomerSizesLiveData() {
        return customerSizesLiveData;
    }

    public MutableLiveData<Boolean> getLoadingStateLiveData() {
        return loadingStateLiveData;
    }

    public SingleLiveEvent<Boolean> getCustomerSizesSuccessfullyUpdated() {
        return customerSizesSuccessfullyUpdated;
    }
}
