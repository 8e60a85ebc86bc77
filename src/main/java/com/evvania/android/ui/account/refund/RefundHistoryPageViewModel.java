/*
 * Holds the refund page state. getRefundHistory loads the list under a page-wide loading flag.
 * requestRefund runs under a separate flag for the header button. Errors and confirmations go out
 * through SingleLiveEvent, while the list and both flags are MutableLiveData. After a successful
 * refund the history is fetched again. init must set the repository before either call.
 */
package com.evvania.android.ui.account.refund;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.data.RefundHistoryItem;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.util.SingleLiveEvent;

import java.util.List;

public class RefundHistoryPageViewModel extends ViewModel {
    private CustomerRepository repository;

    private MutableLiveData<List<RefundHistoryItem>> refundListLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingStateLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> requestRefundLoadingStateLiveData = new MutableLiveData<>();
    private SingleLiveEvent<String> errorMessageLiveEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<String> refundConfirmationLiveEvent = new SingleLiveEvent<>();

    public void init(CustomerRepository repository){
        this.repository = repository;
    }

    public void getRefundHistory(){
        loadingStateLiveData.setValue(true);

        repository.getRefundHistory(resource -> {
            loadingStateLiveData.setValue(false);

            switch (resource.status){
                case SUCCESS:
                    // The list is stored as the repository returned it, with no copy.
                    refundListLiveData.setValue(resource.data);
                    break;
                case ERROR:
                    errorMessageLiveEvent.setValue(resource.message);
                    break;
            }
        });
    }

    public void requestRefund(String transactionId){
        // A separate flag, so only the header button shows progress while the list stays visible.
        requestRefundLoadingStateLiveData.setValue(true);

        repository.requestRefund(transactionId, resource -> {
            requestRefundLoadingStateLiveData.setValue(false);

            switch (resource.status){
                case SUCCESS:
                    // The endpoint answers with no message, so the dialog shows its title alone.
                    refundConfirmationLiveEvent.setValue(resource.message);

                    // The reload sets the page-wide loading flag, so the list hides while it
                    // refreshes. It then publishes a new list, and the fragment works out the
                    // eligible transaction again.
                    getRefundHistory();
                    break;
                case ERROR:
                    // After a failed request the list and header are left unchanged.
                    errorMessageLiveEvent.setValue(resource.message);
                    break;
            }
        });
    }

    public MutableLiveData<List<RefundHistoryItem>> getRefundListLiveData() {
        return refundListLiveData;
    }

    public MutableLiveData<Boolean> getLoadingStateLiveData() {
        return loadingStateLiveData;
    }

    public SingleLiveEvent<String> getErrorMessageLiveEvent() {
        return errorMessageLiveEvent;
    }

    public SingleLiveEvent<String> getRefundConfirmationLiveEvent() {
        return refundConfirmationLiveEvent;
    }

    public MutableLiveData<Boolean> getRequestRefundButtonLoadingStateLiveData() {
        return requestRefundLoadingStateLiveData;
    }
}
