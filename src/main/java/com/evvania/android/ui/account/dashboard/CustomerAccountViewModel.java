/*
 * Holds the account screen's customer state for fragments sharing one activity: the current
 * customer, a loading flag, error messages, and a membership status derived from the customer.
 * init must run before the membership actions, which use the stored repository. Pause, resume and
 * skip each set loading to true, call the repository with a callback, and clear loading in that
 * callback. On success they replace the customer, which re-derives the membership status; on error
 * they publish the message.
 */
package com.evvania.android.ui.account.dashboard;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.data.UserModel;
import com.evvania.android.data.remote.CustomerAPIResponse;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.account.membership.unsubscription.model.DisplayableMembershipStatus;
import com.evvania.android.util.SingleLiveEvent;

public class CustomerAccountViewModel extends ViewModel {
    private MutableLiveData<Boolean> loadingStateLiveData = new MutableLiveData<>();
    private MutableLiveData<UserModel> customerLiveData = new MutableLiveData<>();
    private SingleLiveEvent<String> errorMessageLiveEvent = new SingleLiveEvent<>();
    /**
     * Fed only by customerLiveData: each new customer yields a fresh DisplayableMembershipStatus
     * built from its payment-vacation flag and end date.
     */
    private MediatorLiveData<DisplayableMembershipStatus> displayableMembershipStatusMutableLiveData = new MediatorLiveData<>();

    private CustomerRepository repository;

    public void init(CustomerRepository repository, UserModel user) {
        this.repository = repository;

        // setValue must be called on the main thread. Active observers receive this customer right
        // away.
        customerLiveData.setValue(user);

        setupDisplayableMembership();
    }

    private void setupDisplayableMembership() {
        // Removing first lets init be called repeatedly. Each call creates a new observer lambda,
        // and MediatorLiveData.addSource throws for a source already added with a different
        // observer.
        displayableMembershipStatusMutableLiveData.removeSource(customerLiveData);

        // The mediator recomputes only while it has an active observer; with none attached,
        // customer changes produce no status.
        displayableMembershipStatusMutableLiveData.addSource(customerLiveData, userFetchResource ->
                displayableMembershipStatusMutableLiveData.setValue(new DisplayableMembershipStatus(userFetchResource.isInPaymentVacation(),
                        userFetchResource.getPaymentVacationEndDate())));
    }

    /**
     * pauseId is passed to the repository unchanged.
     */
    public void pauseMembership(int pauseId) {
        loadingStateLiveData.setValue(true);

        repository.pauseVIPMembership(pauseId, memberPauseResponseResource -> {
            loadingStateLiveData.setValue(false);

            // Only SUCCESS and ERROR are handled. Any other status just ends loading and leaves
            // the customer and error unchanged.
            switch (memberPauseResponseResource.status) {
                case SUCCESS:
                    CustomerAPIResponse customerAPIResponse = memberPauseResponseResource.data;
                    // Replaces the shared customer with the one in the response. That redraws
                    // observing fragments and re-derives the membership status.
                    customerLiveData.setValue(customerAPIResponse.getCustomer());

                    break;
                case ERROR:
                    errorMessageLiveEvent.setValue(memberPauseResponseResource.message);

                    break;
            }
        });
    }

    public void resumeMembership() {
        loadingStateLiveData.setValue(true);

        // Same loading, success and error handling as pauseMembership, but the repository call
        // takes no argument.
        repository.resumeVIPMembership(memberResumptionResponseResource -> {
            loadingStateLiveData.setValue(false);

            switch (memberResumptionResponseResource.status) {
                case SUCCESS:
                    CustomerAPIResponse customerAPIResponse = memberResumptionResponseResource.data;
                    customerLiveData.setValue(customerAPIResponse.getCustomer());

                    break;
                case ERROR:
                    errorMessageLiveEvent.setValue(memberResumptionResponseResource.message);

                    break;
            }
        });
    }

    public void skipTheMonth() {
        loadingStateLiveData.setValue(true);

        // Same pattern as pauseMembership: loading is cleared first, then either the customer or
        // the error message is updated.
        repository.skipTheMonth(customerResource -> {
            loadingStateLiveData.setValue(false);

            switch (customerResource.status) {
                case SUCCESS:
                    CustomerAPIResponse customerAPIResponse = customerResource.data;
                    customerLiveData.setValue(customerAPIResponse.getCustomer());

                    break;
                case ERROR:
                    errorMessageLiveEvent.setValue(customerResource.message);

                    break;
            }
        });
    }

    /**
     * These getters return the mutable objects themselves, so callers can both observe them and
     * set values on them.
     */
    public MutableLiveData<Boolean> getLoadingStateLiveData() {
        return loadingStateLiveData;
    }

    public MutableLiveData<UserModel> getCustomer() {
        return customerLiveData;
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessageLiveEvent;
    }

    public MutableLiveData<DisplayableMembershipStatus> getDisplayableMembershipStatus() {
        return displayableMembershipStatusMutableLiveData;
    }
}
