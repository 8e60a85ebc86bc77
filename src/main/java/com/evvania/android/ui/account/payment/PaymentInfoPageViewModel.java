/*
 * Drives the payment method screens through three LiveData streams: error message, loading flag
 * and the list of saved methods. Each action sets the loading flag, calls the repository (card
 * saves go to Stripe first), then clears the flag in the callback. On success the callback
 * publishes the returned list; on error it passes the message to handleError, which shows it and
 * also tracks it. init must supply a repository before any action runs, since every action uses
 * it. Observers read the results only through the getters.
 */
package com.evvania.android.ui.account.payment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvania.android.analytics.AnalyticsTracker;
import com.evvania.android.analytics.googleanalytics.AnalyticsEvent;
import com.evvania.android.api.NetworkCallback;
import com.evvania.android.api.NetworkResource;
import com.evvania.android.api.Status;
import com.evvania.android.data.checkout.CardData;
import com.evvania.android.data.checkout.PaymentMethod;
import com.evvania.android.managers.AppManager;
import com.evvania.android.repository.CheckoutRepository;
import com.evvania.android.ui.checkout.payment.CardUtils;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;

import java.util.ArrayList;
import java.util.List;

public class PaymentInfoPageViewModel extends ViewModel {
    private CheckoutRepository checkoutRepository;

    /**
     * This is plain LiveData, so it keeps the last error and hands it to each observer that starts
     * observing.
     */
    private MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingStateLiveData = new MutableLiveData<>();
    /**
     * Each success replaces the whole list with a new ArrayList copy of the data the repository
     * returned.
     */
    private MutableLiveData<ArrayList<PaymentMethod>> paymentMethodsLiveData = new MutableLiveData<>();

    public void init(CheckoutRepository checkoutRepository){
        this.checkoutRepository = checkoutRepository;
    }

    public void savePaymentMethod(CardData cardData){
        // An invalid card stops here with its validation message. No loading state is set and
        // nothing is sent to Stripe.
        if(!CardUtils.isValid(cardData)){
            handleError(CardUtils.getValidationError(cardData));
            return;
        }

        loadingStateLiveData.setValue(true);
        saveCard(cardData, resource -> {
            loadingStateLiveData.setValue(false);

            switch (resource.status){
                case SUCCESS:
                    // A copy goes out, so the observer gets its own ArrayList and not the
                    // repository's list.
                    paymentMethodsLiveData.setValue(new ArrayList<>(resource.data));

                    AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent.Companion.accountAddPayment());
                    break;
                case ERROR:
                    handleError(resource.message);
                    break;
            }
        });
    }

    /**
     * cardId names the stored card to remove once the new card has been saved.
     */
    public void updatePaymentMethod(CardData cardData, String cardId){
        if(!CardUtils.isValid(cardData)){
            handleError(CardUtils.getValidationError(cardData));
            return;
        }

        loadingStateLiveData.setValue(true);
        // The new card is saved first; the old one is deleted only once that save succeeded.
        saveCard(cardData, saved -> {
            // Any status other than SUCCESS ends the flow with loading cleared and the old card
            // kept. Only ERROR shows a message.
            if (saved.status != Status.SUCCESS) {
                loadingStateLiveData.setValue(false);
                if (saved.status == Status.ERROR) handleError(saved.message);
                return;
            }
        // Only the list from this delete callback is published. The list returned by the save is
        // dropped.
        checkoutRepository.deletePaymentMethod(cardId, resource -> {
            loadingStateLiveData.setValue(false);

            switch (resource.status){
                case SUCCESS:
                    paymentMethodsLiveData.setValue(new ArrayList<>(resource.data));

                    // An update is tracked with the same event as adding a card.
                    AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent.Companion.accountAddPayment());
                    break;
                case ERROR:
                    handleError(resource.message);
                    break;
            }
        });
        });
    }

    /**
     * The card goes to Stripe, and the shop saves only the token Stripe gives for it. A card
     * Stripe refuses comes back as an error.
     */
    private void saveCard(CardData cardData, NetworkCallback<List<PaymentMethod>> callback) {
        // The month and year strings are parsed to ints; for example "07" becomes 7. The card has
        // already passed CardUtils.isValid at both call sites.
        CardParams cardParams = new CardParams(cardData.getCardNumber(),
                Integer.parseInt(cardData.getExpirationMonth()),
                Integer.parseInt(cardData.getExpirationYear()),
                cardData.getCvv());
        // A new Stripe client is built on each call from the app context and the publishable key.
        // PaymentConfiguration must be initialized before this runs.
        new Stripe(AppManager.getContext(), PaymentConfiguration.getInstance(AppManager.getContext()).getPublishableKey())
                .createCardToken(cardParams, new ApiResultCallback<Token>() {
                    @Override public void onSuccess(Token token) {
                        // Only the token id is sent to the repository, and the caller's callback
                        // receives the repository's result.
                        checkoutRepository.savePaymentMethod(token.getId(), callback);
                    }

                    @Override public void onError(Exception e) {
                        // A Stripe failure becomes an error resource carrying the exception's
                        // localized message, so callers handle it in their ERROR branch.
                        callback.onNetworkCallback(NetworkResource.error(e.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Reloads the list of saved methods; the list screen calls this each time it starts.
     */
    public void getPaymentMethods(){
        loadingStateLiveData.setValue(true);
        checkoutRepository.getPaymentMethods(resource -> {
            loadingStateLiveData.setValue(false);

            switch (resource.status){
                case SUCCESS:
                    paymentMethodsLiveData.setValue(new ArrayList<>(resource.data));
                    break;
                case ERROR:
                    handleError(resource.message);
                    break;
            }
        });
    }

    /**
     * The repository answers with the updated list, so the default flag on each row comes from the
     * server's result.
     */
    public void setDefaultPaymentMethod(String paymentMethodId){
        loadingStateLiveData.setValue(true);
        checkoutRepository.setDefaultPaymentMethod(paymentMethodId, resource -> {
            loadingStateLiveData.setValue(false);

            switch (resource.status){
                case SUCCESS:
                    paymentMethodsLiveData.setValue(new ArrayList<>(resource.data));
                    break;
                case ERROR:
                    handleError(resource.message);
                    break;
            }
        });
    }

    /**
     * Every failure in this view model lands here, validation errors included. Each one is shown
     * and tracked as errorAddPayment, even when it comes from listing methods or setting a
     * default.
     */
    private void handleError(String message){
        errorMessageLiveData.setValue(message);

        AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent.Companion.errorAddPayment(message));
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
