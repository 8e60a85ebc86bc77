package com.evvania.android.ui.account.payment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.data.checkout.CardData;
import com.evvania.android.data.checkout.PaymentMethod;
import com.evvania.android.repository.CheckoutRepository;
import com.evvania.android.ui.checkout.payment.CardUtils;

import java.util.ArrayList;

/**
 * Holds the loading, error and payment-method state for the payment screens. init must be called
 * before any request, because checkoutRepository starts out null.
 */
public class PaymentInfoPageViewModel extends ViewModel {
    private CheckoutRepository checkoutRepository;

    private MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingStateLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<PaymentMethod>> paymentMethodsLiveData = new MutableLiveData<>();

    public void init(CheckoutRepository checkoutRepository){
        this.checkoutRepository = checkoutRepository;
    }

    /**
     * A card that fails validation goes to the same error channel as a server error. No request is
     * made and the loading state is never raised.
     */
    public void savePaymentMethod(CardData cardData){
        if(!CardUtils.isValid(cardData)){
            handleError(CardUtils.getValidationError(cardData));
            return;
        }

        // Loading is raised before the request and cleared first thing in the callback, whatever
        // the status.
        loadingStateLiveData.setValue(true);
        checkoutRepository.savePaymentMethod(cardData, resource -> {
            loadingStateLiveData.setValue(false);

            // Any status other than SUCCESS or ERROR leaves both the list and the error untouched.
            switch (resource.status){
                case SUCCESS:
                    // The list returned by the repository replaces the observed list as a whole.
                    paymentMethodsLiveData.setValue(resource.data);

                    AnalyticsManager.trackAddPaymentMethod();
                    break;
                case ERROR:
                    handleError(resource.message);
                    break;
            }
        });
    }

    public void updatePaymentMethod(CardData cardData, String cardId){
        if(!CardUtils.isValid(cardData)){
            handleError(CardUtils.getValidationError(cardData));
            return;
        }

        loadingStateLiveData.setValue(true);
        checkoutRepository.updatePaymentMethod(cardData, cardId, resource -> {
            loadingStateLiveData.setValue(false);

            switch (resource.status){
                case SUCCESS:
                    paymentMethodsLiveData.setValue(resource.data);

                    AnalyticsManager.trackUpdatePaymentMethod();
                    break;
                case ERROR:
                    handleError(resource.message);
                    break;
            }
        });
    }

    public void getPaymentMethods(){
        loadingStateLiveData.setValue(true);
        checkoutRepository.getPaymentMethods(resource -> {
            loadingStateLiveData.setValue(false);

            switch (resource.status){
                case SUCCESS:
                    paymentMethodsLiveData.setValue(resource.data);
                    break;
                case ERROR:
                    handleError(resource.message);
                    break;
            }
        });
    }

    public void setDefaultPaymentMethod(String paymentMethodId){
        loadingStateLiveData.setValue(true);
        checkoutRepository.setDefaultPaymentMethod(paymentMethodId, resource -> {
            loadingStateLiveData.setValue(false);

            switch (resource.status){
                case SUCCESS:
                    paymentMethodsLiveData.setValue(resource.data);
                    break;
                case ERROR:
                    handleError(resource.message);
                    break;
            }
        });
    }

    /**
     * Every error is tracked as an add-payment-method error, including those from listing,
     * updating or setting the default.
     */
    private void handleError(String message){
        errorMessageLiveData.setValue(message);

        AnalyticsManager.trackAddPaymentMethodError(message);
    }

    public MutableLiveData<String> getErrorMessageLiveData() {
        return errorMessageLiveData;
    }

    public MutableLiveData<Boolean> getLoadingStateLiveData() {
        return loadingStateLiveData;
    }

    public MutableLiveData<ArrayList<PaymentMethod>> getPaymentMethodsLiveData() {
        return paymentMethodsLiveData;
    }
}
